/*
 * Lists fee items of the original tenant, showing each title behind the prefix given to the
 * constructor and each amount behind a ¥ sign.
 */
package com.bradevik.landlord.contract.delay.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.componentservice.entity.DelayDetailEntity;
import com.bradevik.landlord.R;

/**
 * 原租客押金适配器
 */
public  class DelayOriginalDepositsAdapter extends BaseQuickAdapter<DelayDetailEntity.FeeInfoListBean, BaseViewHolder> {
    private String prefix="";
    public DelayOriginalDepositsAdapter(String prefix ) {
        super(R.layout.recycle_item_original_deposit_renew);
        this.prefix=prefix;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DelayDetailEntity.FeeInfoListBean item) {
        // ".00" is removed from amounts, so "1500.00" shows as "¥1500", and a null value shows
        // "¥0". The amount view id comes from the house module's R class.
        helper.setText(R.id.tvDepositName, prefix+item.getTitle())
                .setText(com.bradevik.house.R.id.tvAmount, String.format("¥%s", item.getValue() == null ? "0" : item.getValue().replace(".00", "")));

    }


}
