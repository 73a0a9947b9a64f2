/*
 * Binds a BillItemsProvider to its inflated layout. The constructor looks up the required list
 * view and two button views, stores them in the provider's fields, and routes both buttons' clicks
 * to the provider's onViewClicked. unbind reverses all of this, and it may run only once per
 * binding. The constructor must run before the provider touches those fields.
 */
package com.bradevik.bill.ui.list.provider;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.bill.R;

public class BillItemsProvider_ViewBinding implements Unbinder {
    private BillItemsProvider target;

    /**
     * Holds the clickable view itself so unbind can detach its listener after the provider's field
     * has been cleared.
     */
    private View viewNoLimit;

    private View viewConfirm;

    @UiThread
    public BillItemsProvider_ViewBinding(final BillItemsProvider target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'mRvItems'", RecyclerView.class);
        // The description string is used only in the exception thrown when this id is missing from
        // the layout.
        view = Utils.findRequiredView(source, R.id.blt_tv_no_limit, "field 'mBltTvNoLimit' and method 'onViewClicked'");
        target.noLimitButton = Utils.castView(view, R.id.blt_tv_no_limit, "field 'mBltTvNoLimit'", BltTextView.class);
        viewNoLimit = view;
        // The debouncing listener drops a click that follows another too quickly, so a double tap
        // does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.blt_tv_confirm, "field 'mBltTvConfirm' and method 'onViewClicked'");
        target.confirmButton = Utils.castView(view, R.id.blt_tv_confirm, "field 'mBltTvConfirm'", BltTextView.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BillItemsProvider target = this.target;
        // Clearing target first makes a second unbind fail fast with this exception instead of
        // nulling the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.noLimitButton = null;
        target.confirmButton = null;

        viewNoLimit.setOnClickListener(null);
        viewNoLimit = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
