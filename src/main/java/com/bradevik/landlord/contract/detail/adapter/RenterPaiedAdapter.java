/*
 * Binds each received renter bill with its billing period, actual receipt date, payment source,
 * amount and deduction note, hiding the source and note views when their text is empty.
 */
package com.bradevik.landlord.contract.detail.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.componentservice.entity.ContractDetailEntity;
import com.bradevik.landlord.R;

public class RenterPaiedAdapter extends BaseQuickAdapter<ContractDetailEntity.UserBill, BaseViewHolder> {


    public RenterPaiedAdapter() {
        super(R.layout.recycle_item_acount_info_received);
    }

    @Override
    public void convert(BaseViewHolder helper, ContractDetailEntity.UserBill item) {
        String amount = item.getAmount();
        // Whole amounts get two decimals: "500" becomes "500.00", while "500.5" and null pass
        // through unchanged.
        if (amount != null && amount.indexOf('.') < 0) {
            amount = String.format("%s.00", amount);
        }
        helper.setText(R.id.tv_bill_date, String.format("【账期】%s", item.getBillDate()))
                .setText(R.id.tv_real_pay_date, String.format("【实收日期】%s", item.getOutRealPayDate()))
                .setText(R.id.tv_pay_way_label, item.getAccountFromValue())
                .setGone(R.id.tv_pay_way_label, !TextUtils.isEmpty(item.getAccountFromValue()))
                .setText(R.id.tv_amount, amount)
                .setText(R.id.tv_desc, item.getDeductDesc())
                .setGone(R.id.tv_desc, !TextUtils.isEmpty(item.getDeductDesc()))
        ;

    }
}
