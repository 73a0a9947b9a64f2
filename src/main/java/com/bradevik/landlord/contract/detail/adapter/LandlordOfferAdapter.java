/*
 * Builds a table of discount offers: a header row of column titles followed by one row per
 * discount, with both row types using the same layout.
 */
package com.bradevik.landlord.contract.detail.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevik.componentservice.entity.ContractDetailEntity;
import com.bradevik.landlord.R;

public class LandlordOfferAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_DISCOUNT = 2;

    public LandlordOfferAdapter(){
        // Starts with no data; items are supplied later.
        super(null);
        // Both types share one layout, so the header is the same row view filled with titles
        // instead of values.
        addItemType(TYPE_HEADER, R.layout.recycle_item_landord_offer);
        addItemType(TYPE_DISCOUNT, R.layout.recycle_item_landord_offer);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_HEADER:
                // The column titles are lease term, discount amount and discount months.
                helper.setText(R.id.tv_lease_time,"租赁期限");
                helper.setText(R.id.tv_discounted_price,"优惠金额");
                helper.setText(R.id.tv_discounted_month,"优惠月份");
                break;
            case TYPE_DISCOUNT:
                // Items of TYPE_DISCOUNT must be ContractDetailEntity.DiscountList or this cast
                // throws; items of any other type are bound with no text.
                ContractDetailEntity.DiscountList list= (ContractDetailEntity.DiscountList) item;
                helper.setText(R.id.tv_lease_time,list.getStartNum());
                helper.setText(R.id.tv_discounted_price,list.getPrice());
                helper.setText(R.id.tv_discounted_month,list.getDiscountMonth());
                break;
        }
    }
}
