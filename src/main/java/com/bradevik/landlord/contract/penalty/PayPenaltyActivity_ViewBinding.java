/*
 * Binds the public view fields of PayPenaltyActivity to views found by id and wires the pay button
 * to payNow. unbind undoes all of it and may run only once.
 */
package com.bradevik.landlord.contract.penalty;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.caldavan.R;

public class PayPenaltyActivity_ViewBinding implements Unbinder {
  private PayPenaltyActivity target;

  private View payButtonView;

  @UiThread
  public PayPenaltyActivity_ViewBinding(PayPenaltyActivity activity) {
    // Uses the window's decor view as the root for every lookup.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PayPenaltyActivity_ViewBinding(final PayPenaltyActivity target, View source) {
    this.target = target;

    // The toolbar id comes from the caldavan R class. The other ids come from the landlord R
    // class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    // findRequiredViewAsType fails when the id is absent from the layout, so each of these views
    // must exist.
    target.penaltyText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_penalty, "field 'tvPenalty'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rv_PayChannel, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.btn_Pay, "field 'btnPay' and method 'onViewClicked'");
    target.payButton = Utils.castView(view, com.bradevik.landlord.R.id.btn_Pay, "field 'btnPay'", Button.class);
    payButtonView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one is handled, so a
    // quick double tap calls payNow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payNow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPenaltyActivity target = this.target;
    // A second unbind throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.penaltyText = null;
    target.recyclerView = null;
    target.payButton = null;

    // Removing the listener stops the button from calling back into the released activity.
    payButtonView.setOnClickListener(null);
    payButtonView = null;
  }
}
