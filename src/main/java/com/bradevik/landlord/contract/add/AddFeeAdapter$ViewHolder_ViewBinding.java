/*
 * Binds the six view fields of AddFeeAdapter.ViewHolder to views found by id under a row, and
 * clears them on unbind. Lookups fail if an id is missing or a view has another type. unbind may
 * run only once, and a second call throws.
 */
package com.bradevik.landlord.contract.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

public class AddFeeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind.
   */
  private AddFeeAdapter.ViewHolder target;

  @UiThread
  public AddFeeAdapter$ViewHolder_ViewBinding(AddFeeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvFeeType = Utils.findRequiredViewAsType(source, R.id.tv_fee_type, "field 'mTvFeeType'", TextView.class);
    target.viewDivider1 = Utils.findRequiredView(source, R.id.view_divider1, "field 'mViewDivider1'");
    target.tvFeeName = Utils.findRequiredViewAsType(source, R.id.tv_fee_name, "field 'mTvFeeName'", TextView.class);
    target.etFeeAmount = Utils.findRequiredViewAsType(source, R.id.et_fee_amount, "field 'mEtFeeAmount'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFeeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields means any later unbind call fails at the
    // check above.
    this.target = null;

    target.tvFeeType = null;
    target.viewDivider1 = null;
    target.tvFeeName = null;
    target.etFeeAmount = null;
    target.ivDelete = null;
    target.viewDivider = null;
  }
}
