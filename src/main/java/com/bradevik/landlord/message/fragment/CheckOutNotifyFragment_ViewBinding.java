/*
 * Generated ButterKnife binding for CheckOutNotifyFragment. The constructor fills recyclerView and
 * refreshLayout from rvData and bltRefreshLayoutX, failing if either view is absent or of another
 * type, and unbind sets both back to null.
 */
package com.bradevik.landlord.message.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.landlord.R;

public class CheckOutNotifyFragment_ViewBinding implements Unbinder {
  private CheckOutNotifyFragment target;

  @UiThread
  public CheckOutNotifyFragment_ViewBinding(CheckOutNotifyFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.bltRefreshLayoutX, "field 'bltRefreshLayoutX'", BltRefreshLayoutX.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOutNotifyFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a second unbind call hits the exception above instead of nulling the
    // fields twice.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
