/*
 * Fills the four view fields of RefuseSignReasonDialogFragment from a source view by id and nulls
 * them on unbind. containerLayout is found with findRequiredView, without a type check, because
 * the field is a plain View. The other three must match their declared widget types, or binding
 * throws.
 */
package com.bradevik.landlord.contract.renew;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

public class RefuseSignReasonDialogFragment_ViewBinding implements Unbinder {
  private RefuseSignReasonDialogFragment target;

  @UiThread
  public RefuseSignReasonDialogFragment_ViewBinding(RefuseSignReasonDialogFragment target,
      View source) {
    this.target = target;

    target.contentEditText = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.containerLayout = Utils.findRequiredView(source, R.id.rl_container, "field 'rlContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RefuseSignReasonDialogFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentEditText = null;
    target.cancelButton = null;
    target.confirmButton = null;
    target.containerLayout = null;
  }
}
