/*
 * Connects RentBetterBillListActivity's toolbar and bill list fields to views in the layout, and
 * clears them again on unbind.
 */
package com.bradevik.zaltanor.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.zaltanor.R;

public class RentBetterBillListActivity_ViewBinding implements Unbinder {
  private RentBetterBillListActivity target;

  @UiThread
  public RentBetterBillListActivity_ViewBinding(RentBetterBillListActivity target) {
    // With no source view given, the window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentBetterBillListActivity_ViewBinding(RentBetterBillListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted name goes into that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    target.billListView = Utils.findRequiredViewAsType(source, R.id.rvBillList, "field 'rvBillList'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RentBetterBillListActivity target = this.target;
    // A second unbind call fails fast, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.billListView = null;
  }
}
