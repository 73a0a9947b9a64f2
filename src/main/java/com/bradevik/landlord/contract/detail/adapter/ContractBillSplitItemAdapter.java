/*
 * Shows split-preview bills in the same row layout as the selectable bills, one row per
 * ContractSplitEntity: the period number with the date in brackets, the amount, and the month
 * count.
 */
package com.bradevik.landlord.contract.detail.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.ContractSplitEntity;

public class ContractBillSplitItemAdapter extends BaseQuickAdapter<ContractSplitEntity, BaseViewHolder> {
    public ContractBillSplitItemAdapter() {
        super(R.layout.recycle_item_bill_way_content);
    }

    @Override
    public void convert(BaseViewHolder helper, ContractSplitEntity item) {
        helper.setText(R.id.tv_rent_date, String.format("%s(%s)", item.getPeriodNumber(), item.getDate()));
        helper.setText(R.id.tv_rent_cost, item.getAppPayAmount());
        helper.setText(R.id.tv_rent_type, item.getPayMonthNum());
        ImageView image = helper.getView(R.id.iv_bill_way);
        // INVISIBLE rather than GONE keeps the icon's space, so these rows keep the same spacing
        // as the selectable rows that share this layout.
        image.setVisibility(View.INVISIBLE);


    }
}
