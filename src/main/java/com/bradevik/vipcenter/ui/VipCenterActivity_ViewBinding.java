/*
 * Binds the VIP center activity's views into its fields by resource id and wires four of them to
 * the activity's single onClick handler. The constructor looks up each id under a root view and
 * assigns it to the matching activity field. It also keeps the four clickable views in its own
 * fields, which unbind later uses to detach their listeners before clearing the activity
 * references. A binding instance supports one unbind call, after which it is spent.
 */
package com.bradevik.vipcenter.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.BltVipProgressbar;
import com.bradevik.vipcenter.R;

public class VipCenterActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private VipCenterActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the three view fields
   * below.
   */
  private View ivBgView;

  private View bltTvVipServiceView;

  private View tvCoupsTitleView;

  private View bltTvAllCoupsView;

  @UiThread
  public VipCenterActivity_ViewBinding(VipCenterActivity target) {
    // Searches from the window's decor view, so every id must exist somewhere in the activity's
    // inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the view has another type. A layout change that drops or retypes a view therefore fails at
    // bind time rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    // Clickable views are fetched first as a plain View and then cast for the field, so the same
    // object both fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.ivBg, "field 'ivBg' and method 'onClick'");
    target.levelIcon = Utils.castView(view, R.id.ivBg, "field 'ivBg'", ImageView.class);
    ivBgView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so rapid taps reach onClick once. The activity tells the four views apart by the View
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.levelProgressBar = Utils.findRequiredViewAsType(source, R.id.viewProgress, "field 'viewProgress'", BltVipProgressbar.class);
    target.helpIcon = Utils.findRequiredViewAsType(source, R.id.ivLevelStart, "field 'ivLevelStart'", ImageView.class);
    target.backIcon = Utils.findRequiredViewAsType(source, R.id.ivLevelEnd, "field 'ivLevelEnd'", ImageView.class);
    target.nextLevelText = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bltTvVipService, "field 'bltTvVipService' and method 'onClick'");
    target.serviceUrlText = Utils.castView(view, R.id.bltTvVipService, "field 'bltTvVipService'", BltTextView.class);
    bltTvVipServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.serviceRecycler = Utils.findRequiredViewAsType(source, R.id.rvVipServices, "field 'rvVipServices'", RecyclerView.class);
    target.gradeRecycler = Utils.findRequiredViewAsType(source, R.id.rvImproveGrade, "field 'rvImproveGrade'", RecyclerView.class);
    target.improveTitleText = Utils.findRequiredViewAsType(source, R.id.bltTvUpGrade, "field 'bltTvUpGrade'", BltTextView.class);
    view = Utils.findRequiredView(source, R.id.tvCoupsTitle, "field 'tvCoupsTitle' and method 'onClick'");
    target.ticketTipText = Utils.castView(view, R.id.tvCoupsTitle, "field 'tvCoupsTitle'", TextView.class);
    tvCoupsTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bltTvAllCoups, "field 'bltTvAllCoups' and method 'onClick'");
    target.couponsEntryText = Utils.castView(view, R.id.bltTvAllCoups, "field 'bltTvAllCoups'", BltTextView.class);
    bltTvAllCoupsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.couponsRecycler = Utils.findRequiredViewAsType(source, R.id.rvCoupons, "field 'rvCoupons'", RecyclerView.class);
    // Held as a plain View, so any view type with this id is accepted.
    target.loadingTarget = Utils.findRequiredView(source, R.id.svContainer, "field 'svContainer'");
    target.tvNextLevel = Utils.findRequiredViewAsType(source, R.id.tvNextLevel, "field 'tvNextLevel'", TextView.class);
    target.tvCurrentLevel = Utils.findRequiredViewAsType(source, R.id.tvCurrentLevel, "field 'tvCurrentLevel'", TextView.class);
    target.nextMonthLevelText = Utils.findRequiredViewAsType(source, R.id.tvNextMonthLevel, "field 'tvNextMonthLevel'", TextView.class);
    target.onlineContractTipText = Utils.findRequiredViewAsType(source, R.id.tvMonthCount, "field 'tvMonthCount'", TextView.class);
    target.topStatisticsRecycler = Utils.findRequiredViewAsType(source, R.id.rvTopStatistical, "field 'rvTopStatistical'", RecyclerView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.clMidLevel, "field 'clMidLevel'", ConstraintLayout.class);
    target.tvMidLevel = Utils.findRequiredViewAsType(source, R.id.tvMidLevel, "field 'tvMidLevel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCenterActivity target = this.target;
    // Because target is cleared before the fields are nulled, a second unbind throws here instead
    // of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.levelIcon = null;
    target.levelProgressBar = null;
    target.helpIcon = null;
    target.backIcon = null;
    target.nextLevelText = null;
    target.serviceUrlText = null;
    target.serviceRecycler = null;
    target.gradeRecycler = null;
    target.improveTitleText = null;
    target.ticketTipText = null;
    target.couponsEntryText = null;
    target.couponsRecycler = null;
    target.loadingTarget = null;
    target.tvNextLevel = null;
    target.tvCurrentLevel = null;

    // Listeners are removed so these views no longer hold anonymous classes that reference the
    // activity.
    ivBgView.setOnClickListener(null);
    ivBgView = null;
    bltTvVipServiceView.setOnClickListener(null);
    bltTvVipServiceView = null;
    tvCoupsTitleView.setOnClickListener(null);
    tvCoupsTitleView = null;
    bltTvAllCoupsView.setOnClickListener(null);
    bltTvAllCoupsView = null;
  }
}
