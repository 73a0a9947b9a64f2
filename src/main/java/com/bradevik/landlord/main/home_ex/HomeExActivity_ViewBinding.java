/*
 * Looks up the views of a home screen layout and stores them in fields of a HomeExActivity, then
 * removes them again when the screen is torn down. The two-argument constructor does all the
 * lookups in one pass. It writes each result straight into a target field, and on fifteen
 * container views it installs a click listener that forwards to target.onViewClicked. Those
 * fifteen containers are also kept in this binder's own fields so unbind can detach their
 * listeners. unbind must run at most once, after construction, and it leaves both the activity
 * fields and the binder fields null.
 */
package com.bradevik.landlord.main.home_ex;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.caldavan.R;

/**
 * Implements ButterKnife's Unbinder, so the owning activity can hold this object and call unbind
 * when its views should no longer be referenced.
 */
public class HomeExActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is non-null from construction until the first
   * unbind, and unbind uses it as the flag for whether bindings are still active.
   */
  private HomeExActivity target;

  /**
   * This field and the fourteen like it below each hold one clickable container. Each is named
   * after the layout id it was found by, not after the activity field it was also stored in, so
   * unbind can clear its listener without going through the activity.
   */
  private View viewWaitSign;

  private View viewExpiringContract;

  private View viewUnpaidRentLastThirtyDays;

  private View viewUnpaidRentNextSevenDays;

  private View viewUnpaidLifeFeeLastThirtyDays;

  private View viewUnpaidRefund;

  private View viewCheckout;

  private View viewSublet;

  private View viewRenew;

  private View viewRepair;

  private View viewUrgeFeedback;

  private View viewUnreadComments;

  private View viewShareEmptyHouses;

  private View viewPreCollectRent;

  private View viewMonthlyPay;

  /**
   * Binds against the window's decor view, so the activity must already have set its content view.
   * Otherwise every required lookup fails and throws.
   */
  @UiThread
  public HomeExActivity_ViewBinding(HomeExActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread. Each required lookup throws IllegalStateException if the id is absent
   * from source or the view has the wrong class, so a layout edit that drops or retypes any of
   * these ids makes construction fail immediately.
   */
  @UiThread
  public HomeExActivity_ViewBinding(final HomeExActivity target, View source) {
    // Stored first so that unbind can later tell a live binding from a cleared one.
    this.target = target;

    // Scratch variable reused for every clickable container: it holds the raw view long enough to
    // cast it, keep it in a binder field and attach a listener.
    View view;
    // The toolbar id comes from com.bradevik.caldavan.R, while every other id comes from
    // com.bradevik.landlord.R. Moving the toolbar between layouts must keep that resource package
    // in mind.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    // Activity field names and layout ids do not share names in this file. Here tvRentTipsBtn
    // receives the view with id bltTvContractItemsTitle, so trace a field to its view by the id
    // given on its line.
    target.tvRentTipsBtn = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.bltTvContractItemsTitle, "field 'bltTvContractItemsTitle'", BltTextView.class);
    // The description string names the layout id and the click method. ButterKnife puts it in the
    // exception message if the view is missing, so a crash report names llWaitSign rather than the
    // activity field.
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.llWaitSign, "field 'llWaitSign' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout and throws with the given description
    // if it is not. The result goes into target.llUnreadComments even though the id is llWaitSign.
    target.llUnreadComments = Utils.castView(view, com.bradevik.landlord.R.id.llWaitSign, "field 'llWaitSign'", LinearLayout.class);
    // Kept here as well as in the activity, because unbind nulls the activity field before it
    // reaches the listeners.
    viewWaitSign = view;
    // Every clickable container gets its own listener instance, and all of them call the same
    // target.onViewClicked. That method therefore has to tell containers apart by v.getId(): a tap
    // on the llWaitSign view arrives with the id R.id.llWaitSign, not with anything tied to
    // llUnreadComments. The debouncing base class filters rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain View lookup with no cast, since only visibility or layout of the divider is needed.
    target.viewUnreadCommentsDivider = Utils.findRequiredView(source, com.bradevik.landlord.R.id.viewDividerContractItems, "field 'viewDividerContractItems'");
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.llExpiringContract, "field 'llExpiringContract' and method 'onViewClicked'");
    target.llUrgeFeedback = Utils.castView(view, com.bradevik.landlord.R.id.llExpiringContract, "field 'llExpiringContract'", LinearLayout.class);
    viewExpiringContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four section titles bound in this file are BltTextView instances from the shared widgets
    // package, so the id must keep pointing at that widget type or the typed lookup throws.
    target.tvUrgeFeedbackBtn = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.bltTvBillItemsTitle, "field 'bltTvBillItemsTitle'", BltTextView.class);
    // Order of lookups within this constructor does not matter for correctness, because each
    // lookup reads only source. The lookups are grouped by layout section: title, clickable
    // container, divider.
    target.tvOverdueRentTip = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvUnpaidRentLastThirtyDaysTitle, "field 'tvUnpaidRentLastThirtyDaysTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.llUnpaidRentLastThirtyDays, "field 'llUnpaidRentLastThirtyDays' and method 'onViewClicked'");
    target.llLifeFeeOverdue = Utils.castView(view, com.bradevik.landlord.R.id.llUnpaidRentLastThirtyDays, "field 'llUnpaidRentLastThirtyDays'", LinearLayout.class);
    viewUnpaidRentLastThirtyDays = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Divider views bound as plain View: viewDividerBillItemsVertical1 goes into
    // target.viewLifeFeeDivider.
    target.viewLifeFeeDivider = Utils.findRequiredView(source, com.bradevik.landlord.R.id.viewDividerBillItemsVertical1, "field 'viewDividerBillItemsVertical1'");
    target.tvPendingRentTip = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvUnpaidRentNextSevenDaysTitle, "field 'tvUnpaidRentNextSevenDaysTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.llUnpaidRentNextSevenDays, "field 'llUnpaidRentNextSevenDays' and method 'onViewClicked'");
    target.llRightsContainer = Utils.castView(view, com.bradevik.landlord.R.id.llUnpaidRentNextSevenDays, "field 'llUnpaidRentNextSevenDays'", LinearLayout.class);
    viewUnpaidRentNextSevenDays = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewRightsDivider = Utils.findRequiredView(source, com.bradevik.landlord.R.id.viewDividerBillItemsHorizontal, "field 'viewDividerBillItemsHorizontal'");
    target.tvOverdueLifeFeeTip = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvUnpaidLifeFeeLastThirtyDaysTitle, "field 'tvUnpaidLifeFeeLastThirtyDaysTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.llUnpaidLifeFeeLastThirtyDays, "field 'llUnpaidLifeFeeLastThirtyDays' and method 'onViewClicked'");
    target.llCheckout = Utils.castView(view, com.bradevik.landlord.R.id.llUnpaidLifeFeeLastThirtyDays, "field 'llUnpaidLifeFeeLastThirtyDays'", LinearLayout.class);
    viewUnpaidLifeFeeLastThirtyDays = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewCheckoutDivider = Utils.findRequiredView(source, com.bradevik.landlord.R.id.viewDividerBillItemsVertical2, "field 'viewDividerBillItemsVertical2'");
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvUnpaidRefund, "field 'tvUnpaidRefund'", TextView.class);
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.llUnpaidRefund, "field 'llUnpaidRefund' and method 'onViewClicked'");
    // Example of the crossed naming: the llUnpaidRefund view is stored in
    // target.llExpiringContract. Elsewhere in the constructor the llExpiringContract view is
    // stored in target.llUrgeFeedback.
    target.llExpiringContract = Utils.castView(view, com.bradevik.landlord.R.id.llUnpaidRefund, "field 'llUnpaidRefund'", LinearLayout.class);
    viewUnpaidRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvExpiringContractBtn = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.bltTvServiceItemsTitle, "field 'bltTvServiceItemsTitle'", BltTextView.class);
    // Same pattern again: the llCheckout view lands in target.llPreCollectRent, while
    // target.llCheckout already holds the llUnpaidLifeFeeLastThirtyDays view.
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.llCheckout, "field 'llCheckout' and method 'onViewClicked'");
    target.llPreCollectRent = Utils.castView(view, com.bradevik.landlord.R.id.llCheckout, "field 'llCheckout'", LinearLayout.class);
    viewCheckout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewPreCollectDivider = Utils.findRequiredView(source, com.bradevik.landlord.R.id.viewDividerServiceItemsVertical1, "field 'viewDividerServiceItemsVertical1'");
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.llSublet, "field 'llSublet' and method 'onViewClicked'");
    target.llRenew = Utils.castView(view, com.bradevik.landlord.R.id.llSublet, "field 'llSublet'", LinearLayout.class);
    viewSublet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewRenewDivider = Utils.findRequiredView(source, com.bradevik.landlord.R.id.viewDividerServiceItemsHorizontal, "field 'viewDividerServiceItemsHorizontal'");
    // Worked trace: tapping the container with id llRenew runs this listener, which calls
    // target.onViewClicked with v.getId() equal to R.id.llRenew. Meanwhile the activity refers to
    // that same view as llRepair.
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.llRenew, "field 'llRenew' and method 'onViewClicked'");
    target.llRepair = Utils.castView(view, com.bradevik.landlord.R.id.llRenew, "field 'llRenew'", LinearLayout.class);
    viewRenew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewRepairDivider = Utils.findRequiredView(source, com.bradevik.landlord.R.id.viewDividerServiceItemsVertical2, "field 'viewDividerServiceItemsVertical2'");
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.llRepair, "field 'llRepair' and method 'onViewClicked'");
    target.llShareEmptyHouses = Utils.castView(view, com.bradevik.landlord.R.id.llRepair, "field 'llRepair'", LinearLayout.class);
    viewRepair = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewShareEmptyHousesDivider = Utils.findRequiredView(source, com.bradevik.landlord.R.id.viewDividerServiceItemsHorizontal2, "field 'viewDividerServiceItemsHorizontal2'");
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.llUrgeFeedback, "field 'llUrgeFeedback' and method 'onViewClicked'");
    target.llSublet = Utils.castView(view, com.bradevik.landlord.R.id.llUrgeFeedback, "field 'llUrgeFeedback'", LinearLayout.class);
    viewUrgeFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewSubletDivider = Utils.findRequiredView(source, com.bradevik.landlord.R.id.viewDividerServiceItemsVertical3, "field 'viewDividerServiceItemsVertical3'");
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.llUnreadComments, "field 'llUnreadComments' and method 'onViewClicked'");
    target.llUnpaidLifeFee = Utils.castView(view, com.bradevik.landlord.R.id.llUnreadComments, "field 'llUnreadComments'", LinearLayout.class);
    viewUnreadComments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUnpaidLifeFeeBtn = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.bltTvPromoteItemsTitle, "field 'bltTvPromoteItemsTitle'", BltTextView.class);
    // A ConstraintLayout Guideline, looked up with its type so the activity can adjust its
    // position at runtime.
    target.guidelineCenterVertical = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.guidelineCenterVertical, "field 'guidelineCenterVertical'", Guideline.class);
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.llShareEmptyHouses, "field 'llShareEmptyHouses' and method 'onViewClicked'");
    target.llUnpaidRefund = Utils.castView(view, com.bradevik.landlord.R.id.llShareEmptyHouses, "field 'llShareEmptyHouses'", LinearLayout.class);
    viewShareEmptyHouses = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUnpaidRefundBtn = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.bltTvFinanceItemsTitle, "field 'bltTvFinanceItemsTitle'", BltTextView.class);
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.llPreCollectRent, "field 'llPreCollectRent' and method 'onViewClicked'");
    target.llUnpaidRent = Utils.castView(view, com.bradevik.landlord.R.id.llPreCollectRent, "field 'llPreCollectRent'", LinearLayout.class);
    viewPreCollectRent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewUnpaidRentDivider = Utils.findRequiredView(source, com.bradevik.landlord.R.id.viewDividerFinanceItems, "field 'viewDividerFinanceItems'");
    // The last of the fifteen clickable containers. Its binder field viewMonthlyPay is the last
    // one unbind detaches.
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.llMonthlyPay, "field 'llMonthlyPay' and method 'onViewClicked'");
    target.llAdvance = Utils.castView(view, com.bradevik.landlord.R.id.llMonthlyPay, "field 'llMonthlyPay'", LinearLayout.class);
    viewMonthlyPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on only text views are bound; none of them gets a listener. As above, field names
    // differ from ids: tvPendingAmount is the tvWaitSign view.
    target.tvPendingAmount = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvWaitSign, "field 'tvWaitSign'", TextView.class);
    target.tvCheckoutCount = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvCheckout, "field 'tvCheckout'", TextView.class);
    target.tvAdvanceAmount = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvPreCollectRent, "field 'tvPreCollectRent'", TextView.class);
    target.tvExpiringAmount = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvExpiringContract, "field 'tvExpiringContract'", TextView.class);
    // tvDeposit30Amount and tvDeposit7Amount receive the unpaid-rent views for the last thirty and
    // next seven days respectively.
    target.tvDeposit30Amount = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvUnpaidRentLastThirtyDays, "field 'tvUnpaidRentLastThirtyDays'", TextView.class);
    target.tvDeposit7Amount = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvUnpaidRentNextSevenDays, "field 'tvUnpaidRentNextSevenDays'", TextView.class);
    target.tvLifeFee30Amount = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvUnpaidLifeFeeLastThirtyDays, "field 'tvUnpaidLifeFeeLastThirtyDays'", TextView.class);
    target.tvSubletCount = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvSublet, "field 'tvSublet'", TextView.class);
    target.tvRenewCount = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvRenew, "field 'tvRenew'", TextView.class);
    target.tvRepairCount = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvRepair, "field 'tvRepair'", TextView.class);
    target.tvLeaseCount = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvUrgeFeedback, "field 'tvUrgeFeedback'", TextView.class);
    target.tvEvaluateCount = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvUnreadComments, "field 'tvUnreadComments'", TextView.class);
    // tvScore and tvAlreadyAdvanceAmount are the only text fields in this block whose names match
    // their ids.
    target.tvScore = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvVacantCount = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvShareEmptyHouses, "field 'tvShareEmptyHouses'", TextView.class);
    target.tvAlreadyAdvanceAmount = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvAlreadyAdvanceAmount, "field 'tvAlreadyAdvanceAmount'", TextView.class);
  }

  /**
   * Marked CallSuper so any subclass overriding unbind still runs this cleanup.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared before the activity fields are nulled.
    HomeExActivity target = this.target;
    // A second call finds target null and throws, so callers must ensure unbind runs exactly once
    // per binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step threw, a retry would hit the
    // already-cleared check rather than rerun half the cleanup.
    this.target = null;

    // Nulls every activity field assigned in the constructor, so the activity no longer holds
    // references to the view hierarchy. Activity code that touches these fields after unbind will
    // see null.
    target.toolbar = null;
    target.tvRentTipsBtn = null;
    target.llUnreadComments = null;
    target.viewUnreadCommentsDivider = null;
    target.llUrgeFeedback = null;
    target.tvUrgeFeedbackBtn = null;
    target.tvOverdueRentTip = null;
    target.llLifeFeeOverdue = null;
    target.viewLifeFeeDivider = null;
    target.tvPendingRentTip = null;
    target.llRightsContainer = null;
    target.viewRightsDivider = null;
    target.tvOverdueLifeFeeTip = null;
    target.llCheckout = null;
    target.viewCheckoutDivider = null;
    target.tvRefundAmount = null;
    target.llExpiringContract = null;
    target.tvExpiringContractBtn = null;
    target.llPreCollectRent = null;
    target.viewPreCollectDivider = null;
    target.llRenew = null;
    target.viewRenewDivider = null;
    target.llRepair = null;
    target.viewRepairDivider = null;
    target.llShareEmptyHouses = null;
    target.viewShareEmptyHousesDivider = null;
    target.llSublet = null;
    target.viewSubletDivider = null;
    target.llUnpaidLifeFee = null;
    target.tvUnpaidLifeFeeBtn = null;
    target.guidelineCenterVertical = null;
    target.llUnpaidRefund = null;
    target.tvUnpaidRefundBtn = null;
    target.llUnpaidRent = null;
    target.viewUnpaidRentDivider = null;
    target.llAdvance = null;
    target.tvPendingAmount = null;
    target.tvCheckoutCount = null;
    target.tvAdvanceAmount = null;
    target.tvExpiringAmount = null;
    target.tvDeposit30Amount = null;
    target.tvDeposit7Amount = null;
    target.tvLifeFee30Amount = null;
    target.tvSubletCount = null;
    target.tvRenewCount = null;
    target.tvRepairCount = null;
    target.tvLeaseCount = null;
    target.tvEvaluateCount = null;
    target.tvScore = null;
    target.tvVacantCount = null;
    target.tvAlreadyAdvanceAmount = null;

    // Listeners are removed through the binder's own references, because the matching activity
    // fields were nulled just above. Each listener captures the activity, so leaving it attached
    // would keep the activity reachable from the view.
    viewWaitSign.setOnClickListener(null);
    viewWaitSign = null;
    viewExpiringContract.setOnClickListener(null);
    viewExpiringContract = null;
    viewUnpaidRentLastThirtyDays.setOnClickListener(null);
    viewUnpaidRentLastThirtyDays = null;
    viewUnpaidRentNextSevenDays.setOnClickListener(null);
    viewUnpaidRentNextSevenDays = null;
    viewUnpaidLifeFeeLastThirtyDays.setOnClickListener(null);
    viewUnpaidLifeFeeLastThirtyDays = null;
    viewUnpaidRefund.setOnClickListener(null);
    viewUnpaidRefund = null;
    viewCheckout.setOnClickListener(null);
    viewCheckout = null;
    viewSublet.setOnClickListener(null);
    viewSublet = null;
    viewRenew.setOnClickListener(null);
    viewRenew = null;
    viewRepair.setOnClickListener(null);
    viewRepair = null;
    viewUrgeFeedback.setOnClickListener(null);
    viewUrgeFeedback = null;
    viewUnreadComments.setOnClickListener(null);
    viewUnreadComments = null;
    viewShareEmptyHouses.setOnClickListener(null);
    viewShareEmptyHouses = null;
    viewPreCollectRent.setOnClickListener(null);
    viewPreCollectRent = null;
    // After this line no field of the binder refers to a view or to the activity.
    viewMonthlyPay.setOnClickListener(null);
    viewMonthlyPay = null;
  }
}
