/*
 * Looks up each required view under a root by its id, casts it to the field's type and stores it
 * in the activity's public fields. It then attaches a click listener to the sign view that calls
 * confirmVerify. unbind reverses this: it nulls every field it set, removes that listener and
 * clears its own target, so a second unbind throws.
 */
package com.bradevik.house.ui.verify;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.house.R;

public class HouseVerifyDetailActivity_ViewBinding implements Unbinder {
    private HouseVerifyDetailActivity target;

    private View bltTvSignView;

    @UiThread
    public HouseVerifyDetailActivity_ViewBinding(HouseVerifyDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseVerifyDetailActivity_ViewBinding(final HouseVerifyDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws an error naming the field if the id is missing or the view has a
        // different type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
        target.tvGoodFacilities = Utils.findRequiredViewAsType(source, R.id.tvGoodFacilities, "field 'tvGoodFacilities'", TextView.class);
        target.rvBadFacilities = Utils.findRequiredViewAsType(source, R.id.rvBadFacilities, "field 'rvBadFacilities'", RecyclerView.class);
        target.cbConfirmBadFacilities = Utils.findRequiredViewAsType(source, R.id.cbConfirmBadFacilities, "field 'cbConfirmBadFacilities'", CheckBox.class);
        target.rvFacilitiesToBeConfigured = Utils.findRequiredViewAsType(source, R.id.rvFacilitiesToBeConfigured, "field 'rvFacilitiesToBeConfigured'", RecyclerView.class);
        target.cbConfirmFacilitiesToBeConfigured = Utils.findRequiredViewAsType(source, R.id.cbConfirmFacilitiesToBeConfigured, "field 'cbConfirmFacilitiesToBeConfigured'", CheckBox.class);
        View view;
        // The sign view is also kept in bltTvSignView, so unbind can still remove its listener
        // after the activity field has been nulled.
        view = Utils.findRequiredView(source, R.id.bltTvSign, "field 'bltTvSign' and method 'onViewClicked'");
        target.bltTvSign = Utils.castView(view, R.id.bltTvSign, "field 'bltTvSign'", BltTextView.class);
        bltTvSignView = view;
        // The debouncing listener merges rapid repeat clicks into one, so a quick double tap calls
        // confirmVerify only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmVerify();
            }
        });
        target.svContainer = Utils.findRequiredView(source, R.id.svContainer, "field 'svContainer'");
        target.tvExtraFacilitiesEmptyText = Utils.findRequiredViewAsType(source, R.id.tvExtraFacilitiesEmptyText, "field 'tvExtraFacilitiesEmptyText'", TextView.class);
        target.tvBadFacilitiesEmptyText = Utils.findRequiredViewAsType(source, R.id.tvBadFacilitiesEmptyText, "field 'tvBadFacilitiesEmptyText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseVerifyDetailActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvGoodFacilities = null;
        target.rvBadFacilities = null;
        target.cbConfirmBadFacilities = null;
        target.rvFacilitiesToBeConfigured = null;
        target.cbConfirmFacilitiesToBeConfigured = null;
        target.bltTvSign = null;
        target.svContainer = null;
        target.tvExtraFacilitiesEmptyText = null;
        target.tvBadFacilitiesEmptyText = null;

        bltTvSignView.setOnClickListener(null);
        bltTvSignView = null;
    }
}
