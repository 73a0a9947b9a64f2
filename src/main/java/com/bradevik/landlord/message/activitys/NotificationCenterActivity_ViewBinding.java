/*
 * Binds the notification-center screen's views to its activity by resource id within a root view.
 * Each clickable view is cast to BltTextView, stored in an activity field and given a click
 * listener that forwards to the activity's single onViewClicked method. Most entries also have a
 * companion plain view stored on the activity. Every clickable view is kept in a private field
 * here so that unbind can detach its listener. The constructor does all the binding at once, and
 * unbind undoes it; a second call to unbind throws because the target has already been cleared.
 */
package com.bradevik.landlord.message.activitys;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;

public class NotificationCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared first in unbind, so null
   * here means the bindings were already released.
   */
  private NotificationCenterActivity target;

  /**
   * This field and the View fields below hold each clickable view only so unbind can remove its
   * listener; the activity never sees them.
   */
  private View moneyInfoAccountButton;

  private View checkoutButton;

  private View subletButton;

  private View renewButton;

  private View repairButton;

  private View urgeFeedbackButton;

  private View expiringLeaseButton;

  private View commentButton;

  private View preCollectRentButton;

  private View meterOfflineButton;

  private View abnormalMeterButton;

  private View meterAbnormalOfflineButton;

  private View lifePaymentButton;

  @UiThread
  public NotificationCenterActivity_ViewBinding(NotificationCenterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // inflated, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationCenterActivity_ViewBinding(final NotificationCenterActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view in turn; each block reads it right after assigning it, so the
    // order inside a block matters.
    View view;
    // findRequiredView throws IllegalStateException carrying the description string if the id is
    // absent, so a layout missing any of these ids fails here rather than at a later use.
    view = Utils.findRequiredView(source, R.id.bltTvMoneyInfoAccount, "field 'bltTvMoneyInfoAccount' and method 'onViewClicked'");
    // castView throws if the found view is not a BltTextView, so the layout type and the field
    // type must agree.
    target.moneyInfoText = Utils.castView(view, R.id.bltTvMoneyInfoAccount, "field 'bltTvMoneyInfoAccount'", BltTextView.class);
    moneyInfoAccountButton = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target is the final constructor parameter captured by the listener; every button shares
        // this handler, so onViewClicked must tell them apart by the clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    // Plain companion views are only looked up and stored; they get no listener, so unbind just
    // nulls the activity field.
    target.moneyInfoView = Utils.findRequiredView(source, R.id.viewMoneyInfoAccount, "field 'viewMoneyInfoAccount'");
    view = Utils.findRequiredView(source, R.id.bltTvCheckout, "field 'bltTvCheckout' and method 'onViewClicked'");
    target.checkoutText = Utils.castView(view, R.id.bltTvCheckout, "field 'bltTvCheckout'", BltTextView.class);
    checkoutButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.checkoutView = Utils.findRequiredView(source, R.id.viewCheckout, "field 'viewCheckout'");
    view = Utils.findRequiredView(source, R.id.bltTvSublet, "field 'bltTvSublet' and method 'onViewClicked'");
    target.subletText = Utils.castView(view, R.id.bltTvSublet, "field 'bltTvSublet'", BltTextView.class);
    subletButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.subletView = Utils.findRequiredView(source, R.id.viewSublet, "field 'viewSublet'");
    view = Utils.findRequiredView(source, R.id.bltTvRenew, "field 'bltTvRenew' and method 'onViewClicked'");
    target.renewText = Utils.castView(view, R.id.bltTvRenew, "field 'bltTvRenew'", BltTextView.class);
    renewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.renewView = Utils.findRequiredView(source, R.id.viewRenew, "field 'viewRenew'");
    view = Utils.findRequiredView(source, R.id.bltTvRepair, "field 'bltTvRepair' and method 'onViewClicked'");
    target.repairText = Utils.castView(view, R.id.bltTvRepair, "field 'bltTvRepair'", BltTextView.class);
    repairButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.repairView = Utils.findRequiredView(source, R.id.viewRepair, "field 'viewRepair'");
    view = Utils.findRequiredView(source, R.id.bltTvUrgeFeedback, "field 'bltTvUrgeFeedback' and method 'onViewClicked'");
    target.urgeFeedbackText = Utils.castView(view, R.id.bltTvUrgeFeedback, "field 'bltTvUrgeFeedback'", BltTextView.class);
    urgeFeedbackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.urgeFeedbackView = Utils.findRequiredView(source, R.id.viewUrgeFeedback, "field 'viewUrgeFeedback'");
    view = Utils.findRequiredView(source, R.id.bltTvExpiringLease, "field 'bltTvExpiringLease' and method 'onViewClicked'");
    target.lifePaymentText = Utils.castView(view, R.id.bltTvExpiringLease, "field 'bltTvExpiringLease'", BltTextView.class);
    expiringLeaseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.expiringLeaseView = Utils.findRequiredView(source, R.id.viewExpiringLease, "field 'viewExpiringLease'");
    view = Utils.findRequiredView(source, R.id.bltTvComment, "field 'bltTvComment' and method 'onViewClicked'");
    target.expiringLeaseText = Utils.castView(view, R.id.bltTvComment, "field 'bltTvComment'", BltTextView.class);
    commentButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.commentView = Utils.findRequiredView(source, R.id.viewComment, "field 'viewComment'");
    view = Utils.findRequiredView(source, R.id.bltTvPreCollectRent, "field 'bltTvPreCollectRent' and method 'onViewClicked'");
    target.commentText = Utils.castView(view, R.id.bltTvPreCollectRent, "field 'bltTvPreCollectRent'", BltTextView.class);
    preCollectRentButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.preCollectRentView = Utils.findRequiredView(source, R.id.viewPreCollectRent, "field 'viewPreCollectRent'");
    view = Utils.findRequiredView(source, R.id.bltTvMeterOffline, "field 'bltTvMeterOffline' and method 'onViewClicked'");
    target.preCollectRentText = Utils.castView(view, R.id.bltTvMeterOffline, "field 'bltTvMeterOffline'", BltTextView.class);
    meterOfflineButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.meterOfflineView = Utils.findRequiredView(source, R.id.viewMeterOffline, "field 'viewMeterOffline'");
    // From this entry on, the clickable views have no companion view lookup.
    view = Utils.findRequiredView(source, R.id.bltTvAbnormalMeter, "field 'bltTvAbnormalMeter' and method 'onViewClicked'");
    target.meterOfflineText = Utils.castView(view, R.id.bltTvAbnormalMeter, "field 'bltTvAbnormalMeter'", BltTextView.class);
    abnormalMeterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bltTvMeterAbnormalOffline, "field 'bltTvMeterAbnormalOffline' and method 'onViewClicked'");
    target.abnormalMeterText = Utils.castView(view, R.id.bltTvMeterAbnormalOffline, "field 'bltTvMeterAbnormalOffline'", BltTextView.class);
    meterAbnormalOfflineButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The description names only the method, so this view gets a listener but is not stored in any
    // activity field; only the private field below keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.bltTvLifePayment, "method 'onViewClicked'");
    lifePaymentButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears the bound activity fields and detaches every listener; it must run at most once per
   * binder.
   */
  @Override
  @CallSuper
  public void unbind() {
    NotificationCenterActivity target = this.target;
    // A second unbind finds target null and fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released so any later unbind call hits the check above.
    this.target = null;

    // Nulling the activity's fields stops the activity from holding on to the view hierarchy after
    // unbinding.
    target.moneyInfoText = null;
    target.moneyInfoView = null;
    target.checkoutText = null;
    target.checkoutView = null;
    target.subletText = null;
    target.subletView = null;
    target.renewText = null;
    target.renewView = null;
    target.repairText = null;
    target.repairView = null;
    target.urgeFeedbackText = null;
    target.urgeFeedbackView = null;
    target.lifePaymentText = null;
    target.expiringLeaseView = null;
    target.expiringLeaseText = null;
    target.commentView = null;
    target.commentText = null;
    target.preCollectRentView = null;
    target.preCollectRentText = null;
    target.meterOfflineView = null;
    target.meterOfflineText = null;
    target.abnormalMeterText = null;

    // The anonymous listeners capture the activity, so removing them drops each view's reference
    // back to it; the private field is then nulled as well.
    moneyInfoAccountButton.setOnClickListener(null);
    moneyInfoAccountButton = null;
    checkoutButton.setOnClickListener(null);
    checkoutButton = null;
    subletButton.setOnClickListener(null);
    subletButton = null;
    renewButton.setOnClickListener(null);
    renewButton = null;
    repairButton.setOnClickListener(null);
    repairButton = null;
    urgeFeedbackButton.setOnClickListener(null);
    urgeFeedbackButton = null;
    expiringLeaseButton.setOnClickListener(null);
    expiringLeaseButton = null;
    commentButton.setOnClickListener(null);
    commentButton = null;
    preCollectRentButton.setOnClickListener(null);
    preCollectRentButton = null;
    meterOfflineButton.setOnClickListener(null);
    meterOfflineButton = null;
    abnormalMeterButton.setOnClickListener(null);
    abnormalMeterButton = null;
    meterAbnormalOfflineButton.setOnClickListener(null);
    meterAbnormalOfflineButton = null;
    lifePaymentButton.setOnClickListener(null);
    lifePaymentButton = null;
  }
}
