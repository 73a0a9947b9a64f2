/*
 * Connects a HouseSourceFragment to its inflated view tree. The constructor looks up each required
 * view by id, stores it in the fragment's field, and attaches debounced click listeners that call
 * onBackClick and onRefresh. unbind undoes this by nulling the fragment's fields, removing both
 * listeners and dropping the target. It must therefore run after the constructor and only once.
 */
package com.bradevik.landlord.main.fragment.housesource.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;
import com.bradevik.landlord.widget.HighLightTextView;

public class HouseSourceFragment_ViewBinding<T extends HouseSourceFragment> implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * The clickable views are kept separately so unbind can detach their listeners after the
   * fragment's own fields have been nulled.
   */
  private View llBackView;

  private View ivRefreshView;

  @UiThread
  public HouseSourceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has another type, so the layout must contain every one of these ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CheckedTextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.flToolBar = Utils.findRequiredViewAsType(source, R.id.fl_tool_bar, "field 'flToolBar'", FrameLayout.class);
    target.ctvRentStatus = Utils.findRequiredViewAsType(source, R.id.ctv_rent_status, "field 'ctvRentStatus'", HighLightTextView.class);
    target.flRentStatus = Utils.findRequiredViewAsType(source, R.id.fl_rent_status, "field 'flRentStatus'", FrameLayout.class);
    target.ctvBusinessStatus = Utils.findRequiredViewAsType(source, R.id.ctv_business_status, "field 'ctvBusinessStatus'", HighLightTextView.class);
    target.flBusinessStatus = Utils.findRequiredViewAsType(source, R.id.fl_business_status, "field 'flBusinessStatus'", FrameLayout.class);
    target.ctvChooseUnit = Utils.findRequiredViewAsType(source, R.id.ctv_choose_unit, "field 'ctvChooseUnit'", HighLightTextView.class);
    target.flChooseUnit = Utils.findRequiredViewAsType(source, R.id.fl_choose_unit, "field 'flChooseUnit'", FrameLayout.class);
    target.ctvMoreFilter = Utils.findRequiredViewAsType(source, R.id.ctv_more_filter, "field 'ctvMoreFilter'", HighLightTextView.class);
    target.flMoreFilter = Utils.findRequiredViewAsType(source, R.id.fl_more_filter, "field 'flMoreFilter'", FrameLayout.class);
    target.llFilterContainer = Utils.findRequiredViewAsType(source, R.id.ll_filter_container, "field 'llFilterContainer'", LinearLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewStubSearch = Utils.findRequiredViewAsType(source, R.id.view_stub_search, "field 'viewStubSearch'", ViewStub.class);
    // llBack is stored as a plain View, so any view type works there; iv_refresh instead goes
    // through castView and must be an ImageView.
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onBackClick'");
    target.llBack = view;
    llBackView = view;
    // The debouncing listener drops a repeat click that arrives before its posted re-enable runs,
    // so a quick double tap calls onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onRefresh'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivSearch = null;
    target.flToolBar = null;
    target.ctvRentStatus = null;
    target.flRentStatus = null;
    target.ctvBusinessStatus = null;
    target.flBusinessStatus = null;
    target.ctvChooseUnit = null;
    target.flChooseUnit = null;
    target.ctvMoreFilter = null;
    target.flMoreFilter = null;
    target.llFilterContainer = null;
    target.rvData = null;
    target.swipeRefreshLayout = null;
    target.viewStubSearch = null;
    target.llBack = null;
    target.ivRefresh = null;

    // Listeners are removed so the views stop referencing the fragment through the anonymous
    // listener objects.
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;

    this.target = null;
  }
}
