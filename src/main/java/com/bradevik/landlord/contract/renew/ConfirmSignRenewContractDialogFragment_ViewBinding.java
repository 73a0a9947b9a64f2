/*
 * Connects a ConfirmSignRenewContractDialogFragment to its layout by finding three views by id and
 * assigning them to its public fields, then clears them again on unbind. findRequiredViewAsType
 * throws if an id is missing or the view has another type, so a mismatched layout fails at bind
 * time rather than later.
 */
package com.bradevik.landlord.contract.renew;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

public class ConfirmSignRenewContractDialogFragment_ViewBinding implements Unbinder {
  private ConfirmSignRenewContractDialogFragment target;

  @UiThread
  public ConfirmSignRenewContractDialogFragment_ViewBinding(
      ConfirmSignRenewContractDialogFragment target, View source) {
    this.target = target;

    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmSignRenewContractDialogFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelButton = null;
    target.confirmButton = null;
    target.containerLayout = null;
  }
}
