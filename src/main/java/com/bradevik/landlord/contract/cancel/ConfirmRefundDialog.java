/*
 * Shows a non-cancellable confirmation dialog built from a CheckOutBeforeCheckResp passed under
 * the argument key "data". newInstance puts the response into the arguments. onViewCreated binds
 * the views, passes itself and its arguments to h_2.j, then reads mData and, when the response
 * carries overstep tips, joins them into the message with their highlight texts coloured. Clicks
 * on close, confirm and cancel all arrive at onClick. Confirm runs the callback given through
 * setCallback and then dismisses, so setCallback has to be called before the user can press
 * confirm.
 */
package com.bradevik.landlord.contract.cancel;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;

import com.lzh.compiler.parceler.annotation.Arg;
import com.lzh.compiler.parceler.h_2;
import com.bradevik.basic.ui.component.BaseDialogFragment;
import com.bradevik.basic.utils.RichTextHelper;
import com.bradevik.basic.utils.callback.Action0;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.CheckOutBeforeCheckResp;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ConfirmRefundDialog extends BaseDialogFragment {

    @Arg("data")
    public CheckOutBeforeCheckResp mData;
    public View cancelView;
    public View confirmView;
    public View ivCloseView;
    public TextView tvMessage;
    /**
     * Stays null until setCallback; with no callback the confirm button neither runs anything nor
     * closes the dialog.
     */
    private Action0 callback;

    public static ConfirmRefundDialog newInstance(CheckOutBeforeCheckResp checkOutBeforeCheckResp) {
        Bundle bundle = new Bundle();
        // This key has to match @Arg("data") on mData.
        bundle.putParcelable("data", checkOutBeforeCheckResp);
        ConfirmRefundDialog confirmRefundDialog = new ConfirmRefundDialog();
        confirmRefundDialog.setArguments(bundle);
        return confirmRefundDialog;
    }

    public void onClick(View v) {
        View view = this.ivCloseView;
        // Views are told apart by identity against the bound fields, so those fields must still be
        // bound when a click arrives.
        if (v == view) {
            dismiss();
            return;
        }
        if (v == this.confirmView) {
            Action0 confirmCallback = this.callback;
            if (confirmCallback != null) {
                confirmCallback.onCallback();
                // The callback runs while the dialog is still showing; dismissal follows only
                // after it returns.
                dismiss();
                return;
            }
            return;
        }
        if (v == this.cancelView) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        AppCompatDialog appCompatDialog = new AppCompatDialog(getContext());
        // Colour 0 is fully transparent, so only the inflated layout is visible. requireNonNull
        // throws if the dialog has no window.
        Objects.requireNonNull(appCompatDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        return appCompatDialog;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.dialog_cancel_contract_refund_confirm, viewGroup, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        ButterKnife.bind(this, view);
        h_2.j(this, getArguments());
        // With cancelling off, back presses and outside touches leave the dialog open, so only the
        // three buttons close it.
        setCancelable(false);
        CheckOutBeforeCheckResp checkOutBeforeCheckResp = this.mData;
        // With no response or no overstep info, tvMessage keeps whatever text the layout gives it.
        if (checkOutBeforeCheckResp != null) {
            CheckOutBeforeCheckResp.OverstepAmountInfoResp overstepAmountInfo = checkOutBeforeCheckResp.getOverstepAmountInfo();
            if (overstepAmountInfo == null) {
                return;
            }
            List<CheckOutBeforeCheckResp.OverstepAmountTipListResp> overstepAmountTipList = overstepAmountInfo.getOverstepAmountTipList();
            if (AppUtils.isNotEmpty(overstepAmountTipList)) {
                ArrayList arrayList = new ArrayList();
                StringBuilder sb = new StringBuilder();
                // Each tip adds its content plus a line break, and adds its highlight text to the
                // list in the same order. For contents A and B the builder holds "A\nB\n", which
                // the next step trims to "A\nB".
                for (CheckOutBeforeCheckResp.OverstepAmountTipListResp overstepAmountTipListResp : overstepAmountTipList) {
                    sb.append(overstepAmountTipListResp.getContent());
                    sb.append("\n");
                    arrayList.add(overstepAmountTipListResp.getHighLightContent());
                }
                // drop the trailing line break
                String message = sb.length() > 1 ? sb.substring(0, sb.length() - 1) : sb.toString();
                int colorRes = R.color.red_ff5363;
                // Index 0 relies on the isNotEmpty check above and on the list holding one entry
                // per tip. Every highlight gets the same colour resource.
                RichTextHelper.SpanBuilderBase styledSpan = RichTextHelper.from(view.getContext(), message).appendText((String) arrayList.get(0)).setForegroundColorRes(colorRes);
                if (arrayList.size() > 1) {
                    // Starts at 1 because the first highlight was handled above. Each step casts
                    // the result back to StyledSpan so the next one can be chained.
                    for (int i = 1; i < arrayList.size(); i++) {
                        styledSpan = ((RichTextHelper.StyledSpan) styledSpan.appendText((String) arrayList.get(i))).setForegroundColorRes(colorRes);
                    }
                }
                styledSpan.applyTo(this.tvMessage);
            }
        }
    }

    public void setCallback(Action0 action0) {
        this.callback = action0;
    }
}
