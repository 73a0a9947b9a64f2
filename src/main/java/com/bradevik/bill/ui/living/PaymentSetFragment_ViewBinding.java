/*
 * Binds a PaymentSetFragment's views from an inflated layout into its fields and sends taps on
 * four of them to the fragment's onClick. The constructor does every lookup and attaches every
 * listener in one pass over the given source view. unbind reverses both steps and may run only
 * once per binding. The four clicked views are also kept in this object's own fields, so unbind
 * can still detach their listeners after it has nulled the fragment's references.
 */
package com.bradevik.bill.ui.living;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvalio.baseui.widget.BltSwitch;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.bill.R;

public class PaymentSetFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here marks the binding as already cleared.
   */
  private PaymentSetFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the other three View fields below
   * serve the same purpose for their views.
   */
  private View etPaymentCompanyView;

  private View bltTvChangeMemberNumView;

  private View bltTvSaveView;

  private View ledgerAccountWayView;

  @UiThread
  public PaymentSetFragment_ViewBinding(final PaymentSetFragment target, View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.etHoldNumber = Utils.findRequiredViewAsType(source, R.id.etAccountNum, "field 'etAccountNum'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.etPaymentCompany, "field 'etPaymentCompany' and method 'onViewClicked'");
    target.etCompany = Utils.castView(view, R.id.etPaymentCompany, "field 'etPaymentCompany'", EditText.class);
    etPaymentCompanyView = view;
    // The anonymous listener captures target, so this view keeps the fragment reachable until
    // unbind detaches it; the debouncing base class drops a repeat tap that lands before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.switchAutoDistribute = Utils.findRequiredViewAsType(source, R.id.bltSwitch, "field 'bltSwitch'", BltSwitch.class);
    view = Utils.findRequiredView(source, R.id.bltTvChangeMemberNum, "field 'bltTvChangeMemberNum' and method 'onViewClicked'");
    target.tvExtra = Utils.castView(view, R.id.bltTvChangeMemberNum, "field 'bltTvChangeMemberNum'", BltTextView.class);
    bltTvChangeMemberNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rgApportionWay = Utils.findRequiredViewAsType(source, R.id.rgAverageByPersonNum, "field 'rgAverageByPersonNum'", RadioGroup.class);
    target.rvHouseList = Utils.findRequiredViewAsType(source, R.id.rvRoom, "field 'rvRoom'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bltTvSave, "field 'bltTvSave' and method 'onViewClicked'");
    target.tvHint = Utils.castView(view, R.id.bltTvSave, "field 'bltTvSave'", BltTextView.class);
    bltTvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutRatioTips = Utils.findRequiredView(source, R.id.clApportionmentMethod, "field 'clApportionmentMethod'");
    // This view gets a listener but no fragment field, so only ledgerAccountWayView holds it here.
    view = Utils.findRequiredView(source, R.id.tvTitleLedgerAccountWay, "method 'onViewClicked'");
    ledgerAccountWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSetFragment target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.etHoldNumber = null;
    target.etCompany = null;
    target.switchAutoDistribute = null;
    target.tvExtra = null;
    target.rgApportionWay = null;
    target.rvHouseList = null;
    target.tvHint = null;
    target.layoutRatioTips = null;

    // Removing the listeners drops the captured fragment reference, so views that outlive the
    // fragment no longer keep it alive.
    etPaymentCompanyView.setOnClickListener(null);
    etPaymentCompanyView = null;
    bltTvChangeMemberNumView.setOnClickListener(null);
    bltTvChangeMemberNumView = null;
    bltTvSaveView.setOnClickListener(null);
    bltTvSaveView = null;
    ledgerAccountWayView.setOnClickListener(null);
    ledgerAccountWayView = null;
  }
}
