/*
 * Binds the views of BottomRentDateDialogFragment's dialog: each required view is looked up by id
 * in source and stored in the fragment's public fields. The cancel and confirm buttons forward
 * clicks to the fragment's onClick through debouncing listeners. unbind clears those fields and
 * click listeners, and calling it twice throws.
 */
package com.bradevik.landlord.contract.detail.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.datepicker.common.DataPicker;
import com.bradevik.landlord.R;

public class BottomRentDateDialogFragment_ViewBinding implements Unbinder {
  private BottomRentDateDialogFragment target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public BottomRentDateDialogFragment_ViewBinding(final BottomRentDateDialogFragment target,
      View source) {
    this.target = target;

    target.viewBackgroundTop = Utils.findRequiredViewAsType(source, R.id.view_background_top, "field 'mViewBackgroundTop'", BltTextView.class);
    // One local variable is reused for both buttons; each button's reference is also kept so
    // unbind can detach its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.blt_tv_cancel, "field 'mBltTvCancel' and method 'onClick'");
    target.cancelText = Utils.castView(view, R.id.blt_tv_cancel, "field 'mBltTvCancel'", BltTextView.class);
    cancelView = view;
    // The debouncing listener filters rapid repeated clicks before delegating.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clic) {
        target.onClick(clic);
      }
    });
    view = Utils.findRequiredView(source, R.id.blt_tv_confirm, "field 'mBltTvConfirm' and method 'onClick'");
    target.confirmText = Utils.castView(view, R.id.blt_tv_confirm, "field 'mBltTvConfirm'", BltTextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clic) {
        target.onClick(clic);
      }
    });
    // findRequiredView throws if an id is missing from the layout, naming the field in the
    // message.
    target.viewBackgroundBottom = Utils.findRequiredView(source, R.id.view_background_bottom, "field 'mViewBackgroundBottom'");
    target.dataPicker = Utils.findRequiredViewAsType(source, R.id.data_picker, "field 'mDataPicker'", DataPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomRentDateDialogFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBackgroundTop = null;
    target.cancelText = null;
    target.confirmText = null;
    target.viewBackgroundBottom = null;
    target.dataPicker = null;

    // Detaching the listeners stops the button views from holding onto the fragment.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
