/*
 * Binds each rent bill entry into one row of recycle_item_rent_better_bill_item by copying its
 * title, work group names, amount and time into four text views.
 */
package com.bradevik.zaltanor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.zaltanor.R;
import com.bradevik.zaltanor.entity.RentBetterBillItemResp;

/**
 * 描述：租金账单列表
 */
public class RentBetterBillListAdapter extends BaseQuickAdapter<RentBetterBillItemResp.BillListResp, BaseViewHolder> {

    public RentBetterBillListAdapter() {
        super(R.layout.recycle_item_rent_better_bill_item);
    }

    @Override
    public void convert(BaseViewHolder helper, RentBetterBillItemResp.BillListResp item) {
        // All four values go straight to text views with no formatting, so the amount and time
        // appear exactly as the response holds them.
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvWorkSpaceName, item.getWorkGroupNames())
                .setText(R.id.tvAmount, item.getAmount())
                .setText(R.id.tvTime, item.getTime());
    }
}
