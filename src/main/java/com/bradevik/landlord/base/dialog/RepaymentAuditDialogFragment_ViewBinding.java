/*
 * ButterKnife binding for RepaymentAuditDialogFragment. It finds the btn_Known button, stores it
 * in the fragment's btnKnown field and makes each click call dismissDialog; unbind undoes both
 * steps.
 */
package com.bradevik.landlord.base.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

public class RepaymentAuditDialogFragment_ViewBinding implements Unbinder {
  private RepaymentAuditDialogFragment target;

  private View viewBtnKnown;

  @UiThread
  public RepaymentAuditDialogFragment_ViewBinding(final RepaymentAuditDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_Known, "field 'btnKnown' and method 'onViewClicked'");
    target.btnKnown = Utils.castView(view, R.id.btn_Known, "field 'btnKnown'", Button.class);
    viewBtnKnown = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a quick double tap dismisses the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepaymentAuditDialogFragment target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnKnown = null;

    viewBtnKnown.setOnClickListener(null);
    viewBtnKnown = null;
  }
}
