/*
 * Binds the add-meter-fee dialog layout, whose root is a ConstraintLayout, to nine typed children.
 * They are a price EditText and its row, cancel, confirm and title texts, three choose-type texts
 * and a divider. inflate builds the view tree and passes its root to bind. bind walks the nine ids
 * in a fixed order and either returns a fully populated binding or throws for the first id without
 * a matching descendant. Callers read the public final fields directly, and with no setters the
 * set of views stays fixed for the binding's life.
 */
package com.bradevik.landlord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevik.landlord.R;

public final class DialogAddMeterFeeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etPrice;

    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvChooseFeeType;

    @NonNull
    public final TextView tvChooseType;

    @NonNull
    public final TextView tvChooseTypeLeft;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewDivider;

    /**
     * Only bind calls this, after all nine lookups succeed; arguments arrive in the same order as
     * the lookups.
     */
    private DialogAddMeterFeeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPrice,
            @NonNull LinearLayout llPrice, @NonNull TextView tvCancel, @NonNull TextView tvChooseFeeType,
            @NonNull TextView tvChooseType, @NonNull TextView tvChooseTypeLeft, @NonNull TextView tvConfirm,
            @NonNull TextView tvTitle, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.etPrice = etPrice;
        this.llPrice = llPrice;
        this.tvCancel = tvCancel;
        this.tvChooseFeeType = tvChooseFeeType;
        this.tvChooseType = tvChooseType;
        this.tvChooseTypeLeft = tvChooseTypeLeft;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddMeterFeeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the dialog root is inflated detached and with no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddMeterFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used here only to build layout params; attaching happens separately so
        // that bind receives the dialog root, not the parent an attached inflate would return.
        View root = inflater.inflate(R.layout.dialog_add_meter_fee, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddMeterFeeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the last id tried names the missing view.
        int id;
        missingId: {
            // The lookup order decides which id the exception reports. If et_price and tv_title
            // are both absent, et_price is reported, because the block is left at the first
            // failure.
            id = R.id.et_price;
            EditText etPrice = ViewBindings.findChildViewById(rootView, id);
            if (etPrice == null) {
                break missingId;
            }

            id = R.id.ll_price;
            LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
            if (llPrice == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_choose_fee_type;
            // Each result is cast to its declared type on assignment, so a view with the right id
            // but the wrong class throws ClassCastException rather than breaking to the message.
            TextView tvChooseFeeType = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseFeeType == null) {
                break missingId;
            }

            id = R.id.tv_choose_type;
            TextView tvChooseType = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseType == null) {
                break missingId;
            }

            id = R.id.tv_choose_type_left;
            TextView tvChooseTypeLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseTypeLeft == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_divider;
            // Typed as plain View, so any view class with this id satisfies the lookup.
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Requires the inflated root to be a ConstraintLayout; another root class throws
            // ClassCastException here.
            return new DialogAddMeterFeeBinding((ConstraintLayout) rootView, etPrice, llPrice, tvCancel,
                    tvChooseFeeType, tvChooseType, tvChooseTypeLeft, tvConfirm, tvTitle, viewDivider);
        }
        // Reached only through a break, with id still set to the child whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
