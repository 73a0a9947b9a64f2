/*
 * ButterKnife view binding for AddFixCostAdapter.ViewHolder: the constructor looks up the six row
 * views by id and assigns them to the holder's public fields, and unbind clears those fields
 * again. ButterKnife.bind finds this class by the holder's binary name plus _ViewBinding, so this
 * class name must stay in step with the holder.
 */
package com.bradevik.landlord.contract.detail.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

public class AddFixCostAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddFixCostAdapter.ViewHolder target;

  @UiThread
  public AddFixCostAdapter$ViewHolder_ViewBinding(AddFixCostAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent from source or the view has
    // another type. The quoted field name only appears in that message.
    target.feeTypeView = Utils.findRequiredViewAsType(source, R.id.tv_fee_type, "field 'mTvFeeType'", TextView.class);
    target.divider1 = Utils.findRequiredView(source, R.id.view_divider1, "field 'mViewDivider1'");
    target.feeNameView = Utils.findRequiredViewAsType(source, R.id.tv_fee_name, "field 'mTvFeeName'", TextView.class);
    target.feeAmountInput = Utils.findRequiredViewAsType(source, R.id.et_fee_amount, "field 'mEtFeeAmount'", EditText.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    target.divider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFixCostAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feeTypeView = null;
    target.divider1 = null;
    target.feeNameView = null;
    target.feeAmountInput = null;
    target.deleteButton = null;
    target.divider = null;
  }
}
