/*
 * Generated ButterKnife binding for DamagedFacilitiesConfirmMessageFragment. Its constructor
 * assigns the fragment's recyclerView and refreshLayout from the rvData and bltRefreshLayoutX
 * views, throwing if either is missing or has the wrong type. unbind sets both back to null.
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

public class DamagedFacilitiesConfirmMessageFragment_ViewBinding implements Unbinder {
  private DamagedFacilitiesConfirmMessageFragment target;

  @UiThread
  public DamagedFacilitiesConfirmMessageFragment_ViewBinding(DamagedFacilitiesConfirmMessageFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.bltRefreshLayoutX, "field 'bltRefreshLayoutX'", BltRefreshLayoutX.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DamagedFacilitiesConfirmMessageFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
