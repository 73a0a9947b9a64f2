/*
 * Binds the contract-promise update dialog, whose root is a BLLinearLayout, to twelve children.
 * They are a level container, add, reduce and tip images, before and after amount texts with a
 * unit text, level-check and confirm BL text views, and description, level and title texts.
 * inflate produces the root and hands it to bind. bind resolves all twelve ids in order and
 * returns a binding only when each is found, otherwise throwing with the first missing id's name.
 * Fields typed with BL classes require the layout to use those classes or subclasses, because each
 * lookup result is cast on assignment.
 */
package com.bradevik.landlord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.bradevik.landlord.R;

public final class DialogContractPromiseUpdateBinding implements ViewBinding {
    @NonNull
    private final BLLinearLayout rootView;

    @NonNull
    public final BLConstraintLayout clLevel;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivReduce;

    @NonNull
    public final ImageView ivTip;

    @NonNull
    public final TextView tvAfterAmount;

    @NonNull
    public final TextView tvAmountUnit;

    @NonNull
    public final TextView tvBeforeAmount;

    @NonNull
    public final BLTextView tvCheckLevel;

    @NonNull
    public final BLTextView tvConfirm;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvUpdateTitle;

    /**
     * Private; bind is the only caller and passes the views in the order it looked them up.
     */
    private DialogContractPromiseUpdateBinding(@NonNull BLLinearLayout rootView,
            @NonNull BLConstraintLayout clLevel, @NonNull ImageView ivAdd, @NonNull ImageView ivReduce,
            @NonNull ImageView ivTip, @NonNull TextView tvAfterAmount, @NonNull TextView tvAmountUnit,
            @NonNull TextView tvBeforeAmount, @NonNull BLTextView tvCheckLevel, @NonNull BLTextView tvConfirm,
            @NonNull TextView tvDesc, @NonNull TextView tvLevel, @NonNull TextView tvUpdateTitle) {
        this.rootView = rootView;
        this.clLevel = clLevel;
        this.ivAdd = ivAdd;
        this.ivReduce = ivReduce;
        this.ivTip = ivTip;
        this.tvAfterAmount = tvAfterAmount;
        this.tvAmountUnit = tvAmountUnit;
        this.tvBeforeAmount = tvBeforeAmount;
        this.tvCheckLevel = tvCheckLevel;
        this.tvConfirm = tvConfirm;
        this.tvDesc = tvDesc;
        this.tvLevel = tvLevel;
        this.tvUpdateTitle = tvUpdateTitle;
    }

    @Override
    @NonNull
    public BLLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogContractPromiseUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the dialog root detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogContractPromiseUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, so the view returned, and later bound, is
        // the dialog's own root.
        View root = inflater.inflate(R.layout.dialog_contract_promise_update, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogContractPromiseUpdateBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the last id tried names the missing view.
        int id;
        missingId: {
            // clLevel is declared as BLConstraintLayout, so a plain ConstraintLayout carrying this
            // id would throw ClassCastException at this assignment instead of reaching the
            // missing-id message.
            id = R.id.clLevel;
            BLConstraintLayout clLevel = ViewBindings.findChildViewById(rootView, id);
            if (clLevel == null) {
                break missingId;
            }

            id = R.id.ivAdd;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.ivReduce;
            ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
            if (ivReduce == null) {
                break missingId;
            }

            id = R.id.ivTip;
            ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
            if (ivTip == null) {
                break missingId;
            }

            id = R.id.tvAfterAmount;
            TextView tvAfterAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAfterAmount == null) {
                break missingId;
            }

            id = R.id.tvAmountUnit;
            TextView tvAmountUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountUnit == null) {
                break missingId;
            }

            id = R.id.tvBeforeAmount;
            TextView tvBeforeAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvBeforeAmount == null) {
                break missingId;
            }

            // Same typed rule: a plain TextView with this id fails the cast to BLTextView rather
            // than counting as missing.
            id = R.id.tvCheckLevel;
            BLTextView tvCheckLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckLevel == null) {
                break missingId;
            }

            // The only child here located by an integer literal; every other id in this block is
            // an R field. The lookup matches only a view whose id equals exactly this value.
            id = 2131366543;
            BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvLevel;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tvUpdateTitle;
            TextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a BLLinearLayout; any other root class
            // throws ClassCastException.
            return new DialogContractPromiseUpdateBinding((BLLinearLayout) rootView, clLevel, ivAdd,
                    ivReduce, ivTip, tvAfterAmount, tvAmountUnit, tvBeforeAmount, tvCheckLevel, tvConfirm,
                    tvDesc, tvLevel, tvUpdateTitle);
        }
        // For example, if the first nine children exist but tvDesc does not, id still holds
        // R.id.tvDesc and the message ends in "id/tvDesc".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
