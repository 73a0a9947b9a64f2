/*
 * Connects the meter share-way screen's layout to its activity. The constructor looks up each
 * required view by id and stores it in the activity's fields. It also sends taps on seven of those
 * views to the activity's single onViewClicked method, which receives the tapped view. The
 * clickable views are kept in this object's own fields so that unbind can detach their listeners
 * later. Lookups start from the window's decor view, so construction has to come after the
 * activity's content view is set. unbind may run only once, and afterwards all of the activity's
 * bound fields are null.
 */
package com.bradevik.landlord.device.meter.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.landlord.R;

public class MeterShareWayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind; a null value marks the binding as already cleared.
   */
  private MeterShareWayActivity target;

  /**
   * These clickable views are kept here only so unbind can remove their listeners; the activity
   * gets its own typed references.
   */
  private View viewShareWayPeople;

  private View viewShareWayHouse;

  private View viewShareWayCustom;

  private View viewShareTotal;

  private View viewShareIndependent;

  private View viewShareSubmit;

  private View viewModifyPeople;

  @UiThread
  public MeterShareWayActivity_ViewBinding(MeterShareWayActivity target) {
    // The decor view is the search root, so each id is looked up anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeterShareWayActivity_ViewBinding(final MeterShareWayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted text only feeds
    // that exception's message, so its names need not match the activity's fields.
    view = Utils.findRequiredView(source, R.id.tv_share_way_people, "field 'mTvShareWayPeople' and method 'onViewClicked'");
    // castView throws on a type mismatch rather than returning null.
    target.peopleWayText = Utils.castView(view, R.id.tv_share_way_people, "field 'mTvShareWayPeople'", BltTextView.class);
    this.viewShareWayPeople = view;
    // All seven listeners call the same onViewClicked, so the activity tells the buttons apart
    // only by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_way_house, "field 'mTvShareWayHouse' and method 'onViewClicked'");
    target.houseWayText = Utils.castView(view, R.id.tv_share_way_house, "field 'mTvShareWayHouse'", BltTextView.class);
    this.viewShareWayHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_way_custom, "field 'mTvShareWayCustom' and method 'onViewClicked'");
    target.customWayText = Utils.castView(view, R.id.tv_share_way_custom, "field 'mTvShareWayCustom'", BltTextView.class);
    this.viewShareWayCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one step.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.ll_share_way_button, "field 'mLlShareWayButton'", LinearLayout.class);
    target.shareRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_meter_share_way, "field 'mRvMeterShareWay'", RecyclerView.class);
    // The toolbar id comes from the caldavan module's R, not this module's.
    target.mToolbar = Utils.findRequiredViewAsType(source, com.bradevik.caldavan.R.id.toolbar, "field 'mToolbar'", BltToolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_share_total, "field 'mTvShareTotal' and method 'onViewClicked'");
    target.totalCircuitTab = Utils.castView(view, R.id.tv_share_total, "field 'mTvShareTotal'", BltTextView.class);
    this.viewShareTotal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_independent, "field 'mTvShareIndependent' and method 'onViewClicked'");
    target.independentCircuitTab = Utils.castView(view, R.id.tv_share_independent, "field 'mTvShareIndependent'", BltTextView.class);
    this.viewShareIndependent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so no type check is made for it.
    target.dividerView = Utils.findRequiredView(source, R.id.view_divider1, "field 'mViewDivider1'");
    target.loadingSpacer = Utils.findRequiredViewAsType(source, R.id.meter_share_spacer, "field 'mMeterShareSpacer'", Space.class);
    // The submit view is stored in shareIndependentText, and its taps go to the same handler as
    // the tabs.
    view = Utils.findRequiredView(source, R.id.tv_share_submit, "field 'mTvShareSubmit' and method 'onViewClicked'");
    target.shareIndependentText = Utils.castView(view, R.id.tv_share_submit, "field 'mTvShareSubmit'", BltTextView.class);
    this.viewShareSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_people, "field 'mTvModifyPeople' and method 'onViewClicked'");
    target.modifyPeopleText = Utils.castView(view, R.id.tv_modify_people, "field 'mTvModifyPeople'", BltTextView.class);
    this.viewModifyPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeterShareWayActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected while the activity object lives
    // on; any code that reads these fields after unbind gets null.
    target.peopleWayText = null;
    target.houseWayText = null;
    target.customWayText = null;
    target.contentLayout = null;
    target.shareRecyclerView = null;
    target.mToolbar = null;
    target.totalCircuitTab = null;
    target.independentCircuitTab = null;
    target.dividerView = null;
    target.loadingSpacer = null;
    target.modifyPeopleText = null;
    target.shareIndependentText = null;

    // The listeners are removed because each anonymous class captures the activity, which would
    // otherwise stay reachable from the views.
    viewShareWayPeople.setOnClickListener(null);
    viewShareWayPeople = null;
    viewShareWayHouse.setOnClickListener(null);
    viewShareWayHouse = null;
    viewShareWayCustom.setOnClickListener(null);
    viewShareWayCustom = null;
    viewShareTotal.setOnClickListener(null);
    viewShareTotal = null;
    viewShareIndependent.setOnClickListener(null);
    viewShareIndependent = null;
    viewShareSubmit.setOnClickListener(null);
    viewShareSubmit = null;
    viewModifyPeople.setOnClickListener(null);
    viewModifyPeople = null;
  }
}
