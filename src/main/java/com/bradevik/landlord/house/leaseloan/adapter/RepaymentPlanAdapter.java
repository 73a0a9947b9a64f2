/*
 * Binds instalment plans to rows. The period and time wording depends on one repay type set on the
 * adapter, and the shown amount depends on each plan's own credit status.
 */
package com.bradevik.landlord.house.leaseloan.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.utils.StringUtils2;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.Plan;

import java.util.List;

/**
 * 还款计划adapter
 */

public class RepaymentPlanAdapter extends BaseQuickAdapter<Plan, BaseViewHolder> {
    /**
     * Type "0" is the default. setRepayType does not refresh the list, so rows bound before the
     * change keep the old wording until the list is rebound.
     */
    private String repayType = "0";

    public String getRepayType() {
        return repayType;
    }

    public void setRepayType(String repayType) {
        this.repayType = repayType;
    }

    public RepaymentPlanAdapter(int layoutResId, @Nullable List<Plan> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Plan item) {
        // Type "0" words each row as a deduction amount to be cleared before the repay time, in
        // grey. Type "1" shows a plain period number and the repay time in a darker colour.
        if ("0".equals(getRepayType())) {
            helper.setText(R.id.tv_periods, "第" + item.getInstalment_index() + "期抵扣金额");
            helper.setText(R.id.tv_Time, item.getRepay_time() + "前抵扣完");
            helper.setTextColor(R.id.tv_Time, ContextCompat.getColor(mContext, R.color.c_9696A0));
        } else if ("1".equals(getRepayType())) {
            helper.setText(R.id.tv_periods, "第" + item.getInstalment_index() + "期");
            helper.setText(R.id.tv_Time, item.getRepay_time());
            helper.setTextColor(R.id.tv_Time, ContextCompat.getColor(mContext, R.color.c_1c223c));

        }
        // Credit status "1" shows the plan's amount, and any other status shows month_amount. The
        // setGone flag for the state view is opposite in the two cases.
        if ("1".equals(item.getCredit_status())){
            helper.setGone(R.id.tv_Repayment_State,true);
            helper.setText(R.id.tv_Repayment_Money,"¥"+StringUtils2.formatGroupedNumber(item.getAmount()));
        }else{
            helper.setText(R.id.tv_Repayment_Money,"¥"+StringUtils2.formatGroupedNumber(item.getMonth_amount()));
            helper.setGone(R.id.tv_Repayment_State,false);

        }
    }
}
