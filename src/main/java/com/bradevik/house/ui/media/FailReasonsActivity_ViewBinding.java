/*
 * Looks up the activity's toolbar, list and refresh layout by id in a view tree and stores them in
 * its public fields. Each lookup fails if the view is missing or has the wrong type. unbind clears
 * the fields once.
 */
package com.bradevik.house.ui.media;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.house.R;

public class FailReasonsActivity_ViewBinding implements Unbinder {
    private FailReasonsActivity target;

    @UiThread
    public FailReasonsActivity_ViewBinding(FailReasonsActivity target) {
        // Using the window's decor view lets the lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FailReasonsActivity_ViewBinding(FailReasonsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", BltToolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", BltRefreshLayoutX.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FailReasonsActivity target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
