/*
 * Binds CommonPayDialog's view fields to the views of its inflated layout and routes clicks on the
 * cancel and confirm views to the dialog's onButtonClick. Its constructor finds each view by id,
 * failing fast when a required view is missing or has the wrong type, and unbind clears those
 * fields and click listeners again.
 */
package com.bradevik.componentservice.dialog.pay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.componentservice.R;

public class CommonPayDialog_ViewBinding implements Unbinder {
  private CommonPayDialog target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public CommonPayDialog_ViewBinding(final CommonPayDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of another type; the
    // quoted text becomes part of that error message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.feeNameView = Utils.findRequiredViewAsType(source, R.id.tvFeeName, "field 'tvFeeName'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.payChannelsView = Utils.findRequiredViewAsType(source, R.id.rvPayChannels, "field 'rvPayChannels'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bltTvCancel, "field 'bltTvCancel' and method 'onViewClicked'");
    target.cancelView = Utils.castView(view, R.id.bltTvCancel, "field 'bltTvCancel'", BltTextView.class);
    cancelView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on confirm does not
    // start two prepay requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bltTvConfirm, "field 'bltTvConfirm' and method 'onViewClicked'");
    target.confirmView = Utils.castView(view, R.id.bltTvConfirm, "field 'bltTvConfirm'", BltTextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonPayDialog target = this.target;
    // A second unbind call throws, because target has already been cleared.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tipsView = null;
    target.feeNameView = null;
    target.amountView = null;
    target.payChannelsView = null;
    target.cancelView = null;
    target.confirmView = null;

    // Clearing the listeners stops the views from holding the dialog through these click
    // callbacks.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
