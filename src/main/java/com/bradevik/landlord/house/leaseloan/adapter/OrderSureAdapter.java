/*
 * Lists the repayment schedule on an order confirmation, one RepayDateArr per period, with its
 * period label, date and monthly amount all drawn in the same grey. The wording depends on the
 * repayType fixed at construction.
 */
package com.bradevik.landlord.house.leaseloan.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.utils.StringUtils2;
import com.bradevik.house.entity.RepayDateArr;
import com.bradevik.landlord.R;

import java.util.List;

public class OrderSureAdapter extends BaseQuickAdapter<RepayDateArr, BaseViewHolder> {


    /**
     * "0" selects the deduction wording and "1" the plain period wording. Any other value leaves
     * the period and time texts unset.
     */
    private String repayType;

    public OrderSureAdapter(int layoutResId, @Nullable List<RepayDateArr> data, String repayType) {
        super(layoutResId, data);
        this.repayType = repayType;
    }

    @Override
    public void convert(BaseViewHolder helper, RepayDateArr item) {

        // Example: index 2 and date D give 第2期抵扣金额 and D前抵扣完 for type "0", or 第2期 and D for type
        // "1".
        if ("0".equals(repayType)) {
            helper.setText(R.id.tv_periods, "第" + item.getIndex() + "期抵扣金额");
            helper.setText(R.id.tv_Time, item.getRepayDate() + "前抵扣完");
        } else if ("1".equals(repayType)) {
            helper.setText(R.id.tv_periods, "第" + item.getIndex() + "期");
            helper.setText(R.id.tv_Time, item.getRepayDate());
        }
        helper.setTextColor(R.id.tv_periods, ContextCompat.getColor(mContext,R.color.c_9696A0));
        helper.setTextColor(R.id.tv_Time, ContextCompat.getColor(mContext,R.color.c_9696A0));

        helper.setText(R.id.tv_Repayment_Money, "¥" + StringUtils2.formatGroupedNumber(item.getMonthRepay()));
        helper.setTextColor(R.id.tv_Repayment_Money, ContextCompat.getColor(mContext,R.color.c_9696A0));


    }
}
