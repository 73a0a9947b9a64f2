/*
 * Binds each renewal contract item to a row by filling its text views, registering clickable child
 * views, building the expiry remark with the day count colored, and setting the bottom action
 * views by contract status. For every row, convert calls setDaysText and then updateActionButtons.
 * The two color spans are created only in bindToRecyclerView from the list's context, so that call
 * must happen before any row is bound. The same two span instances are then reused for every row.
 */
package com.bradevik.landlord.contract.renew.list.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.RenewContractListBean;

import java.util.Locale;

public class RenewContractListAdapter2 extends BaseQuickAdapter<RenewContractListBean.ContractListBean, BaseViewHolder> {
    /**
     * Red span for overdue day counts; the brown span below is for days remaining and for expiring
     * today.
     */
    private ForegroundColorSpan overdueSpan;
    private ForegroundColorSpan remainingSpan;

    public RenewContractListAdapter2() {
        super(R.layout.layout_adapter_renew_contract_list);
    }

    /**
     * Resolves both colors from the given context and is called once, from bindToRecyclerView.
     */
    private void initSpans(Context context) {
        int red = ContextCompat.getColor(context, R.color.color_text_red);
        int brown = ContextCompat.getColor(context, R.color.brown_bb9a83);
        overdueSpan = new ForegroundColorSpan(red);
        remainingSpan = new ForegroundColorSpan(brown);
    }

    // 设置天数文字并处理变色
    private void setDaysText(BaseViewHolder helper, int days, String template, ForegroundColorSpan span) {
        // Zero days means the template has no placeholder, as with the expiring-today text, so it
        // is shown unformatted and uncolored.
        if (days == 0) {
            helper.setText(R.id.tvStartAndEndDateRemark, template);
            return;
        }
        String daysStr = String.valueOf(days);
        String content = String.format(Locale.CHINA, template, daysStr);
        // Example: days 5 with "还有%s天到期" gives "还有5天到期", where the first "5" is at index 2, so the
        // span covers index 2 up to 3. The templates hold no digits, so the first match is the
        // inserted number.
        int index = content.indexOf(daysStr);
        if (index > -1) {
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(span, index, index + daysStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tvStartAndEndDateRemark, spannableString);
        }
    }

    // 根据合同状态设置底部按钮
    private void updateActionButtons(BaseViewHolder helper, RenewContractListBean.ContractListBean item) {
        // setGone shows a view when its flag is true and hides it otherwise. A status other than
        // 10, 20, 30, 40 or 50 leaves all three views as the recycled row had them.
        int status = item.getContractStatus();
        switch (status) {
            case 10:
                // tvGoToSign is shown only when the contract is not an e-contract or signing
                // access equals 1; for status 20 the same test also drives the divider.
                helper.setGone(R.id.vBottomMarginLine, false)
                        .setText(R.id.tvGoToSign, "录入续租租约")
                        .setGone(R.id.tvGoToSign, !"1".equals(item.getIsEContract()) || item.getIsAccessToSignEContract() == 1)
                        .setBackgroundRes(R.id.tvSign, R.drawable.renew_contract_list_background_green);
                break;
            case 20:
                helper.setGone(R.id.vBottomMarginLine, !"1".equals(item.getIsEContract()) || item.getIsAccessToSignEContract() == 1)
                        .setText(R.id.tvGoToSign, "确认")
                        .setGone(R.id.tvGoToSign, !"1".equals(item.getIsEContract()) || item.getIsAccessToSignEContract() == 1)
                        .setBackgroundRes(R.id.tvSign, R.drawable.renew_contract_list_background_brown);
                break;
            case 30:
                helper.setText(R.id.tvGoToSign, "去签署")
                        .setGone(R.id.tvGoToSign, !"1".equals(item.getIsEContract()) || item.getIsAccessToSignEContract() == 1)
                        .setGone(R.id.vBottomMarginLine, false)
                        .setBackgroundRes(R.id.tvSign, R.drawable.renew_contract_list_background_brown);
                break;
            case 40:
            case 50:
                // Statuses 40 and 50 hide both views and differ only in the tvSign background:
                // green for 40, brown for 50.
                helper.setGone(R.id.tvGoToSign, false)
                        .setGone(R.id.vBottomMarginLine, false)
                        .setBackgroundRes(R.id.tvSign, status == 40 ?
                                R.drawable.renew_contract_list_background_green :
                                R.drawable.renew_contract_list_background_brown);
                break;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, RenewContractListBean.ContractListBean item) {
        // A null item only shows a toast, and the recycled row keeps its previous content.
        if (item == null) {
            AppUtils.showLongToast("数据异常");
            return;
        }

        // 设置基本信息
        helper.setText(R.id.tvHouseAddress, item.getHouseAddress())
                .setText(R.id.tvTenantName, item.getUserName())
                .setText(R.id.tvStartAndEndDate, item.getContractTermDate())
                .setText(R.id.tvTenancyTerm, String.format("申请租期：%s", item.getExpectedMonth()))
                .setText(R.id.tvSign, item.getContractStatusDesc())
                .addOnClickListener(R.id.vBottomMarginLine)
                .addOnClickListener(R.id.cl_container)
                .addOnClickListener(R.id.tvGoToSign);

        // 处理到期时间文本
        if (item.getExpirationDay() > 0) {
            // Positive days use the brown span. A negative value is negated first, so -3 becomes
            // "逾期3天" with the red span.
            setDaysText(helper, item.getExpirationDay(), "还有%s天到期", remainingSpan);
        } else if (item.getExpirationDay() == 0) {
            setDaysText(helper, item.getExpirationDay(), "今日到期", remainingSpan);
        } else {
            // 负数表示已逾期的天数
            setDaysText(helper, -item.getExpirationDay(), "逾期%s天", overdueSpan);
        }

        // 处理按钮状态
        updateActionButtons(helper, item);
    }

    @Override
    public void bindToRecyclerView(RecyclerView recyclerView) {
        super.bindToRecyclerView(recyclerView);
        // The spans are built here because this is where the adapter first receives the list's
        // context.
        initSpans(recyclerView.getContext());
    }
}
