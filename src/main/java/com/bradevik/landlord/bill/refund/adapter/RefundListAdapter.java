/*
 * Renders each refund bill as one row of the recycle_item_refund layout, filling the house address
 * and date plus four numeric amounts into that row's text views.
 */
package com.bradevik.landlord.bill.refund.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.RefundBillEntity;

public class RefundListAdapter extends BaseQuickAdapter<RefundBillEntity,BaseViewHolder>{


    public RefundListAdapter() {
        // The layout id passed to the base adapter is inflated once per row holder, and convert
        // then fills that row.
        super(R.layout.recycle_item_refund);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundBillEntity item) {

        // Each amount goes through String.valueOf, so setText always receives its decimal text as
        // a CharSequence.
        helper.setText(R.id.tv_room_detail,item.getHouseAddress())
              .setText(R.id.tv_date,item.getDate())
              .setText(R.id.tv_yingtui, String.valueOf(item.getPay()))
              .setText(R.id.tv_bufen,String.valueOf(item.getRefund()))
              .setText(R.id.tv_kouchu,String.valueOf(item.getDeduction()))
              .setText(R.id.tv_shengyu,String.valueOf(item.getArrear()));

    }
}
