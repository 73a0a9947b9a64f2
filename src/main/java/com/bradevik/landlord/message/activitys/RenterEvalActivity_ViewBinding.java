/*
 * Binds RenterEvalActivity's refreshLayout and mRecyclerView from the source view.
 * findRequiredViewAsType fails if either id is missing or has the wrong view type. unbind nulls
 * both fields and then the target itself, so a second unbind throws IllegalStateException.
 */
package com.bradevik.landlord.message.activitys;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

public class RenterEvalActivity_ViewBinding<T extends RenterEvalActivity> implements Unbinder {
    protected T target;

    @UiThread
    public RenterEvalActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.refreshLayout = null;
        target.mRecyclerView = null;

        this.target = null;
    }
}
