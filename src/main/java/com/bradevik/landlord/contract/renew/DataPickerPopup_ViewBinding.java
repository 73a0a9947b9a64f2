/*
 * Binds a DataPickerPopup to its content view. It assigns the picker, the top view and both
 * buttons to the popup's fields, and routes clicks on cancel and confirm to onButtonClicked, which
 * tells them apart by view id. The two clicked views are kept so that unbind can detach their
 * listeners as well as clear the fields.
 */
package com.bradevik.landlord.contract.renew;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.datepicker.common.DataPicker;
import com.bradevik.landlord.R;

public class DataPickerPopup_ViewBinding implements Unbinder {
  private DataPickerPopup target;

  /**
   * Held only so that unbind can remove the click listener set on this view.
   */
  private View cancelView;

  private View confirmView;

  @UiThread
  public DataPickerPopup_ViewBinding(final DataPickerPopup target, View source) {
    this.target = target;

    target.dataPicker = Utils.findRequiredViewAsType(source, R.id.data_picker, "field 'mDataPicker'", DataPicker.class);
    target.backgroundTopView = Utils.findRequiredViewAsType(source, R.id.view_background_top, "field 'mViewBackgroundTop'", BltTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.blt_tv_cancel, "field 'mBltTvCancel' and method 'onViewClicked'");
    // castView checks that the view already found is a BltTextView and throws otherwise.
    target.cancelButton = Utils.castView(view, R.id.blt_tv_cancel, "field 'mBltTvCancel'", BltTextView.class);
    cancelView = view;
    // DebouncingOnClickListener filters closely repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blt_tv_confirm, "field 'mBltTvConfirm' and method 'onViewClicked'");
    target.confirmButton = Utils.castView(view, R.id.blt_tv_confirm, "field 'mBltTvConfirm'", BltTextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DataPickerPopup target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataPicker = null;
    target.backgroundTopView = null;
    target.cancelButton = null;
    target.confirmButton = null;

    // Removing the listeners stops a later click from calling onButtonClicked on a popup whose
    // dataPicker is now null.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
