/*
 * Binds the views of HouseSourceFragment's layout to its fields and wires three click handlers,
 * then undoes all of it in unbind. Each lookup goes through ButterKnife's Utils, which throws
 * IllegalStateException naming the quoted field when a required id is missing, so every id here
 * must exist in the inflated layout. The three clickable views are kept in this object only so
 * that unbind can detach their listeners. Nulling the fragment's fields there leaves it holding no
 * views after unbinding.
 */
package com.bradevik.house.ui.list.view;

import android.view.View;
import android.view.ViewStub;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.HighLightTextView;
import com.bradevik.house.R;

public class HouseSourceFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private HouseSourceFragment target;

  private View backView;

  private View menuView;

  private View refreshTvView;

  @UiThread
  public HouseSourceFragment_ViewBinding(final HouseSourceFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text only feeds the exception message and need not match the Java field name.
    target.companyNameView = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CheckedTextView.class);
    target.companyArrow = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    // Bound without a type check, so companyAnchorView accepts any View.
    target.companyAnchorView = Utils.findRequiredView(source, R.id.flToolbar, "field 'flToolBar'");
    target.rentStatusText = Utils.findRequiredViewAsType(source, R.id.ctvRentStatus, "field 'ctvRentStatus'", HighLightTextView.class);
    target.rentStatusLayout = Utils.findRequiredViewAsType(source, R.id.flRentStatus, "field 'flRentStatus'", FrameLayout.class);
    target.businessStatusText = Utils.findRequiredViewAsType(source, R.id.ctvBusinessStatus, "field 'ctvBusinessStatus'", HighLightTextView.class);
    target.businessStatusLayout = Utils.findRequiredViewAsType(source, R.id.flBusinessStatus, "field 'flBusinessStatus'", FrameLayout.class);
    target.subdistrictText = Utils.findRequiredViewAsType(source, R.id.ctvChooseUnit, "field 'ctvChooseUnit'", HighLightTextView.class);
    target.unitLayout = Utils.findRequiredViewAsType(source, R.id.flChooseUnit, "field 'flChooseUnit'", FrameLayout.class);
    target.moreFilterText = Utils.findRequiredViewAsType(source, R.id.ctvMoreFilter, "field 'ctvMoreFilter'", HighLightTextView.class);
    target.moreFilterLayout = Utils.findRequiredViewAsType(source, R.id.flMoreFilter, "field 'flMoreFilter'", FrameLayout.class);
    target.filterBar = Utils.findRequiredViewAsType(source, R.id.llFilterContainer, "field 'llFilterContainer'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.bltRefreshLayoutX, "field 'swipeRefreshLayout'", BltRefreshLayoutX.class);
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ImageView.class);
    // The back view is stored both in target.bannerView and in backView, and its click calls
    // exitPage.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBackClick'");
    target.bannerView = view;
    backView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitPage();
      }
    });
    target.searchBarStub = Utils.findRequiredViewAsType(source, R.id.viewStubSearch, "field 'viewStubSearch'", ViewStub.class);
    // The menu view becomes target.defaultSearchView, and its click passes the tapped view to
    // target.onClick.
    view = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'onClick'");
    target.defaultSearchView = view;
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerView = Utils.findRequiredView(source, R.id.clRefreshHouse, "field 'clRefreshHouse'");
    target.warningStub = Utils.findRequiredViewAsType(source, R.id.viewStubViolationNotice, "field 'viewStubViolationNotice'", ViewStub.class);
    // Only the listener is bound here: the fragment gets no field for this view, and the click
    // calls onRefreshAllClick.
    view = Utils.findRequiredView(source, R.id.blt_tv_refresh, "method 'showRefreshPopup'");
    refreshTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshAllClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseSourceFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyNameView = null;
    target.companyArrow = null;
    target.companyAnchorView = null;
    target.rentStatusText = null;
    target.rentStatusLayout = null;
    target.businessStatusText = null;
    target.businessStatusLayout = null;
    target.subdistrictText = null;
    target.unitLayout = null;
    target.moreFilterText = null;
    target.moreFilterLayout = null;
    target.filterBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.bannerImage = null;
    target.bannerView = null;
    target.searchBarStub = null;
    target.defaultSearchView = null;
    target.headerView = null;
    target.warningStub = null;

    // Removes the listeners before dropping the references, so taps on views that are still
    // attached no longer reach the fragment.
    backView.setOnClickListener(null);
    backView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    refreshTvView.setOnClickListener(null);
    refreshTvView = null;
  }
}
