/*
 * Shows one row per order in the end-date list, with the work group name on the left and the time
 * on the right of recycle_item_rent_better_main_end_date.
 */
package com.bradevik.zaltanor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.zaltanor.R;
import com.bradevik.zaltanor.entity.RentBetterMainResp;

/**
 * 描述：到期日期列表
 */
public class RentBetterMainEndDateAdapter extends BaseQuickAdapter<RentBetterMainResp.OrderListResp, BaseViewHolder> {

    public RentBetterMainEndDateAdapter() {
        super(R.layout.recycle_item_rent_better_main_end_date);
    }

    @Override
    public void convert(BaseViewHolder helper, RentBetterMainResp.OrderListResp item) {
        // Values are shown as given, with no date parsing or formatting in this adapter.
        helper.setText(R.id.tvTextLeft, item.getWorkGroupName())
                .setText(R.id.tvTextRight, item.getTime());
    }
}
