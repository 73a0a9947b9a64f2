/*
 * Draws one selectable bill per row and picks its icon from isSelectItem: 0 shows the can-select
 * icon, 2 the selected icon, and any other value the plain icon.
 */
package com.bradevik.landlord.contract.detail.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.ChangeSpecifyBillWayEntity;

public class ContractBillWayItemAdapter extends BaseQuickAdapter<ChangeSpecifyBillWayEntity, BaseViewHolder> {
    public ContractBillWayItemAdapter() {
        super(R.layout.recycle_item_bill_way_content);
    }

    @Override
    public void convert(BaseViewHolder helper, ChangeSpecifyBillWayEntity item) {
        // The date text is the period number followed by the date in brackets.
        helper.setText(R.id.tv_rent_date, String.format("%s(%s)", item.getPeriodNumber(), item.getDate()));
        helper.setText(R.id.tv_rent_cost, item.getAppPayAmount());
        helper.setText(R.id.tv_rent_type, item.getPayMonthNum());
        ImageView image = helper.getView(R.id.iv_bill_way);
        //2-已选择
        if (item.getIsSelectItem() == 0) {
            image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_bill_can_select));
        } else if (item.getIsSelectItem() == 2) {
            image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_bill_rent_way_select));
        } else {
            image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_bill_rent_way));
        }
        // The row area is registered as a child click so that taps reach the listener set in
        // ContractBillRentWayAdapter.setupItemClick, together with the row position.
        helper.addOnClickListener(R.id.cl_bill_way);
    }
}
