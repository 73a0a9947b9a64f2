/*
 * Binds AgreementListViewImpl's public view fields to views in the inflated layout and attaches
 * click listeners to the three header tab frames, which open the sort, status and date popups. The
 * constructor looks up each required view by id, fails on a missing or wrongly typed one, and
 * groups the three tab texts into tabTextViews. unbind reverses the work once: it sets every
 * target field to null and removes the click listeners, and a second call throws.
 */
package com.bradevik.application.agreement.list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.application.R;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.HighLightTextView;
import com.bradevik.basic.widgets.ViewPagerEx;

public class AgreementListViewImpl_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, and a null value marks the bindings as already released.
   */
  private AgreementListViewImpl target;

  /**
   * Kept only so unbind can remove this view's click listener; the two fields below serve the same
   * purpose.
   */
  private View sortWayClickView;

  private View agreementStatusClickView;

  private View dateRangeClickView;

  @UiThread
  public AgreementListViewImpl_ViewBinding(final AgreementListViewImpl target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not of the given class; the quoted names appear
    // only in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", BltToolbar.class);
    target.sortWayTextView = Utils.findRequiredViewAsType(source, R.id.ctv_sort_way, "field 'mCtvSortWay'", HighLightTextView.class);
    // The same frame view is stored as a field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.fl_sort_way, "field 'mFlSortWay' and method 'showSortPopup'");
    target.sortWayLayout = Utils.castView(view, R.id.fl_sort_way, "field 'mFlSortWay'", FrameLayout.class);
    sortWayClickView = view;
    // The debouncing listener filters rapid repeat taps, so one tap toggles the popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSortPopup();
      }
    });
    target.agreementStatusTextView = Utils.findRequiredViewAsType(source, R.id.ctv_agreement_status, "field 'mCtvAgreementStatus'", HighLightTextView.class);
    view = Utils.findRequiredView(source, R.id.fl_agreement_status, "field 'mFlAgreementStatus' and method 'showAgreementStatusPopup'");
    target.agreementStatusLayout = Utils.castView(view, R.id.fl_agreement_status, "field 'mFlAgreementStatus'", FrameLayout.class);
    agreementStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showStatusPopup();
      }
    });
    target.dateRangeTextView = Utils.findRequiredViewAsType(source, R.id.ctv_data_range, "field 'mCtvDataRange'", HighLightTextView.class);
    view = Utils.findRequiredView(source, R.id.fl_data_range, "field 'mFlDataRange' and method 'showDatePopup'");
    target.dateRangeLayout = Utils.castView(view, R.id.fl_data_range, "field 'mFlDataRange'", FrameLayout.class);
    dateRangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDatePopup();
      }
    });
    target.containerTabs = Utils.findRequiredViewAsType(source, R.id.ll_container_tabs, "field 'mLlContainerTabs'", LinearLayout.class);
    target.agreementsRecycler = Utils.findRequiredViewAsType(source, R.id.rv_agreements, "field 'mRvAgreements'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.blt_refresh_layout, "field 'mBltRefreshLayout'", BltRefreshLayoutX.class);
    target.popupViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_popup, "field 'mViewPagerPopup'", ViewPagerEx.class);
    // The order sort, status, date sets the indexes used by setTabChecked. arrayFilteringNull
    // drops null entries, although every lookup here is required.
    target.tabTextViews = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.ctv_sort_way, "field 'mHighLightTextViews'", HighLightTextView.class), Utils.findRequiredViewAsType(source, R.id.ctv_agreement_status, "field 'mHighLightTextViews'", HighLightTextView.class), Utils.findRequiredViewAsType(source, R.id.ctv_data_range, "field 'mHighLightTextViews'", HighLightTextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementListViewImpl target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.sortWayTextView = null;
    target.sortWayLayout = null;
    target.agreementStatusTextView = null;
    target.agreementStatusLayout = null;
    target.dateRangeTextView = null;
    target.dateRangeLayout = null;
    target.containerTabs = null;
    target.agreementsRecycler = null;
    target.refreshLayout = null;
    target.popupViewPager = null;
    target.tabTextViews = null;

    // Removing the listeners stops the frames from calling into the target after unbind.
    sortWayClickView.setOnClickListener(null);
    sortWayClickView = null;
    agreementStatusClickView.setOnClickListener(null);
    agreementStatusClickView = null;
    dateRangeClickView.setOnClickListener(null);
    dateRangeClickView = null;
  }
}
