/*
 * Fills and clears the two view fields of a fee-group row's ViewHolder: the group title and the
 * linear layout that hosts the nested fee rows. A missing view, or one of the wrong type, makes
 * the constructor throw IllegalStateException.
 */
package com.bradevik.landlord.contract.cancel.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.linearlayout.BltLinearLayout;
import com.bradevik.landlord.R;

public class CancelContractFeesAdapter$ViewHolder_ViewBinding
    implements Unbinder {
    private CancelContractFeesAdapter.ViewHolder target;

    @UiThread
    public CancelContractFeesAdapter$ViewHolder_ViewBinding(CancelContractFeesAdapter.ViewHolder target,
        View source) {
        this.target = target;

        target.tvFeeTypeDesc = Utils.findRequiredViewAsType(source, R.id.tvFeeTypeDesc, "field 'tvFeeTypeDesc'", TextView.class);
        target.feesNeedRefund = Utils.findRequiredViewAsType(source, R.id.bltLinearLayoutFeesNeedRefund, "field 'bltLinearLayoutFeesNeedRefund'", BltLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CancelContractFeesAdapter.ViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Nulling target first makes any second unbind throw instead of clearing the fields twice.
        this.target = null;

        target.tvFeeTypeDesc = null;
        target.feesNeedRefund = null;
    }
}
