/*
 * Binds the views of a RepaymentActivity layout into the activity's fields and routes clicks on
 * the repayment button to submitRepayment, then undoes both in unbind. The one-argument
 * constructor searches the whole window, and the two-argument constructor does the lookups against
 * any given root view. Each lookup is required, so a missing id in the layout fails binding rather
 * than leaving a field null. Call unbind at most once after binding, because a second call throws.
 */
package com.bradevik.landlord.house.leaseloan.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.caldavan.R;

public class RepaymentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RepaymentActivity target;

  /**
   * Held apart from target.btnToPay so unbind can still detach the click listener after the
   * activity's fields are cleared.
   */
  private View repaymentButtonView;

  @UiThread
  public RepaymentActivity_ViewBinding(RepaymentActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepaymentActivity_ViewBinding(final RepaymentActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    target.cbAllSelection = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    View view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.btn_Repayment, "field 'btnRepayment' and method 'onViewClicked'");
    target.btnToPay = Utils.castView(view, com.bradevik.landlord.R.id.btn_Repayment, "field 'btnRepayment'", Button.class);
    repaymentButtonView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one burst of
    // taps submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitRepayment();
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_Total_Money, "field 'tvTotalMoney'", TextView.class);
    target.elvRepayment = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.elv_repayment, "field 'mExpandableListView'", ExpandableListView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.rlContentLayout = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepaymentActivity target = this.target;
    // The first unbind nulls target, so any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cbAllSelection = null;
    target.btnToPay = null;
    target.tvTotal = null;
    target.elvRepayment = null;
    target.llEmpty = null;
    target.rlContentLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // button.
    repaymentButtonView.setOnClickListener(null);
    repaymentButtonView = null;
  }
}
