/*
 * Binds the six view fields of AddOtherDepositAdapter.ViewHolder to views found by id under a row
 * view, and clears them again on unbind. The constructor runs on the UI thread and fails if an id
 * is missing or a view has another type; unbind may run only once.
 */
package com.bradevik.landlord.contract;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

public class AddOtherDepositAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private AddOtherDepositAdapter.ViewHolder target;

  @UiThread
  public AddOtherDepositAdapter$ViewHolder_ViewBinding(AddOtherDepositAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvOtherDeposit = Utils.findRequiredViewAsType(source, R.id.tv_other_deposit, "field 'tvOtherDeposit'", TextView.class);
    target.viewDivider1 = Utils.findRequiredView(source, R.id.view_divider1, "field 'viewDivider1'");
    target.etDepositName = Utils.findRequiredViewAsType(source, R.id.et_deposit_name, "field 'etDepositName'", EditText.class);
    target.etFeeAmount = Utils.findRequiredViewAsType(source, R.id.et_fee_amount, "field 'etFeeAmount'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOtherDepositAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call hits the
    // check above.
    this.target = null;

    target.tvOtherDeposit = null;
    target.viewDivider1 = null;
    target.etDepositName = null;
    target.etFeeAmount = null;
    target.ivDelete = null;
    target.viewDivider = null;
  }
}
