/*
 * Binds the views of RenterEvaluateActivity's layout into the activity's fields and sends clicks
 * on eleven of them to the activity's single onViewClicked handler. The constructor looks up each
 * required view and casts it to its declared class. For clickable views, it also keeps a reference
 * of its own and attaches a debouncing listener. unbind undoes all of this once: it nulls the
 * activity fields, then uses those kept references to remove every listener, so it must not be
 * called twice.
 */
package com.bradevik.comment.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.HighLightTextView;
import com.bradevik.basic.widgets.ViewPagerEx;
import com.bradevik.basic.widgets.xtablayout.XTabLayout;
import com.bradevik.comment.R;

public class RenterEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here marks the bindings as already
   * cleared, which is what makes a second unbind call throw.
   */
  private RenterEvaluateActivity activity;

  /**
   * Each View field below keeps its own reference to a clickable view, so unbind can still remove
   * its click listener after the matching activity field has been set to null.
   */
  private View ivBackView;

  private View typeCurrentView;

  private View typeAllView;

  private View ivEvaluateSearchView;

  private View htvReplyStatusView;

  private View flReplyStatusView;

  private View htvEvaluateTypeView;

  private View flEvaluateTypeView;

  private View tvBadEvaluateView;

  private View tvCenterEvaluateView;

  private View tvGoodEvaluateView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  @UiThread
  public RenterEvaluateActivity_ViewBinding(RenterEvaluateActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws when the id is missing from the given view tree, or, for the cast
   * variants, when the view is not of the stated class; the quoted text only feeds that error
   * message.
   */
  @UiThread
  public RenterEvaluateActivity_ViewBinding(final RenterEvaluateActivity activity, View view) {
    this.activity = activity;

    View view1;
    // The same view serves both as a bound activity field and as a click target, so it is looked
    // up once, cast, stored, then given its listener.
    view1 = Utils.findRequiredView(view, R.id.ivBack, "field 'mIvBack' and method 'onViewClicked'");
    activity.backButton = Utils.castView(view1, R.id.ivBack, "field 'mIvBack'", ImageView.class);
    ivBackView = view1;
    // All eleven listeners forward to onViewClicked and pass the clicked view, so one handler
    // serves every target; the debouncing base class collapses rapid repeated taps into one
    // doClick call.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.type_current, "field 'mTypeCurrent' and method 'onViewClicked'");
    activity.allAgencyButton = Utils.castView(view1, R.id.type_current, "field 'mTypeCurrent'", RadioButton.class);
    typeCurrentView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.type_all, "field 'mTypeAll' and method 'onViewClicked'");
    activity.directAgencyButton = Utils.castView(view1, R.id.type_all, "field 'mTypeAll'", RadioButton.class);
    typeAllView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    // These views get no click listener, so only the typed field is assigned and no View reference
    // is kept for unbind.
    activity.filterContainerV = Utils.findRequiredViewAsType(view, R.id.title_fbl, "field 'mTitleFbl'", FrameLayout.class);
    activity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout_evaluate, "field 'mTabLayoutEvaluate'", XTabLayout.class);
    activity.viewPager = Utils.findRequiredViewAsType(view, R.id.vp_evaluate, "field 'mVpEvaluate'", ViewPagerEx.class);
    view1 = Utils.findRequiredView(view, R.id.iv_evaluate_serch, "field 'mIvEvaluateSerch' and method 'onViewClicked'");
    activity.searchIcon = Utils.castView(view1, R.id.iv_evaluate_serch, "field 'mIvEvaluateSerch'", ImageView.class);
    ivEvaluateSearchView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.htv_reply_status, "field 'mHtvReplyStatus' and method 'onViewClicked'");
    activity.statusFilterText = Utils.castView(view1, R.id.htv_reply_status, "field 'mHtvReplyStatus'", HighLightTextView.class);
    htvReplyStatusView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.fl_reply_status, "field 'mFlReplyStatus' and method 'onViewClicked'");
    activity.backImage = Utils.castView(view1, R.id.fl_reply_status, "field 'mFlReplyStatus'", FrameLayout.class);
    flReplyStatusView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.htv_evaluate_type, "field 'mHtvEvaluateType' and method 'onViewClicked'");
    activity.typeFilterText = Utils.castView(view1, R.id.htv_evaluate_type, "field 'mHtvEvaluateType'", HighLightTextView.class);
    htvEvaluateTypeView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.fl_evaluate_type, "field 'mFlEvaluateType' and method 'onViewClicked'");
    activity.filterContainerC = Utils.castView(view1, R.id.fl_evaluate_type, "field 'mFlEvaluateType'", FrameLayout.class);
    flEvaluateTypeView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.tv_bad_evaluate, "field 'mTvBadEvaluate' and method 'onViewClicked'");
    activity.filterTextThree = Utils.castView(view1, R.id.tv_bad_evaluate, "field 'mTvBadEvaluate'", TextView.class);
    tvBadEvaluateView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.tv_center_evaluate, "field 'mTvCenterEvaluate' and method 'onViewClicked'");
    activity.filterTextTwo = Utils.castView(view1, R.id.tv_center_evaluate, "field 'mTvCenterEvaluate'", TextView.class);
    tvCenterEvaluateView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.tv_good_evaluate, "field 'mTvGoodEvaluate' and method 'onViewClicked'");
    activity.filterTextOne = Utils.castView(view1, R.id.tv_good_evaluate, "field 'mTvGoodEvaluate'", TextView.class);
    tvGoodEvaluateView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    // Like the other views without listeners, the filter panel and its pager only need their
    // fields cleared in unbind, not a listener removed.
    activity.filterPanel = Utils.findRequiredViewAsType(view, R.id.cl_filter_value, "field 'mClFilterValue'", ConstraintLayout.class);
    activity.filterPager = Utils.findRequiredViewAsType(view, R.id.vp_evaluate_window, "field 'mVpEvaluateWindow'", ViewPagerEx.class);
  }

  /**
   * Tears down in a fixed order: the guard throws on a second call, the activity reference is
   * dropped, every bound activity field is nulled, then each stored clickable view loses its
   * listener and its reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    RenterEvaluateActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.backButton = null;
    activity.allAgencyButton = null;
    activity.directAgencyButton = null;
    activity.filterContainerV = null;
    activity.tabLayout = null;
    activity.viewPager = null;
    activity.searchIcon = null;
    activity.statusFilterText = null;
    activity.backImage = null;
    activity.typeFilterText = null;
    activity.filterContainerC = null;
    activity.filterTextThree = null;
    activity.filterTextTwo = null;
    activity.filterTextOne = null;
    activity.filterPanel = null;
    activity.filterPager = null;

    // Uses this class's own view references because the activity fields were cleared above;
    // removing the listener also drops the anonymous listener's hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    typeCurrentView.setOnClickListener(null);
    typeCurrentView = null;
    typeAllView.setOnClickListener(null);
    typeAllView = null;
    ivEvaluateSearchView.setOnClickListener(null);
    ivEvaluateSearchView = null;
    htvReplyStatusView.setOnClickListener(null);
    htvReplyStatusView = null;
    flReplyStatusView.setOnClickListener(null);
    flReplyStatusView = null;
    htvEvaluateTypeView.setOnClickListener(null);
    htvEvaluateTypeView = null;
    flEvaluateTypeView.setOnClickListener(null);
    flEvaluateTypeView = null;
    tvBadEvaluateView.setOnClickListener(null);
    tvBadEvaluateView = null;
    tvCenterEvaluateView.setOnClickListener(null);
    tvCenterEvaluateView = null;
    tvGoodEvaluateView.setOnClickListener(null);
    tvGoodEvaluateView = null;
  }
}
