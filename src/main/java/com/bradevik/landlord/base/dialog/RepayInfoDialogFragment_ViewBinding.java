/*
 * ButterKnife binding for RepayInfoDialogFragment. The constructor looks up the close icon and the
 * three text views in the dialog, writes them into the fragment's public fields and wires the
 * close icon to dismissDialog. unbind clears those fields and the click listener, and it may run
 * only once for each binding.
 */
package com.bradevik.landlord.base.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

public class RepayInfoDialogFragment_ViewBinding implements Unbinder {
  private RepayInfoDialogFragment target;

  private View viewIvClose;

  @UiThread
  public RepayInfoDialogFragment_ViewBinding(final RepayInfoDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field if the layout lacks the id, so the
    // layout must contain iv_close and all three text views.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // Kept so that unbind can remove the listener later.
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissDialog();
      }
    });
    target.tvDeductibleMoney = Utils.findRequiredViewAsType(source, R.id.tv_Deductible_Money, "field 'tvDeductibleMoney'", TextView.class);
    target.tvDeductibleTime = Utils.findRequiredViewAsType(source, R.id.tv_Deductible_Time, "field 'tvDeductibleTime'", TextView.class);
    target.tvDeductibleRent = Utils.findRequiredViewAsType(source, R.id.tv_Deductible_Rent, "field 'tvDeductibleRent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepayInfoDialogFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvDeductibleMoney = null;
    target.tvDeductibleTime = null;
    target.tvDeductibleRent = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
