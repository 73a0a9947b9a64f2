/*
 * Binds each refund fee of a contract cancellation to a row showing its name, description,
 * editable amount and an over-limit warning, and totals the amounts. bindView fills a row from its
 * FeeListResp. Where the fee is editable, it attaches a text watcher that writes typed amounts
 * back into that object, redraws the warning and tells the amount-change listener. sumAmounts
 * reads the amounts back from the same objects, signed by each fee's factor. The folded and
 * editable flags are shared by all rows: folded swaps the full row for a compact flag and zeroes
 * the sum, and editable gates whether amounts can change.
 */
package com.bradevik.landlord.contract.cancel.adapter;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.application.BaseApplication;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.DecimalUtils;
import com.bradevik.basic.widgets.ClearEditText;
import com.bradevik.basic.widgets.SimpleTextWatcher;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.CancelContractResp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;

import itemlist.ItemListHolder;

import api.params.FlagHolder;

public class CancelContractFeeAdapter extends ItemListHolder<CancelContractResp.FeeListResp> {
    /**
     * When true, rows show only the flag label, warnings are hidden and sumAmounts returns zero.
     */
    private boolean folded = false;
    /**
     * Combined with each fee's able_edit flag at bind time to decide whether its amount can be
     * edited.
     */
    private boolean editable = true;

    public static class ViewHolder {
        public TextView tvFeeName;
        public TextView tvFeeNameFlag;
        public TextView tvFeeNameTips;
        public TextView tvFeeUnit;
        public TextView tvChangeRefundDeposit;
        public ClearEditText etRefundDepositDetail;
        public View viewDividerDeposit;
        public TextView tvFeeNameWarningTips;
        public View groupFolding;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    public void setFolded(boolean folded) {
        // Refreshes only on a real change, so repeated calls with the same value do no work.
        if (this.folded != folded) {
            this.folded = folded;
            refresh();
        }
    }

    public void resetAmounts() {
        // A null or empty list leaves everything untouched and skips the refresh.
        if (AppUtils.isCollectionNotEmpty(list)) {
            for (CancelContractResp.FeeListResp datum : list) {
                // Amounts are held as strings, and "0" is what sumAmounts and the warning check
                // parse back.
                datum.setAmount("0");
            }
            refresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cancel_contract_fee;
    }

    /**
     * 显示金额异常警告
     */
    private void showAmountWarning(TextView tvWarning, CancelContractResp.FeeListResp dataBean, String arg) {
        // A folded row shows no amount fields, so its warning is hidden whatever the amount.
        if (folded) {
            tvWarning.setVisibility(View.GONE);
            return;
        }
        // Both values are parsed as BigDecimal, so an empty or non-numeric string throws
        // NumberFormatException. The watcher below catches it and hides the warning.
        BigDecimal maxAmount = new BigDecimal(dataBean.getMaxAmount());
        // compareTo ignores scale. With maxAmount "500", an amount of "500.00" compares equal and
        // hides the warning, while "500.01" is greater and shows it.
        if (new BigDecimal(arg).compareTo(maxAmount) > 0) {
            tvWarning.setVisibility(View.VISIBLE);
            tvWarning.setText(String.format("%s不能超过%s元", dataBean.getRefundName(), dataBean.getMaxAmount()));
        } else {
            tvWarning.setVisibility(View.GONE);
        }
    }

    private void bindAmountWatcher(CancelContractResp.FeeListResp data, ViewHolder holder) {
        SimpleTextWatcher newTextWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChange(String arg) {
                // The typed text is stored before it is checked, so even an unparsable value such
                // as an empty field reaches the data object.
                data.setAmount(arg);
                try {
                    CancelContractFeeAdapter.this.showAmountWarning(holder.tvFeeNameWarningTips, data, arg);
                } catch (Exception e) {
                    holder.tvFeeNameWarningTips.setVisibility(View.GONE);
                    e.printStackTrace();
                }
                if (CancelContractFeeAdapter.this.amountChangeListener != null) {
                    CancelContractFeeAdapter.this.amountChangeListener.onAmountChange();
                }
            }
        };
        // The edit text's tag holds the watcher from the previous bind. Removing it first stops a
        // recycled row from writing into a fee it no longer shows, and stops watchers from
        // stacking up.
        TextWatcher oldTextWatcher = (TextWatcher) holder.etRefundDepositDetail.getTag();
        if (oldTextWatcher != null) {
            holder.etRefundDepositDetail.removeTextChangedListener(oldTextWatcher);
        }
        holder.etRefundDepositDetail.addTextChangedListener(newTextWatcher);
        // Stored so that the next bind of this row can find and remove this watcher.
        holder.etRefundDepositDetail.setTag(newTextWatcher);
    }

    private void focusAmountEdit(EditText editText) {
        editText.requestFocus();
        AppUtils.toggleSoftInput(editText.getContext());
        // Places the caret after the last character; a null text puts it at 0.
        editText.setSelection(editText.getText() != null ? editText.getText().length() : 0);
    }

    @NonNull
    private ViewHolder obtainViewHolder(View view) {
        // Reuses a holder already stored in the row's tag; otherwise it looks up the views anew.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder(view);
        }
        return holder;
    }

    private View.OnClickListener itemClickListener;
    private OnAmountChangeListener amountChangeListener;

    @SensorsDataInstrumented
    private void onNoticeClick(ViewHolder holder, View view) {
        focusAmountEdit(holder.etRefundDepositDetail);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void refocusEdit(ViewHolder holder) {
        focusAmountEdit(holder.etRefundDepositDetail);
    }

    @SensorsDataInstrumented
    private void onRowClick(ViewHolder holder, View view) {
        // 1. focus on EditText
        // 2. toggle keyboard
        if (this.itemClickListener != null) {
            itemClickListener.onClick(view);
            // Posted to the edit text's message queue, so the refocus runs on a later pass of the
            // main loop, after the listener has returned. With no listener set, the row is not
            // refocused.
            holder.etRefundDepositDetail.post(() -> refocusEdit(holder));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void bindView(View view, CancelContractResp.FeeListResp data, int pos) {
        ViewHolder holder = obtainViewHolder(view);
        holder.tvFeeName.setText(data.getRefundName());
        // TextUtils.equals compares content, so the text is replaced only when it differs. This
        // keeps the caret in place and avoids firing a watcher for an unchanged value.
        if (!TextUtils.equals(data.getAmount(), holder.etRefundDepositDetail.getText())) {
            holder.etRefundDepositDetail.setText(data.getAmount());
            showAmountWarning(holder.tvFeeNameWarningTips, data, data.getAmount());
        }

        // The amount is editable only when able_edit is exactly "1" and the adapter is editable,
        // and only then is the watcher attached.
        if (!TextUtils.isEmpty(data.getAble_edit())&&data.getAble_edit().equals("1") && editable) {
            bindAmountWatcher(data, holder);
            holder.tvChangeRefundDeposit.setEnabled(true);
            holder.etRefundDepositDetail.setEnabled(true);
            holder.tvChangeRefundDeposit.setTextColor(BaseApplication.getInstance().getColor(R.color.color_text_blue));
        } else {
            holder.tvChangeRefundDeposit.setEnabled(false);
            holder.etRefundDepositDetail.setEnabled(false);
            holder.tvChangeRefundDeposit.setTextColor(BaseApplication.getInstance().getColor(R.color.color_9aa8be));
        }
        // The flag picks which description is shown: feeDesc when enabled, tipDesc otherwise. An
        // empty description hides the tip line.
        if (FlagHolder.isEnabled()) {
            holder.tvFeeNameTips.setVisibility(TextUtils.isEmpty(data.getFeeDesc()) ? View.GONE : View.VISIBLE);
            holder.tvFeeNameTips.setText(data.getFeeDesc());
        } else {
            holder.tvFeeNameTips.setVisibility(TextUtils.isEmpty(data.getTipDesc()) ? View.GONE : View.VISIBLE);
            holder.tvFeeNameTips.setText(data.getTipDesc());
        }

        // Without a right_notice the label shows the default text; with one it shows that notice
        // instead.
        holder.tvChangeRefundDeposit.setText(TextUtils.isEmpty(data.getRight_notice()) ? "修改金额" : data.getRight_notice());
        // This colour is set after the enabled-state colour above, so it replaces it: blue without
        // a right_notice, red with one.
        holder.tvChangeRefundDeposit.setTextColor(container.getContext().getResources().getColor(TextUtils.isEmpty(data.getRight_notice()) ? R.color.color_text_blue : R.color.red_ee3943));

        // If the adapter is not editable, the label is hidden. If able_edit is "1", it is shown.
        // Otherwise it is shown only when there is a right_notice to display.
        if (!TextUtils.isEmpty(data.getAble_edit())&&data.getAble_edit().equals("1")) {
            if (editable)
                holder.tvChangeRefundDeposit.setVisibility(View.VISIBLE);
            else
                holder.tvChangeRefundDeposit.setVisibility(View.GONE);
        } else {
            if (editable)
                holder.tvChangeRefundDeposit.setVisibility(TextUtils.isEmpty(data.getRight_notice()) ?
                        View.GONE : View.VISIBLE);
            else
                holder.tvChangeRefundDeposit.setVisibility(View.GONE);
        }
        // Listeners are set on every bind so that they capture the holder now tied to this view.
        holder.tvChangeRefundDeposit.setOnClickListener(v -> onNoticeClick(holder, v));
        holder.tvFeeNameFlag.setOnClickListener(v -> onRowClick(holder, v));
        // Folding swaps the two: the full field group hides and the compact flag label appears,
        // and unfolding reverses this.
        holder.groupFolding.setVisibility(folded ? View.GONE : View.VISIBLE);
        holder.tvFeeNameFlag.setVisibility(folded ? View.VISIBLE : View.GONE);
    }

    public BigDecimal sumAmounts() {
        // A folded, null or empty list totals zero, matching rows that hide their amounts.
        if (!AppUtils.isCollectionNotEmpty(list) || folded)
            return new BigDecimal(0);
        BigDecimal decimal = new BigDecimal(0);
        for (CancelContractResp.FeeListResp feeListResp : list) {
            try {
                String amount;
                // A positive factor adds the amount; zero or a negative factor subtracts it by
                // prefixing a minus sign. Example: "100" with factor 1 and "30" with factor 0 give
                // 100 + (-30) = 70.
                if (feeListResp.getFactor() > 0) {
                    amount = feeListResp.getAmount();
                } else {
                    amount = String.format("-%s", feeListResp.getAmount());
                }
                BigDecimal amountDecimal = new BigDecimal(amount);
                decimal = DecimalUtils.addDecimals(amountDecimal, decimal);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return decimal;
    }

    public void setAfterAmountChangeListener(OnAmountChangeListener listener) {
        this.amountChangeListener = listener;
    }

    public interface OnAmountChangeListener {
        void onAmountChange();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    @Nullable
    public String getWarningText() {
        // Scans the row views now attached to container, not list, and returns the first
        // visible warning text.
        int childCount = container.getChildCount();
        if (childCount <= 0)
            return null;
        for (int i = 0; i < childCount; i++) {
            View childAt = container.getChildAt(i);
            TextView tvFeeNameWarningTips = childAt.findViewById(R.id.tv_fee_name_warning_tips);
            if (tvFeeNameWarningTips.getVisibility() == View.VISIBLE)
                return tvFeeNameWarningTips.getText().toString();
        }
        return null;
    }

    /**
     * Same scan as getWarningText, over the attached row views rather than the data list.
     */
    public boolean hasWarning() {
        int childCount = container.getChildCount();
        if (childCount <= 0)
            return false;
        for (int i = 0; i < childCount; i++) {
            View childAt = container.getChildAt(i);
            TextView tvFeeNameWarningTips = childAt.findViewById(R.id.tv_fee_name_warning_tips);
            if (tvFeeNameWarningTips.getVisibility() == View.VISIBLE)
                return true;
        }
        return false;
    }

    /**
     * Only stored here; rows already bound keep their state until they are bound again.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
