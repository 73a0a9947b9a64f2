/*
 * Binds each of DzPayBillDetailActivity's view fields by id and sends taps on the amortization
 * box, the immediate-repayment box and the repayment button to its onViewClicked. Every lookup is
 * required and type-checked, so a view absent from the layout or of another class fails
 * construction with an exception quoting the description string. The three clickable views are
 * also kept in fields so unbind can detach their listeners after clearing the activity's fields,
 * and unbind works only once.
 */
package com.bradevik.landlord.house.leaseloan.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.caldavan.R;

public class DzPayBillDetailActivity_ViewBinding implements Unbinder {
  private DzPayBillDetailActivity target;

  /**
   * Stored only for unbind; the same view is also assigned to target.cbAmortization, which unbind
   * nulls separately.
   */
  private View cbAmortizationView;

  private View cbImmediateRepaymentView;

  private View btnRepaymentView;

  @UiThread
  public DzPayBillDetailActivity_ViewBinding(DzPayBillDetailActivity target) {
    // Uses the decor view as the search root, so this must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DzPayBillDetailActivity_ViewBinding(final DzPayBillDetailActivity target, View source) {
    this.target = target;

    // Only the toolbar id comes from caldavan R, and all other ids are qualified with the landlord
    // R. Keep each id paired with its own R when editing the layout or moving resources.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_Location, "field 'tvLocation'", TextView.class);
    target.tvBltPayAndNum = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_Blt_PayAndNum, "field 'tvBltPayAndNum'", TextView.class);
    target.tvRenterPayAndNum = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_Renter_PayAndNum, "field 'tvRenterPayAndNum'", TextView.class);
    // Lookup and type check are split so the raw view can be kept for unbind and given a listener,
    // while the cast view goes to the activity field.
    View view1 = Utils.findRequiredView(source, com.bradevik.landlord.R.id.cb_Amortization, "field 'cbAmortization' and method 'onViewClicked'");
    target.cbAmortization = Utils.castView(view1, com.bradevik.landlord.R.id.cb_Amortization, "field 'cbAmortization'", CheckBox.class);
    cbAmortizationView = view1;
    // A CheckBox toggles itself before this listener runs; onViewClicked then sets both boxes'
    // states explicitly.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAmortizationLabel = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_Amortization_Label, "field 'tvAmortizationLabel'", TextView.class);
    target.tvAmortization = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_Amortization, "field 'tvAmortization'", TextView.class);
    target.ivAmortizationOpen = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.iv_Amortization_Open, "field 'ivAmortizationOpen'", ImageView.class);
    // The description text appears only in the exception message for a missing or mistyped view;
    // the field set is rvAmortization either way.
    target.rvAmortization = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rv_Amortization, "field 'mRecyclerView'", RecyclerView.class);
    View view2 = Utils.findRequiredView(source, com.bradevik.landlord.R.id.cb_Immediate_Repayment, "field 'cbImmediateRepayment' and method 'onViewClicked'");
    target.cbImmediateRepayment = Utils.castView(view2, com.bradevik.landlord.R.id.cb_Immediate_Repayment, "field 'cbImmediateRepayment'", CheckBox.class);
    cbImmediateRepaymentView = view2;
    // Both boxes share onViewClicked, which tells them apart by view id.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvImmediateRepaymentLabel = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_Immediate_Repayment_Label, "field 'tvImmediateRepaymentLabel'", TextView.class);
    target.tvImmediateRepaymentMoney = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_Immediate_Repayment_Money, "field 'tvImmediateRepaymentMoney'", TextView.class);
    // Paired with ivAmortizationOpen; onViewClicked always gives these two icons opposite arrows.
    target.ivAmortizationDown = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.iv_Amortization_down, "field 'ivAmortizationDown'", ImageView.class);
    target.tvRent = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_Rent, "field 'tvRent'", TextView.class);
    target.tvRentMoney = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_Rent_Money, "field 'tvRentMoney'", TextView.class);
    target.tvReturnFee = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_Return_Fee, "field 'tvReturnFee'", TextView.class);
    target.tvReturnFeeMoney = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_Return_Fee_Money, "field 'tvReturnFeeMoney'", TextView.class);
    target.tvOverdueDay = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_overdue_day, "field 'tvOverdueDay'", TextView.class);
    target.tvPenalty = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_penalty, "field 'tvPenalty'", TextView.class);
    // Third and last view routed to onViewClicked, which only shows a snackbar for it.
    View view3 = Utils.findRequiredView(source, com.bradevik.landlord.R.id.btn_Repayment, "field 'btnRepayment' and method 'onViewClicked'");
    target.btnRepayment = Utils.castView(view3, com.bradevik.landlord.R.id.btn_Repayment, "field 'btnRepayment'", Button.class);
    btnRepaymentView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The panel onViewClicked shows or hides; it is bound last, which is harmless because no click
    // can arrive before the constructor returns on the UI thread.
    target.rlImmediateRepayment = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rl_Immediate_Repayment, "field 'rlImmediateRepayment'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DzPayBillDetailActivity target = this.target;
    // this.target is cleared before the fields are nulled, so any second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvLocation = null;
    target.tvBltPayAndNum = null;
    target.tvRenterPayAndNum = null;
    target.cbAmortization = null;
    target.tvAmortizationLabel = null;
    target.tvAmortization = null;
    target.ivAmortizationOpen = null;
    target.rvAmortization = null;
    target.cbImmediateRepayment = null;
    target.tvImmediateRepaymentLabel = null;
    target.tvImmediateRepaymentMoney = null;
    target.ivAmortizationDown = null;
    target.tvRent = null;
    target.tvRentMoney = null;
    target.tvReturnFee = null;
    target.tvReturnFeeMoney = null;
    target.tvOverdueDay = null;
    target.tvPenalty = null;
    target.btnRepayment = null;
    target.rlImmediateRepayment = null;

    // Each stored view drops its listener, which would otherwise keep the activity reachable
    // through the final target captured by the anonymous class.
    cbAmortizationView.setOnClickListener(null);
    cbAmortizationView = null;
    cbImmediateRepaymentView.setOnClickListener(null);
    cbImmediateRepaymentView = null;
    btnRepaymentView.setOnClickListener(null);
    btnRepaymentView = null;
  }
}
