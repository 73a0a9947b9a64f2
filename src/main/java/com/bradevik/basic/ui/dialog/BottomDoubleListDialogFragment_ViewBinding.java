/*
 * Looks up the views of a BottomDoubleListDialogFragment inside a given root view, stores them in
 * the fragment's fields, and sends clicks on the cancel and confirm views to the fragment's single
 * onClick method. All lookups happen once in the constructor. Each lookup is required and throws
 * if the id is absent or the view has the wrong type. unbind undoes this by clearing the fields
 * and detaching both click listeners, and it may run only once.
 */
package com.bradevik.basic.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.R;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.datepicker.common.DataPicker;

public class BottomDoubleListDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here is how unbind detects a second call.
   */
  private BottomDoubleListDialogFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still detach the listener after it has
   * cleared the fragment's references; confirmButton serves the same purpose.
   */
  private View cancelButton;

  private View confirmButton;

  @UiThread
  public BottomDoubleListDialogFragment_ViewBinding(final BottomDoubleListDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.view_background_top, "field 'mViewBackgroundTop'", BltTextView.class);
    view = Utils.findRequiredView(source, R.id.blt_tv_cancel, "field 'mBltTvCancel' and method 'onClick'");
    target.cancelView = Utils.castView(view, R.id.blt_tv_cancel, "field 'mBltTvCancel'", BltTextView.class);
    cancelButton = view;
    // The debouncing listener collapses rapid repeated taps, so a quick double tap reaches onClick
    // once. Both buttons share onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.blt_tv_confirm, "field 'mBltTvConfirm' and method 'onClick'");
    target.confirmView = Utils.castView(view, R.id.blt_tv_confirm, "field 'mBltTvConfirm'", BltTextView.class);
    confirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.contentView = Utils.findRequiredView(source, R.id.view_background_bottom, "field 'mViewBackgroundBottom'");
    target.leftPicker = Utils.findRequiredViewAsType(source, R.id.data_picker_left, "field 'mDataPickerLeft'", DataPicker.class);
    target.rightPicker = Utils.findRequiredViewAsType(source, R.id.data_picker_right, "field 'mDataPickerRight'", DataPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomDoubleListDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a later call hits the exception above.
    this.target = null;

    target.titleText = null;
    target.cancelView = null;
    target.confirmView = null;
    target.contentView = null;
    target.leftPicker = null;
    target.rightPicker = null;

    cancelButton.setOnClickListener(null);
    cancelButton = null;
    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
