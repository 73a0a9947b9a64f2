/*
 * Connects BorrowMoneyActivity's public view fields to views found by id under a root view, and
 * routes taps on rlMonths and btnNext to its onViewClicked. Each lookup is required, so a missing
 * or mistyped view stops construction with an exception quoting the description string. unbind
 * reverses the work: it nulls the activity's fields, detaches the two click listeners it kept
 * references to, and may run only once.
 */
package com.bradevik.landlord.house.leaseloan.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.caldavan.R;

public class BorrowMoneyActivity_ViewBinding implements Unbinder {
  private BorrowMoneyActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View rlMonthsView;

  private View btnNextView;

  @UiThread
  public BorrowMoneyActivity_ViewBinding(BorrowMoneyActivity target) {
    // Searches under the window's decor view, so the activity's content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BorrowMoneyActivity_ViewBinding(final BorrowMoneyActivity target, View source) {
    this.target = target;

    // The toolbar id comes from caldavan R, and every other id is qualified with the landlord R.
    // Keep each id paired with the R it is taken from.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    target.tvCanBorrowMoney = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_Can_Borrow_Money, "field 'tvCanBorrowMoney'", TextView.class);
    target.etInputMoney = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.et_input_money, "field 'etInputMoney'", EditText.class);
    View view1 = Utils.findRequiredView(source, com.bradevik.landlord.R.id.rl_Months, "field 'rlMonths' and method 'onViewClicked'");
    target.rlMonths = Utils.castView(view1, com.bradevik.landlord.R.id.rl_Months, "field 'rlMonths'", RelativeLayout.class);
    rlMonthsView = view1;
    // Butter Knife's debouncing listener suppresses repeated taps arriving in quick succession
    // before passing the tap on.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    View view2 = Utils.findRequiredView(source, com.bradevik.landlord.R.id.btn_Next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view2, com.bradevik.landlord.R.id.btn_Next, "field 'btnNext'", Button.class);
    btnNextView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_repayment_type, "field 'tvType'", TextView.class);
    target.tvLeaseMortgageInfo = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_lease_mortgage_info, "field 'tvLeaseMortgageInfo'", TextView.class);
    target.tvLabelBorrowMoney = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_label_borrow_money, "field 'tvLabelBorrowMoney'", TextView.class);
    target.tvLabelType = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_label_type, "field 'tvLabelType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BorrowMoneyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvCanBorrowMoney = null;
    target.etInputMoney = null;
    target.rlMonths = null;
    target.btnNext = null;
    target.tvType = null;
    target.tvLeaseMortgageInfo = null;
    target.tvLabelBorrowMoney = null;
    target.tvLabelType = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    rlMonthsView.setOnClickListener(null);
    rlMonthsView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
