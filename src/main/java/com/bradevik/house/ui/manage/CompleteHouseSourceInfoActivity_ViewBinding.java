/*
 * Generated binding that looks up each view of the list screen by id, stores it in the activity's
 * public fields, and clears those fields again in unbind. The tabs array is built from the same
 * two views as waitingDealTab and notNeedDealTab, in that order, which is the order onTabChecked
 * relies on.
 */
package com.bradevik.house.ui.manage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.house.R;

public class CompleteHouseSourceInfoActivity_ViewBinding implements Unbinder {
  private CompleteHouseSourceInfoActivity activity;

  @UiThread
  public CompleteHouseSourceInfoActivity_ViewBinding(CompleteHouseSourceInfoActivity activity) {
    // Uses the window's decor view as root, so the content view must be set before this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CompleteHouseSourceInfoActivity_ViewBinding(CompleteHouseSourceInfoActivity activity,
      View source) {
    this.activity = activity;
    // A missing id makes the lookup throw instead of leaving the field null.
    activity.waitingDealTab = Utils.findRequiredViewAsType(source, R.id.bltTvWaitingDeal, "field 'bltTvWaitingDeal'", BltTextView.class);
    activity.notNeedDealTab = Utils.findRequiredViewAsType(source, R.id.bltTvNotNeedDeal, "field 'bltTvNotNeedDeal'", BltTextView.class);
    activity.tabContainer = Utils.findRequiredViewAsType(source, R.id.llTab, "field 'llTab'", LinearLayout.class);
    activity.housesRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvHouses, "field 'rvHouses'", RecyclerView.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.bltRefreshLayoutX, "field 'bltRefreshLayoutX'", BltRefreshLayoutX.class);
    activity.tabs = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.bltTvWaitingDeal, "field 'tabs'", BltTextView.class), Utils.findRequiredViewAsType(source, R.id.bltTvNotNeedDeal, "field 'tabs'", BltTextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteHouseSourceInfoActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared first, so a second unbind call hits the check above and throws.
    this.activity = null;
    activity.waitingDealTab = null;
    activity.notNeedDealTab = null;
    activity.tabContainer = null;
    activity.housesRecyclerView = null;
    activity.refreshLayout = null;
    activity.tabs = null;
  }
}
