/*
 * Binds the history fragment's coupon list and refresh layout from its inflated view by resource
 * id, and clears both on unbind.
 */
package com.bradevik.vipcenter.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.vipcenter.R;

public class VipCenterCouponsHistoryFragment_ViewBinding implements Unbinder {
  private VipCenterCouponsHistoryFragment target;

  @UiThread
  public VipCenterCouponsHistoryFragment_ViewBinding(VipCenterCouponsHistoryFragment target,
      View source) {
    this.target = target;

    // Throws, naming the quoted field, when the id is missing from the fragment's layout or the
    // view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvCoupons, "field 'rvCoupons'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.bltRefreshLayoutX, "field 'bltRefreshLayoutX'", BltRefreshLayoutX.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCenterCouponsHistoryFragment target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
