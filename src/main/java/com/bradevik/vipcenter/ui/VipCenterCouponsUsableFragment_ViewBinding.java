/*
 * Binds the coupon fragment's views from an inflated root: the coupon list, the submit button and
 * the refresh layout go into the fragment's fields, and submit button clicks are forwarded to the
 * fragment's onClick. unbind reverses this by nulling those fields and removing the click
 * listener, and it may be called only once per binding.
 */
package com.bradevik.vipcenter.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.vipcenter.R;

public class VipCenterCouponsUsableFragment_ViewBinding implements Unbinder {
    private VipCenterCouponsUsableFragment target;

    /**
     * Kept so that unbind can detach the click listener set in the constructor.
     */
    private View submitView;

    @UiThread
    public VipCenterCouponsUsableFragment_ViewBinding(final VipCenterCouponsUsableFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvCoupons, "field 'rvCoupons'", RecyclerView.class);
        // Butter Knife's required lookups throw if the id is absent from source, so the layout
        // must contain all three ids.
        view = Utils.findRequiredView(source, R.id.bltTvSubmit, "field 'bltTvSubmit' and method 'onClick'");
        target.useButton = Utils.castView(view, R.id.bltTvSubmit, "field 'bltTvSubmit'", BltTextView.class);
        submitView = view;
        // Butter Knife's debouncing listener drops clicks that arrive in quick succession, so a
        // fast double tap reaches onClick once.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.bltRefreshLayoutX, "field 'bltRefreshLayoutX'", BltRefreshLayoutX.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipCenterCouponsUsableFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.recyclerView = null;
        target.useButton = null;
        target.refreshLayout = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
