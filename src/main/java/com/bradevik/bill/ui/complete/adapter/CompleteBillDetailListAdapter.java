/*
 * Fills each row of the completed-bill detail layout with one bill line. The fee name and the
 * amount go into the row's two text views, unchanged.
 */
package com.bradevik.bill.ui.complete.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.bill.R;
import com.bradevik.componentservice.entity.BillDetail;

public class CompleteBillDetailListAdapter extends BaseQuickAdapter<BillDetail.BillDetailListBean, BaseViewHolder> {

    public CompleteBillDetailListAdapter() {
        super(R.layout.recycle_item_complete_bill_detail);
    }

    @Override
    public void convert(BaseViewHolder helper, BillDetail.BillDetailListBean item) {
        // The amount is set as given, with no formatting or currency added here.
        helper.setText(R.id.tvFeeName, item.getFeeName())
                .setText(R.id.tvAmount, item.getAmount());
    }

}
