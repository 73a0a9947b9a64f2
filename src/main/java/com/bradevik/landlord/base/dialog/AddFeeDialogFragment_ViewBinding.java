/*
 * Wires the fee dialog's fields to views under a given root, looking each one up by id and casting
 * it to its type. The two selector views also get debounced click listeners that call
 * showFixedFeePopup and showFeeNames. Those click views are kept so unbind can detach their
 * listeners. unbind then nulls every field and the target, and it can run only once.
 */
package com.bradevik.landlord.base.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

public class AddFeeDialogFragment_ViewBinding<T extends AddFeeDialogFragment> implements Unbinder {
    protected T target;
    private View feeTypeClickView;
    private View feeNameClickView;

    @UiThread
    public AddFeeDialogFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Required lookups throw with the quoted description when the id is missing from the root,
        // so the layout must contain every view listed here.
        target.tvFeeTypeLabel = Utils.findRequiredViewAsType(source, R.id.tv_fee_type_label, "field 'tvFeeTypeLabel'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_fee_type, "field 'tvFeeType' and method 'showFixedFeePopup'");
        target.tvFeeType = Utils.castView(view, R.id.tv_fee_type, "field 'tvFeeType'", TextView.class);
        feeTypeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showFixedFeePopup(v);
            }
        });
        target.tvFeeNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_fee_name_label, "field 'tvFeeNameLabel'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.tv_fee_name, "field 'tvFeeName' and method 'showFeeNames'");
        target.tvFeeName = Utils.castView(view1, R.id.tv_fee_name, "field 'tvFeeName'", TextView.class);
        feeNameClickView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showFeeNames(v);
            }
        });
        target.tvFeeAmountLabel = Utils.findRequiredViewAsType(source, R.id.et_fee_amount_label, "field 'tvFeeAmountLabel'", TextView.class);
        target.etFeeAmount = Utils.findRequiredViewAsType(source, R.id.et_fee_amount, "field 'etFeeAmount'", EditText.class);
        target.tvUnit=Utils.findRequiredViewAsType(source,R.id.tv_unit,"field 'tvUnit'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvFeeTypeLabel = null;
        target.tvFeeType = null;
        target.tvFeeNameLabel = null;
        target.tvFeeName = null;
        target.tvFeeAmountLabel = null;
        target.etFeeAmount = null;
        target.tvUnit=null;
        // Listeners are removed through the stored views because the target's fields have already
        // been set to null at this point.
        feeTypeClickView.setOnClickListener(null);
        feeTypeClickView = null;
        feeNameClickView.setOnClickListener(null);
        feeNameClickView = null;

        this.target = null;
    }
}
