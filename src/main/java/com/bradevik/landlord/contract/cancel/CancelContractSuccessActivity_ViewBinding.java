/*
 * Connects CancelContractSuccessActivity to its layout. Each view the activity uses is looked up
 * by id, cast to its declared type and stored in the activity's field. The two status check views
 * and the confirm button are wired to the activity's single onViewClicked handler. The ids come
 * from several modules' R classes, so the layout must contain all of them. unbind undoes this work
 * and may run only once per binding.
 */
package com.bradevik.landlord.contract.cancel;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.caldavan.R;

public class CancelContractSuccessActivity_ViewBinding implements Unbinder {
    private CancelContractSuccessActivity target;

    /**
     * Binds against the window's decor view, so it finds the views only after the activity has
     * called setContentView.
     */
    @UiThread
    public CancelContractSuccessActivity_ViewBinding(CancelContractSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CancelContractSuccessActivity_ViewBinding(final CancelContractSuccessActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, naming
        // the field in the message, so a layout change fails at bind time rather than later with a
        // null.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
        target.houseAddressView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvAddress, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.ctvStatusWaitRent, "field 'ctvStatusWaitRent' and method 'onViewClicked'");
        target.waitRentCheckBox = Utils.castView(view, com.bradevik.landlord.R.id.ctvStatusWaitRent, "field 'ctvStatusWaitRent'", CheckedTextView.class);
        // The raw view is kept in a binding field so unbind can detach its listener; the other two
        // clickable views follow the same pattern.
        waitRentView = view;
        // All three listeners forward to the same onViewClicked, which must tell the clicks apart
        // by the view passed in; the debouncing listener drops a quick repeated click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.ctvStatusHasRent, "field 'ctvStatusHasRent' and method 'onViewClicked'");
        target.hasRentCheckBox = Utils.castView(view, com.bradevik.landlord.R.id.ctvStatusHasRent, "field 'ctvStatusHasRent'", CheckedTextView.class);
        hasreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.nsvContainer, "field 'nsvContainer'", NestedScrollView.class);
        view = Utils.findRequiredView(source, com.bradevik.bill.R.id.bltTvConfirm, "field 'bltTvConfirm' and method 'onViewClicked'");
        target.confirmButton = Utils.castView(view, com.bradevik.bill.R.id.bltTvConfirm, "field 'bltTvConfirm'", BltTextView.class);
        confView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tipsContainer = Utils.findRequiredViewAsType(source, com.bradevik.bill.R.id.flBottomContainer, "field 'flBottomContainer'", FrameLayout.class);
        target.paySuccessTipView = Utils.findRequiredViewAsType(source, com.bradevik.common.R.id.tvTips, "field 'tvTips'", TextView.class);
        target.statusTipView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvChangeHouseStatusTitle, "field 'tvChangeHouseStatusTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CancelContractSuccessActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of silently
        // passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.toolbar = null;
            target.houseAddressView = null;
            target.waitRentCheckBox = null;
            target.hasRentCheckBox = null;
            target.scrollView = null;
            target.confirmButton = null;
            target.tipsContainer = null;
            target.paySuccessTipView = null;
            target.statusTipView = null;
            // Removing the listeners drops the anonymous classes' reference to the activity, so
            // the views no longer hold it after unbinding.
            waitRentView.setOnClickListener(null);
            waitRentView = null;
            hasreView.setOnClickListener(null);
            hasreView = null;
            confView.setOnClickListener(null);
            confView = null;
        }
    }

    /**
     * Set only in the binding constructor and cleared in unbind, which needs them non-null and so
     * relies on being called once.
     */
    private View waitRentView;
    private View hasreView;
    private View confView;
}
