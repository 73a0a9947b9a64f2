/*
 * Connects RefundActivity to its layout: each required view is looked up by id, cast to its type
 * and stored in the activity's public fields. The company title, search bar and cancel button get
 * debounced click listeners that all call the activity's onClick. The tabs array is built from the
 * same three tab views in platform, renter, completed order, which fixes the activity's tab
 * indices. unbind reverses this by nulling every field and detaching the listeners; it can run
 * once, since a second call finds activity null and throws.
 */
package com.bradevik.bill.ui.refund.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.bill.R;

public class RefundActivity_ViewBinding implements Unbinder {
    private RefundActivity activity;

    private View tvCompanyTitleView;
    private View llSearchView;
    private View tvCancelView;

    @UiThread
    public RefundActivity_ViewBinding(RefundActivity activity) {
        // Binds against the window's decor view, so ids anywhere in the activity's content are
        // found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public RefundActivity_ViewBinding(RefundActivity target, View source) {
        this.activity = target;
        // A missing id or wrong view type makes the lookup throw, naming the field text given
        // here.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.bltRefreshLayout, "field 'swipeRefreshLayout'", BltRefreshLayoutX.class);
        target.tabPlatform = Utils.findRequiredViewAsType(source, R.id.bltTvForElvalio, "field 'bltTvForYunfan'", BltTextView.class);
        target.tabRenter = Utils.findRequiredViewAsType(source, R.id.blt_tv_for_renter, "field 'bltTvForRenter'", BltTextView.class);
        target.tabRefundComplete = Utils.findRequiredViewAsType(source, R.id.bltTvRefundComplete, "field 'bltTvRefundComplete'", BltTextView.class);
        // The raw view is kept so unbind can remove its listener.
        tvCompanyTitleView = Utils.findRequiredView(source, R.id.tvCompanyTitle, "field 'tvCompanyTitle' and method 'onClick'");
        target.tvCompanyTitle = Utils.castView(tvCompanyTitleView, R.id.tvCompanyTitle, "field 'tvCompanyTitle'", TextView.class);
        tvCompanyTitleView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llTab = Utils.findRequiredView(source, R.id.llTab, "field 'llTab'");
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        llSearchView = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onClick'");
        target.llSearch = llSearchView;
        llSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The cancel view is not stored in the activity; only its listener is tracked here.
        tvCancelView = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
        tvCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each lookup here is required and throws rather than returning null, so all three tabs
        // remain after null filtering.
        target.tabs = Utils.arrayFilteringNull(new BltTextView[]{Utils.findRequiredViewAsType(source, R.id.bltTvForElvalio, "field 'tabs'", BltTextView.class), Utils.findRequiredViewAsType(source, R.id.blt_tv_for_renter, "field 'tabs'", BltTextView.class),
                Utils.findRequiredViewAsType(source, R.id.bltTvRefundComplete, "field 'tabs'", BltTextView.class)});
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets the field be nulled first, so a repeated unbind fails fast
        // instead of clearing twice.
        RefundActivity temp = this.activity;
        if (temp == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        temp.toolbar = null;
        temp.recyclerView = null;
        temp.refreshLayout = null;
        temp.tabPlatform = null;
        temp.tabRenter = null;
        temp.tabRefundComplete = null;
        temp.tvCompanyTitle = null;
        temp.llTab = null;
        temp.tvContent = null;
        temp.llSearch = null;
        temp.tabs = null;
        tvCompanyTitleView.setOnClickListener(null);
        tvCompanyTitleView = null;
        llSearchView.setOnClickListener(null);
        llSearchView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
