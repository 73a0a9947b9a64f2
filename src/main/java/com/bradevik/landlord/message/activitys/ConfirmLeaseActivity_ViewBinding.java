/*
 * Fills two view fields of a ConfirmLeaseActivity from a layout when constructed, and nulls them
 * again on unbind, which may run only once.
 */
package com.bradevik.landlord.message.activitys;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

/**
 * Binds only refreshLayout and recyclerView. The toolbar buttons are looked up by hand in
 * ConfirmLeaseActivity.
 */
public class ConfirmLeaseActivity_ViewBinding implements Unbinder {
  private ConfirmLeaseActivity target;

  @UiThread
  public ConfirmLeaseActivity_ViewBinding(ConfirmLeaseActivity target) {
    // Searches the activity's whole window decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmLeaseActivity_ViewBinding(ConfirmLeaseActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted field name goes into
    // that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmLeaseActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
