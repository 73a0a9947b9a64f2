/*
 * Shows contract-cancellation fees grouped by type, and each group row holds its own
 * CancelContractFeeAdapter inside a BltLinearLayout. bindView reuses or creates that nested
 * adapter, wires its click and amount-change callbacks to this adapter's listeners, and records it
 * in feeAdapters. Totals, warnings, folding and resetting are all answered by walking feeAdapters,
 * so they cover only groups that have been bound.
 */
package com.bradevik.landlord.contract.cancel.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.utils.DecimalUtils;
import com.bradevik.basic.widgets.linearlayout.BltLinearLayout;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.CancelContractResp;

import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import itemlist.ItemListHolder;

public class CancelContractFeesAdapter extends ItemListHolder<CancelContractResp.CheckoutFeeListResp> {
    /**
     * Nested adapters in binding order. One is added when its row view is bound and it is not yet listed.
     */
    private final List<CancelContractFeeAdapter> feeAdapters = new ArrayList<>();
    /**
     * Passed to each nested adapter on bind; setEditable alone does not reach adapters that are
     * already bound.
     */
    private boolean editable = true;

    public static class ViewHolder {
        public TextView tvFeeTypeDesc;
        public BltLinearLayout feesNeedRefund;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.recycle_item_cancel_contract_fees;
    }

    private View.OnClickListener itemClickListener;

    private CancelContractFeeAdapter.OnAmountChangeListener amountChangeListener;

    @SensorsDataInstrumented
    private void onItemClick(View v) {
        // Relays a click from any nested fee row to the single listener set here, then records it
        // for analytics.
        if (CancelContractFeesAdapter.this.itemClickListener != null)
            this.itemClickListener.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void notifyAmountChange() {
        if (this.amountChangeListener != null)
            this.amountChangeListener.onAmountChange();
    }

    @Override
    public void setData(List<CancelContractResp.CheckoutFeeListResp> data) {
        // Emptied before the rows are rebound. Nested adapters bound during that rebind are
        // added back.
        feeAdapters.clear();
        super.setData(data);
    }

    public void resetAllAmounts() {
        for (CancelContractFeeAdapter adapter : feeAdapters) {
            adapter.resetAmounts();
        }
    }

    @Override
    public void bindView(View v, CancelContractResp.CheckoutFeeListResp data, int pos) {
        // The holder is stored in the row's tag, so later binds of the same view skip the view
        // lookups.
        ViewHolder holder = (ViewHolder) v.getTag();
        if (holder == null) {
            holder = new ViewHolder(v);
            v.setTag(holder);
        }
        holder.tvFeeTypeDesc.setText(data.getTitle());
        CancelContractFeeAdapter existed = (CancelContractFeeAdapter) holder.feesNeedRefund.getBltAdapter();
        // Callbacks are wired only when the nested adapter is first created. A recycled row keeps
        // both its adapter and that wiring.
        if (existed == null) {
            existed = new CancelContractFeeAdapter();
            holder.feesNeedRefund.setBltAdapter(existed);
            existed.setOnClickListener(CancelContractFeesAdapter.this::onItemClick);
            existed.setAfterAmountChangeListener(CancelContractFeesAdapter.this::notifyAmountChange);
        }
        // The check keeps a rebound row from being listed twice, which would double its share of
        // sumAllAmounts.
        if (!feeAdapters.contains(existed))
            feeAdapters.add(existed);

        // Editable is set before the data so that it is already in place when the nested adapter
        // receives the fees.
        existed.setEditable(editable);
        existed.setData(data.getFeeList());
    }

    public BigDecimal sumAllAmounts() {
        if (feeAdapters.isEmpty())
            return new BigDecimal(0);
        BigDecimal decimal = new BigDecimal(0);
        for (CancelContractFeeAdapter adapter : feeAdapters) {
            // Each group adds its signed subtotal, and a folded group adds zero. Example:
            // subtotals of 70 and -20 give 50.
            decimal = DecimalUtils.addDecimals(decimal, adapter.sumAmounts());
        }
        return decimal;
    }

    @Nullable
    public String getWarningText() {
        if (feeAdapters.isEmpty())
            return null;
        // Returns the first non-empty warning in binding order.
        for (CancelContractFeeAdapter adapter : feeAdapters) {
            String text = adapter.getWarningText();
            if (!TextUtils.isEmpty(text))
                return text;
        }
        return null;
    }

    public boolean hasWarning() {
        if (feeAdapters.isEmpty())
            return false;
        for (CancelContractFeeAdapter adapter : feeAdapters) {
            // Returns true as soon as any group has a visible warning row.
            if (adapter.hasWarning())
                return true;
        }
        return false;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setAfterAmountChangeListener(CancelContractFeeAdapter.OnAmountChangeListener listener) {
        this.amountChangeListener = listener;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setAllFolded(boolean folded) {
        // Each nested adapter refreshes only if its own folded state changes.
        for (CancelContractFeeAdapter adapter : feeAdapters)
            adapter.setFolded(folded);
    }
}
