/*
 * Fills each row of the shared completed-bill detail layout with one date entry. Its name goes
 * into the fee-name view and its value into the amount view.
 */
package com.bradevik.bill.ui.complete.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.bill.R;
import com.bradevik.bill.entity.CompleteBillDetail;

public class CompleteBillDateAdapter extends BaseQuickAdapter<CompleteBillDetail.BillDateDetail, BaseViewHolder> {

    public CompleteBillDateAdapter() {
        // Shares this row layout with CompleteBillDetailListAdapter, which is why date fields land
        // in views named for fees.
        super(R.layout.recycle_item_complete_bill_detail);
    }

    @Override
    public void convert(BaseViewHolder helper, CompleteBillDetail.BillDateDetail item) {
        helper.setText(R.id.tvFeeName, item.getDateName())
                .setText(R.id.tvAmount, item.getDateValue());
    }

}
