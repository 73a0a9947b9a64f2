/*
 * Binds views from the layout into the fields of UnpaidBillListViewImpl and routes clicks on four
 * views to its onClick. The constructor looks up each required view and casts it, and unbind later
 * clears those fields and the listeners. The bound fields stay null until the constructor has run.
 */
package com.bradevik.bill.ui.list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.HighLightTextView;
import com.bradevik.basic.widgets.ViewPagerEx;
import com.bradevik.bill.R;

public class UnpaidBillListViewImpl_ViewBinding implements Unbinder {
  private UnpaidBillListViewImpl target;

  private View dateRangeClickView;

  private View billItemsClickView;

  private View allUnitsClickView;

  private View urgeRentClickView;

  /**
   * Each required lookup throws when the id is missing or the view has the wrong type, so every
   * assigned field is non-null after this constructor.
   */
  @UiThread
  public UnpaidBillListViewImpl_ViewBinding(final UnpaidBillListViewImpl target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", BltToolbar.class);
    target.dateRangeText = Utils.findRequiredViewAsType(source, R.id.htv_date_range, "field 'mHtvDateRange'", HighLightTextView.class);
    view = Utils.findRequiredView(source, R.id.fl_date_range, "field 'mFlDateRange' and method 'onClick'");
    target.dateRangeContainer = Utils.castView(view, R.id.fl_date_range, "field 'mFlDateRange'", FrameLayout.class);
    dateRangeClickView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a double tap does not toggle a popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.billItemsText = Utils.findRequiredViewAsType(source, R.id.ctv_bill_items, "field 'mCtvBillItems'", HighLightTextView.class);
    view = Utils.findRequiredView(source, R.id.fl_bill_items, "field 'mFlBillItems' and method 'onClick'");
    target.billItemsContainer = Utils.castView(view, R.id.fl_bill_items, "field 'mFlBillItems'", FrameLayout.class);
    billItemsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.unitsText = Utils.findRequiredViewAsType(source, R.id.ctv_all_units, "field 'mCtvAllUnits'", HighLightTextView.class);
    view = Utils.findRequiredView(source, R.id.fl_all_units, "field 'mFlAllUnits' and method 'onClick'");
    target.unitsContainer = Utils.castView(view, R.id.fl_all_units, "field 'mFlAllUnits'", FrameLayout.class);
    allUnitsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.containerTabs = Utils.findRequiredViewAsType(source, R.id.ll_container_tabs, "field 'mLlContainerTabs'", LinearLayout.class);
    target.dataRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", BltRefreshLayoutX.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout_container, "field 'mCoordinatorLayoutContainer'", CoordinatorLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_popup, "field 'mViewPagerPopup'", ViewPagerEx.class);
    target.billAmountText = Utils.findRequiredViewAsType(source, R.id.tv_bill_amount, "field 'mTvBillAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_urge_rent, "field 'mIvUrgeRent' and method 'onClick'");
    // Kept as a plain View because only its visibility and clicks are used.
    target.urgeRentView = view;
    urgeRentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.appBarLayoutView = Utils.findRequiredView(source, R.id.app_bar_layout, "field 'mAppBarLayout'");
    // The order of the arguments fixes the array indices: 0 date range, 1 bill items, 2 units,
    // matching the popup page indices.
    target.popupControllerViews = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.htv_date_range, "field 'mPopupControllerViews'", HighLightTextView.class), Utils.findRequiredViewAsType(source, R.id.ctv_bill_items, "field 'mPopupControllerViews'", HighLightTextView.class), Utils.findRequiredViewAsType(source, R.id.ctv_all_units, "field 'mPopupControllerViews'", HighLightTextView.class));
  }

  /**
   * Clears every bound field and detaches the four click listeners so that the views no longer
   * point back to the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    UnpaidBillListViewImpl target = this.target;
    // A second call throws because the target reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.dateRangeText = null;
    target.dateRangeContainer = null;
    target.billItemsText = null;
    target.billItemsContainer = null;
    target.unitsText = null;
    target.unitsContainer = null;
    target.containerTabs = null;
    target.dataRecyclerView = null;
    target.refreshLayout = null;
    target.coordinatorLayout = null;
    target.viewPager = null;
    target.billAmountText = null;
    target.urgeRentView = null;
    target.appBarLayoutView = null;
    target.popupControllerViews = null;

    dateRangeClickView.setOnClickListener(null);
    dateRangeClickView = null;
    billItemsClickView.setOnClickListener(null);
    billItemsClickView = null;
    allUnitsClickView.setOnClickListener(null);
    allUnitsClickView = null;
    urgeRentClickView.setOnClickListener(null);
    urgeRentClickView = null;
  }
}
