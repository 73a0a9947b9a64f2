/*
 * Wires the three views of a deposit row into a ReviseSubletInfoDepositAdapter.ViewHolder and
 * later releases them. ButterKnife.bind on that holder finds this binding through its class name,
 * so the name must match the holder's nested class.
 */
package com.bradevik.landlord.message.sublet.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

public class ReviseSubletInfoDepositAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReviseSubletInfoDepositAdapter.ViewHolder target;

  @UiThread
  public ReviseSubletInfoDepositAdapter$ViewHolder_ViewBinding(
      ReviseSubletInfoDepositAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the row or the view is of another type, so the
    // row layout must hold all three views with these types.
    target.tvDepositTip = Utils.findRequiredViewAsType(source, R.id.tv_deposit_tip, "field 'tvDepositTip'", TextView.class);
    target.etDeposit = Utils.findRequiredViewAsType(source, R.id.et_deposit, "field 'etDeposit'", EditText.class);
    target.clDepositInfo = Utils.findRequiredViewAsType(source, R.id.cl_deposit_info, "field 'clDepositInfo'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviseSubletInfoDepositAdapter.ViewHolder target = this.target;
    // A second unbind fails fast instead of clearing an already released holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepositTip = null;
    target.etDeposit = null;
    target.clDepositInfo = null;
  }
}
