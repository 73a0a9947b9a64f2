/*
 * Binds DecorationRepaymentActivity's toolbar and RecyclerView from the given view into the
 * activity's public fields, and clears them on unbind. Both views are required, so binding fails
 * when either id is absent from the layout, and unbind may run only once.
 */
package com.bradevik.landlord.house.decorationloan.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.caldavan.R;

/**
 * Binds the toolbar and instalment list into DecorationRepaymentActivity; R here is the caldavan
 * module's.
 */
public class DecorationRepaymentActivity_ViewBinding implements Unbinder {
  private DecorationRepaymentActivity target;

  @UiThread
  public DecorationRepaymentActivity_ViewBinding(DecorationRepaymentActivity target) {
    // The single-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DecorationRepaymentActivity_ViewBinding(DecorationRepaymentActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    // The RecyclerView id is taken from the landlord module's R, while the toolbar uses the
    // imported R.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rv_decoration_repayment, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DecorationRepaymentActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
