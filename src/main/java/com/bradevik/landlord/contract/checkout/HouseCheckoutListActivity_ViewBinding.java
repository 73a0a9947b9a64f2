/*
 * Connects the views of HouseCheckoutListActivity's layout to its fields and routes clicks on the
 * company title, the search content text and the cancel view to the activity's onClick. The
 * constructor looks up every view and attaches the listeners. unbind reverses this by nulling the
 * activity's fields and detaching the three listeners, and it may run only once per instance. The
 * view ids come from several modules' R classes, so a layout change in any of those modules
 * affects these lookups.
 */
package com.bradevik.landlord.contract.checkout;

import android.view.View;
import android.widget.ImageView;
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

public class HouseCheckoutListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here marks the bindings as
     * released.
     */
    private HouseCheckoutListActivity target;

    /**
     * The three clickable views are kept so that unbind can remove their listeners after the
     * activity's fields are cleared.
     */
    private View cancelView;
    private View companyTitleView;
    private View contentView;

    /**
     * Uses the window's decor view as the search root, so it must run after the activity's content
     * view is set or the required lookups fail.
     */
    @UiThread
    public HouseCheckoutListActivity_ViewBinding(HouseCheckoutListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseCheckoutListActivity_ViewBinding(final HouseCheckoutListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the
        // id is missing, and a cast failure when the view has another type. The quoted text is
        // used only in those messages.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", BltToolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rv_checkout_list, "field 'mRvCheckoutList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.blt_refresh_layout, "field 'mBltRefreshLayout'", BltRefreshLayoutX.class);
        target.backButton = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.tabLayout = Utils.findRequiredView(source, com.bradevik.landlord.R.id.llTab, "field 'llTab'");
        target.firstTab = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.bltTvWaitingDeal, "field 'bltTvWaitingDeal'", BltTextView.class);
        target.secondTab = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.bltTvNotNeedDeal, "field 'bltTvNotNeedDeal'", BltTextView.class);
        // This view is both stored as a field and wired to onClick, so it is looked up once and
        // then cast to TextView.
        View view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.tvCompanyTitle, "field 'tvCompanyTitle' and method 'onClick'");
        target.companyNameText = Utils.castView(view, com.bradevik.landlord.R.id.tvCompanyTitle, "field 'tvCompanyTitle'", TextView.class);
        companyTitleView = view;
        // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
        // has run, so a double tap calls onClick once. All three listeners forward the clicked
        // view so that onClick can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.searchResultBar = Utils.findRequiredView(source, com.bradevik.landlord.R.id.llSearch, "field 'llSearch'");
        // The local view variable is reused for each clickable lookup; its previous value is
        // already saved in companyTitleView.
        view = Utils.findRequiredView(source, com.bradevik.common.R.id.tvContent, "field 'tvContent' and method 'onClick'");
        target.searchResultText = Utils.castView(view, com.bradevik.common.R.id.tvContent, "field 'tvContent'", TextView.class);
        contentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The cancel view has no field on the activity; it is kept only in cancelView so its
        // listener can be removed later.
        view = Utils.findRequiredView(source, com.bradevik.basic.R.id.tvCancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local before nulling this.target lets the fields still be cleared, while a
        // second call sees null and throws.
        HouseCheckoutListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.backButton = null;
        target.tabLayout = null;
        target.firstTab = null;
        target.secondTab = null;
        target.companyNameText = null;
        target.searchResultBar = null;
        target.searchResultText = null;

        // The listeners reach the activity through the captured target, so detaching them keeps
        // the views from calling back into a released activity.
        companyTitleView.setOnClickListener(null);
        companyTitleView = null;
        contentView.setOnClickListener(null);
        contentView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
