/*
 * Binds the nine view fields of a fee row's ViewHolder to the views in the row layout, and clears
 * them again. The constructor fills every field from source by id. unbind nulls the same fields
 * and refuses a second call. ButterKnife.bind in the holder's constructor creates this binder.
 */
package com.bradevik.landlord.contract.cancel.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.ClearEditText;
import com.bradevik.landlord.R;

public class CancelContractFeeAdapter$ViewHolder_ViewBinding
    implements Unbinder {
    /**
     * Holder whose fields are filled here. unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private CancelContractFeeAdapter.ViewHolder target;

    @UiThread
    public CancelContractFeeAdapter$ViewHolder_ViewBinding(CancelContractFeeAdapter.ViewHolder target,
        View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is absent
        // from source or the view is not of the requested type. A layout change therefore fails
        // here rather than at first use.
        target.tvFeeName = Utils.findRequiredViewAsType(source, R.id.tv_fee_name, "field 'tvFeeName'", TextView.class);
        target.tvFeeNameFlag = Utils.findRequiredViewAsType(source, R.id.tv_fee_name_flag, "field 'tvFeeNameFlag'", TextView.class);
        target.tvFeeNameTips = Utils.findRequiredViewAsType(source, R.id.tv_fee_name_tips, "field 'tvFeeNameTips'", TextView.class);
        target.tvFeeUnit = Utils.findRequiredViewAsType(source, R.id.tv_fee_unit, "field 'tvFeeUnit'", TextView.class);
        target.tvChangeRefundDeposit = Utils.findRequiredViewAsType(source, R.id.tv_change_refund_deposit, "field 'tvChangeRefundDeposit'", TextView.class);
        target.etRefundDepositDetail = Utils.findRequiredViewAsType(source, R.id.et_refund_deposit_detail, "field 'etRefundDepositDetail'", ClearEditText.class);
        // The divider and the folding group are kept as plain View, so no type check is made for
        // them.
        target.viewDividerDeposit = Utils.findRequiredView(source, R.id.view_divider_deposit, "field 'viewDividerDeposit'");
        target.tvFeeNameWarningTips = Utils.findRequiredViewAsType(source, R.id.tv_fee_name_warning_tips, "field 'tvFeeNameWarningTips'", TextView.class);
        target.groupFolding = Utils.findRequiredView(source, R.id.group_folding, "field 'groupFolding'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CancelContractFeeAdapter.ViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields so that the check above makes any later unbind throw.
        this.target = null;

        target.tvFeeName = null;
        target.tvFeeNameFlag = null;
        target.tvFeeNameTips = null;
        target.tvFeeUnit = null;
        target.tvChangeRefundDeposit = null;
        target.etRefundDepositDetail = null;
        target.viewDividerDeposit = null;
        target.tvFeeNameWarningTips = null;
        target.groupFolding = null;
    }
}
