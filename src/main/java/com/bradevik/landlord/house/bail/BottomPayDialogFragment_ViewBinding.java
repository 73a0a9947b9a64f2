/*
 * ButterKnife view binding for the pay dialog. The constructor looks up the amount text, detail
 * container and channel list by id and stores them in the fragment's public fields. It also gives
 * the close and pay views debouncing click listeners that forward to onViewClicked, and keeps both
 * views so unbind can detach those listeners later. unbind clears every field it set and every
 * listener it added, and a second call throws.
 */
package com.bradevik.landlord.house.bail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

public class BottomPayDialogFragment_ViewBinding implements Unbinder {
  private BottomPayDialogFragment target;

  private View ivCloseView;

  private View tvPayView;

  @UiThread
  public BottomPayDialogFragment_ViewBinding(final BottomPayDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from the dialog
    // layout or has another view type.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.rvPayChannel = Utils.findRequiredViewAsType(source, R.id.rv_PayChannel, "field 'rvPayChannel'", RecyclerView.class);
    // Close and pay share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomPayDialogFragment target = this.target;
    // This guard makes a second unbind fail fast rather than dereference views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.llContainer = null;
    target.rvPayChannel = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
