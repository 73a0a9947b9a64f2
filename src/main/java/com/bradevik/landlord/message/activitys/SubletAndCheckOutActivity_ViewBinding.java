/*
 * Binds the activity's view fields from its layout and sends clicks on the company title, the
 * search text and the cancel button to the activity's onClick through debouncing listeners. unbind
 * reverses this by clearing the fields and detaching the three listeners. The binding therefore
 * has to be created before the activity uses any of these views, and unbinding twice throws.
 */
package com.bradevik.landlord.message.activitys;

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
import com.bradevik.caldavan.R;

/**
 * Keeps the clickable views in its own fields so unbind can remove their listeners; the cancel
 * button has no field on the activity.
 */
public class SubletAndCheckOutActivity_ViewBinding implements Unbinder {
    private SubletAndCheckOutActivity target;

    private View companyTitleView;
    private View contentView;
    private View cancelView;

    @UiThread
    public SubletAndCheckOutActivity_ViewBinding(SubletAndCheckOutActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubletAndCheckOutActivity_ViewBinding(final SubletAndCheckOutActivity target, View source) {
        this.target = target;

        // The toolbar id comes from the caldavan R class. The other ids come from the landlord,
        // common and basic modules, and they must match the ids compared in onClick.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
        // Each findRequired call fails with an error naming the quoted field if the layout lacks
        // that id, so a layout change without matching ids is caught here.
        target.refreshLayout = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.mRefreshLayout, "field 'mRefreshLayout'", BltRefreshLayoutX.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The title view is looked up once, then cast for the field and given a click listener.
        companyTitleView = Utils.findRequiredView(source, com.bradevik.landlord.R.id.tvCompanyTitle, "field 'tvCompanyTitle' and method 'onClick'");
        target.tvCompanyTitle = Utils.castView(companyTitleView, com.bradevik.landlord.R.id.tvCompanyTitle, "field 'tvCompanyTitle'", TextView.class);
        companyTitleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bltTvNotNeedDeal = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.bltTvNotNeedDeal, "field 'bltTvNotNeedDeal'", BltTextView.class);
        target.bltTvWaitingDeal = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.bltTvWaitingDeal, "field 'bltTvWaitingDeal'", BltTextView.class);
        target.llTab = Utils.findRequiredView(source, com.bradevik.landlord.R.id.llTab, "field 'llTab'");
        target.llSearch = Utils.findRequiredView(source, com.bradevik.landlord.R.id.llSearch, "field 'llSearch'");
        contentView = Utils.findRequiredView(source, com.bradevik.common.R.id.tvContent, "field 'tvContent' and method 'onClick'");
        target.tvContent = Utils.castView(contentView, com.bradevik.common.R.id.tvContent, "field 'tvContent'", TextView.class);
        contentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The cancel button is only clickable; it is not assigned to any activity field.
        cancelView = Utils.findRequiredView(source, com.bradevik.basic.R.id.tvCancel, "method 'onClick'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override

    public void unbind() {
        // The target is cleared before anything else, so a second call finds null and throws
        // IllegalStateException.
        SubletAndCheckOutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are cleared; code that runs after unbind must tolerate null
        // views, as onCompanyChange does for tvCompanyTitle.
        target.toolbar = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.tvCompanyTitle = null;
        target.bltTvNotNeedDeal = null;
        target.bltTvWaitingDeal = null;
        target.llTab = null;
        target.llSearch = null;
        target.tvContent = null;

        // Each listener is detached before its view reference is dropped.
        companyTitleView.setOnClickListener(null);
        companyTitleView = null;
        contentView.setOnClickListener(null);
        contentView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
