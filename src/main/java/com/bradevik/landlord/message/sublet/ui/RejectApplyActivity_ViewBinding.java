/*
 * Binds the reject-application screen's views to RejectApplyActivity. Three reason check images
 * and the reason text box are looked up by id and stored in the activity's fields. The three
 * reason rows and the confirm button send their clicks to the activity's onViewClick. unbind
 * reverses this by clearing those fields and listeners, and it may run only once per binding.
 */
package com.bradevik.landlord.message.sublet.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

public class RejectApplyActivity_ViewBinding implements Unbinder {
    private RejectApplyActivity target;

    /**
     * Views that got click listeners, kept only so that unbind can remove those listeners again.
     */
    private View canNotSubletView;
    private View willNotRentView;
    private View otherReasonView;
    private View confirmView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    @UiThread
    public RejectApplyActivity_ViewBinding(RejectApplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RejectApplyActivity_ViewBinding(final RejectApplyActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is not under source or the view is not of the requested
        // class; the description string names the field in that error.
        target.canNotSubletCheck = Utils.findRequiredViewAsType(source, R.id.iv_can_not_sublet, "field 'iv_can_not_sublet'", ImageView.class);
        target.willNotRentCheck = Utils.findRequiredViewAsType(source, R.id.iv_will_not_for_rent, "field 'iv_will_not_for_rent'", ImageView.class);
        target.otherReasonCheck = Utils.findRequiredViewAsType(source, R.id.iv_other_reason, "field 'iv_other_reason'", ImageView.class);
        target.contentEdit = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_can_not_sublet, "method 'onViewClick'");
        canNotSubletView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap reaches onViewClick once. All four views share that one
        // handler, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_will_not_for_rent, "method 'onViewClick'");
        willNotRentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_other_reson, "method 'onViewClick'");
        otherReasonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onViewClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        RejectApplyActivity target = this.target;
        // A second unbind fails here instead of calling setOnClickListener on click views that
        // were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.canNotSubletCheck = null;
        target.willNotRentCheck = null;
        target.otherReasonCheck = null;
        target.contentEdit = null;

        canNotSubletView.setOnClickListener(null);
        this.canNotSubletView = null;
        willNotRentView.setOnClickListener(null);
        this.willNotRentView = null;
        otherReasonView.setOnClickListener(null);
        this.otherReasonView = null;
        confirmView.setOnClickListener(null);
        this.confirmView = null;
    }
}
