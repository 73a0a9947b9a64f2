/*
 * Binds each unpaid renter bill: address, due date, a fee breakdown with total and billing period
 * appended, and a status label for overdue or upcoming receipt. In this library, setGone shows the
 * view when its flag is true and hides it (GONE) when false.
 */
package com.bradevik.landlord.contract.detail.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.componentservice.entity.ContractDetailEntity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.widget.AccountItemInfoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class RenterNotPaidAdapter extends BaseQuickAdapter<ContractDetailEntity.UserBill, BaseViewHolder> {

    public RenterNotPaidAdapter() {
        super(R.layout.recycle_item_acount_info_not_paid);
    }

    @Override
    public void convert(BaseViewHolder helper, ContractDetailEntity.UserBill item) {
        helper.setText(R.id.tv_address, item.getHouseAddress())
                .setText(R.id.tv_pay_date, item.getEndDate())
                .setGone(R.id.tvPaidOffline, TextUtils.equals("1", item.getIsRenterApplyLinePay()));

        AccountItemInfoView accountInfo = helper.getView(R.id.rv_account_info);

        ContractDetailEntity.BillDetail total = new ContractDetailEntity.BillDetail("总计", item.getAmount());
        ContractDetailEntity.BillDetail accountDate = new ContractDetailEntity.BillDetail("账期", item.getBillDate());
        // A null detail list counts as empty, so the info view still receives the total and period
        // rows.
        List<ContractDetailEntity.BillDetail> feeDetails = item.getBillDetailList() != null ?
                item.getBillDetailList() : Collections.emptyList();

        // Capacity covers the fee rows plus the two summary rows, which always come last in this
        // order: fees, then total, then billing period.
        ArrayList<ContractDetailEntity.BillDetail> merged = new ArrayList<>(feeDetails.size() + 2);
        merged.addAll(feeDetails);
        merged.add(total);
        merged.add(accountDate);
        accountInfo.setData(merged);

        BltTextView label = helper.getView(R.id.super_button_label);
        // The label shows if either condition holds; when both do, the overdue text below takes
        // priority.
        boolean show = item.getOverdueDays() > 0 || !TextUtils.isEmpty(item.getReceiveDays());
        label.setVisibility(show ? View.VISIBLE : View.GONE);

        if (item.getOverdueDays() > 0) {
            label.setSolidColor(ContextCompat.getColor(mContext, R.color.fa5741));
            // Example: 3 overdue days gives "逾期3天" on colour fa5741; Locale.CHINA fixes how the
            // number is formatted.
            label.setText(String.format(Locale.CHINA, "逾期%d天", item.getOverdueDays()));
        } else if (!TextUtils.isEmpty(item.getReceiveDays())) {
            label.setSolidColor(ContextCompat.getColor(mContext, R.color.blue_4e61f0));
            // Otherwise the receive-days text is shown as is, on colour blue_4e61f0.
            label.setText(item.getReceiveDays());
        }

        // The flag appears only when getCuizuDesc is non-empty.
        helper.setGone(R.id.tv_hire_rent_flag, !TextUtils.isEmpty(item.getCuizuDesc()));
    }
}
