/*
 * Binds BillDetailActivity's six view fields to their layout views by id, and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view. The findRequired
 * helpers throw when an id is absent or the view has the wrong type, so layout and fields must
 * agree.
 */
package com.bradevik.landlord.house.bail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

public class BillDetailActivity_ViewBinding implements Unbinder {
  private BillDetailActivity target;

  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target, View source) {
    this.target = target;

    // contentLayout is taken as a plain View because the activity only uses it as the host for the
    // loading status.
    target.contentLayout = Utils.findRequiredView(source, R.id.cl_content, "field 'clContent'");
    target.billTitleIcon = Utils.findRequiredViewAsType(source, R.id.iv_bill_title, "field 'ivBillTitle'", ImageView.class);
    target.billTitleView = Utils.findRequiredViewAsType(source, R.id.tv_bill_title, "field 'tvBillTitle'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.tv_bill_amount, "field 'tvBillAmount'", TextView.class);
    target.tradeStatusView = Utils.findRequiredViewAsType(source, R.id.tv_trade_status, "field 'tvTradeStatus'", TextView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailActivity target = this.target;
    // unbind can run only once, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.billTitleIcon = null;
    target.billTitleView = null;
    target.amountView = null;
    target.tradeStatusView = null;
    target.containerLayout = null;
  }
}
