/*
 * Fills each bill-detail row with one item's fee name and amount text. loadPayDetail supplies the
 * list, which may be null when the bill has no detail.
 */
package com.bradevik.common.activity.pay;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.common.R;
import com.bradevik.common.entity.CommonPayInfoResp;

/**
 * @description 账单详细
 */
public class CommonPayAdapter extends BaseQuickAdapter<CommonPayInfoResp.BillDetailItemResp, BaseViewHolder> {

    public CommonPayAdapter() {
        super(R.layout.recycle_item_common_pay_bill_detail);
    }


    @Override
    public void convert(BaseViewHolder helper, CommonPayInfoResp.BillDetailItemResp item) {
        helper.setText(R.id.tvFeeName, item.getName())
                .setText(R.id.tvFeeAmount, item.getAmountDetail());
    }
}
