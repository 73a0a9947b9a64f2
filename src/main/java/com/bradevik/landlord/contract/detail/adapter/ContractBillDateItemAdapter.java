/*
 * Binds the bills of one group in the nested list of ContractBillDateAdapter, showing the period
 * and date, the days-ahead text and a selected or selectable icon.
 */
package com.bradevik.landlord.contract.detail.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.ChangeLeaseBillDateEntity;

/**
 * 账单期数  适配器
 */
public class ContractBillDateItemAdapter extends BaseQuickAdapter<ChangeLeaseBillDateEntity.BillsBean, BaseViewHolder> {

    public ContractBillDateItemAdapter() {
        super(R.layout.recycle_item_bill_date_content);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(@NonNull BaseViewHolder helper, ChangeLeaseBillDateEntity.BillsBean item) {
        // Period 3 with date X is shown as "3（X）", using full-width parentheses.
        helper.setText(R.id.tv_rent_date, String.format("%s（%s）", item.getPeriodNumber(), item.getDate()));
        helper.setText(R.id.tv_rent_type, item.getDayAhead());
        ImageView ivDoor = helper.getView(R.id.iv_bill_date);
        // Only isSelect 1 shows the selected icon; 0 or any other value shows the selectable one.
        if (item.getIsSelect() == 1) {
            ivDoor.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_bill_rent_way_select));
        } else {
            ivDoor.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_bill_can_select));
        }
        // Registering cl_bill_date is what lets the outer adapter's child-click listener toggle
        // this bill.
        helper.addOnClickListener(R.id.cl_bill_date);
    }


}
