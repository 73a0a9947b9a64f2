/*
 * Binds the cancel and confirm text views of BottomAddAggrementFragment to their fields and routes
 * debounced clicks on both to its onClick. unbind releases them.
 */
package com.bradevik.landlord.base.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;

public class BottomAddAggrementFragment_ViewBinding implements Unbinder {
  private BottomAddAggrementFragment target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public BottomAddAggrementFragment_ViewBinding(final BottomAddAggrementFragment target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks either id.
    view = Utils.findRequiredView(source, R.id.blt_tv_cancel, "field 'mBltTvCancel' and method 'onClick'");
    target.cancelText = Utils.castView(view, R.id.blt_tv_cancel, "field 'mBltTvCancel'", BltTextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both buttons share onClick, which branches on the clicked view's id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.blt_tv_confirm, "field 'mBltTvConfirm' and method 'onClick'");
    target.confirmText = Utils.castView(view, R.id.blt_tv_confirm, "field 'mBltTvConfirm'", BltTextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomAddAggrementFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelText = null;
    target.confirmText = null;

    // Removing the listeners drops the views' references back to the fragment.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
