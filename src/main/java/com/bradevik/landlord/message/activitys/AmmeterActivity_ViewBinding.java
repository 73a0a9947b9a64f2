/*
 * Finds the swipe-refresh layout and the recycler view of AmmeterActivity and stores them in its
 * fields, and unbind clears them. A missing id or a wrong view class fails at bind time, naming
 * the field.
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

public class AmmeterActivity_ViewBinding implements Unbinder {
  private AmmeterActivity target;

  @UiThread
  public AmmeterActivity_ViewBinding(AmmeterActivity target) {
    // The single-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmmeterActivity_ViewBinding(AmmeterActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmmeterActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
