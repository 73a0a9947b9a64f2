/*
 * Wires an add-room screen's widgets to the fields of an AddRoomViewImpl and routes six clickable
 * views to its single onClick(View) method. The constructor looks up every view under the given
 * source view by resource id, and a missing id or a view of the wrong class makes that lookup
 * throw, so the layout and this class must change together. Each view that gets a click handler is
 * also kept in a field of this object, because unbind must detach those listeners even where the
 * target has no field for the view. unbind clears everything once and refuses a second call.
 */
package com.bradevik.house.ui.room;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.house.R;

public class AddRoomViewImpl_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here is what marks the bindings as already
   * cleared.
   */
  private AddRoomViewImpl target;

  /**
   * Each of these six fields holds a view whose click listener this binding installed, so unbind
   * can remove it. Three of them (start-look time, key location and add linkman) are bound only
   * for the click and have no field on the target.
   */
  private View viewOrientation;

  private View viewChooseLinkman;

  private View viewEditFees;

  private View viewStartLookTime;

  private View viewKeyLocation;

  private View viewAddLinkman;

  @UiThread
  public AddRoomViewImpl_ViewBinding(AddRoomViewImpl target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    target.houseInfoLayout = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_sub_label, "field 'tvSubLabel'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.tv_room_detail_label, "field 'tvRoomDetailLabel'", TextView.class);
    target.roomDetailView = Utils.findRequiredViewAsType(source, R.id.tv_room_detail, "field 'tvRoomDetail'", TextView.class);
    target.roomNameInput = Utils.findRequiredViewAsType(source, R.id.etRoomNameAlias, "field 'etRoomAlias'", EditText.class);
    target.rentAreaInput = Utils.findRequiredViewAsType(source, R.id.etArea, "field 'etArea'", EditText.class);
    // Looked up once as a plain View so that the same instance can be cast into the target field,
    // kept for unbind and given a listener. The description string appears only in the error
    // message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.bltTvOrientation, "field 'tvTowards' and method 'onClick'");
    target.directionView = Utils.castView(view, R.id.bltTvOrientation, "field 'tvTowards'", TextView.class);
    viewOrientation = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks before they reach
    // doClick, so a quick double tap does not run onClick twice for one intended click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.monthRentInput = Utils.findRequiredViewAsType(source, R.id.etRent, "field 'etRent'", EditText.class);
    target.headerTitleView = Utils.findRequiredViewAsType(source, R.id.tvRoomName, "field 'tvRoomName'", TextView.class);
    // The not-rent and has-rent toggles are bound here as single fields and again below inside
    // rentStatusButtons, so both kinds of reference point at the same two view objects.
    target.lookableCheckView = Utils.findRequiredViewAsType(source, R.id.bltTvNotRent, "field 'bltTvNotRent'", BltTextView.class);
    target.rentedCheckView = Utils.findRequiredViewAsType(source, R.id.bltTvHasRent, "field 'bltTvHasRent'", BltTextView.class);
    target.startLookTimeView = Utils.findRequiredViewAsType(source, R.id.tvStartLookTime, "field 'mTvStartLookValue'", TextView.class);
    target.keyLocation = Utils.findRequiredViewAsType(source, R.id.tvKeyLocation, "field 'mTvKeyLocationValue'", TextView.class);
    target.lookableInfoLayout = Utils.findRequiredView(source, R.id.llStartLookTimeAndKeyLocation, "field 'llStartLookTimeAndKeyLocation'");
    target.linkmanLayout = Utils.findRequiredView(source, R.id.llLinkman, "field 'llLinkman'");
    target.bargainContainer = Utils.findRequiredView(source, R.id.svContainer, "field 'svContainer'");
    view = Utils.findRequiredView(source, R.id.bltTvChooseLinkman, "field 'bltTvChooseLinkman' and method 'onClick'");
    target.linkmanText = Utils.castView(view, R.id.bltTvChooseLinkman, "field 'bltTvChooseLinkman'", TextView.class);
    viewChooseLinkman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bargainLayout = Utils.findRequiredView(source, R.id.clRentMaxDiff, "field 'clRentMaxDiff'");
    // Field names and ids differ here. divider receives the fixed-fees container clFixedFees,
    // tvShortRentInput receives the rent-max-diff text, and bargainLabel below receives the
    // edit-fees button.
    target.divider = Utils.findRequiredView(source, R.id.clFixedFees, "field 'clFixedFees'");
    target.tvShortRentInput = Utils.findRequiredViewAsType(source, R.id.tvRentMaxDiff, "field 'tvRentMaxDiff'", TextView.class);
    target.bargainTipsView = Utils.findRequiredViewAsType(source, R.id.tvRentMaxDiffTips, "field 'tvRentMaxDiffTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bltTvEditFees, "field 'bltTvEditFees' and method 'onClick'");
    target.bargainLabel = Utils.castView(view, R.id.bltTvEditFees, "field 'bltTvEditFees'", TextView.class);
    viewEditFees = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.feeRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvFixedFees, "field 'rvFixedFees'", RecyclerView.class);
    target.shortRentInput = Utils.findRequiredViewAsType(source, R.id.etShortRent, "field 'etShortRent'", EditText.class);
    // These three views only forward clicks. Their fields in this class exist solely so that
    // unbind can clear the listeners.
    view = Utils.findRequiredView(source, R.id.llStartLookTime, "method 'onClick'");
    viewStartLookTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llKeyLocation, "method 'onClick'");
    viewKeyLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bltTvAddLinkman, "method 'onClick'");
    viewAddLinkman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The array holds has-rent first and not-rent second, so index 0 is bltTvHasRent and index 1
    // is bltTvNotRent for any code that indexes it.
    target.rentStatusButtons = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.bltTvHasRent, "field 'viewRentStatus'", BltTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.bltTvNotRent, "field 'viewRentStatus'", BltTextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRoomViewImpl target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently, because target was
    // already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding is already marked dead even if a later step
    // throws.
    this.target = null;

    target.toolbar = null;
    target.houseInfoLayout = null;
    target.titleView = null;
    target.addressView = null;
    target.subtitleView = null;
    target.roomDetailView = null;
    target.roomNameInput = null;
    target.rentAreaInput = null;
    target.directionView = null;
    target.monthRentInput = null;
    target.headerTitleView = null;
    target.lookableCheckView = null;
    target.rentedCheckView = null;
    target.startLookTimeView = null;
    target.keyLocation = null;
    target.lookableInfoLayout = null;
    target.linkmanLayout = null;
    target.bargainContainer = null;
    target.linkmanText = null;
    target.bargainLayout = null;
    target.divider = null;
    target.tvShortRentInput = null;
    target.bargainTipsView = null;
    target.bargainLabel = null;
    target.feeRecyclerView = null;
    target.shortRentInput = null;
    target.rentStatusButtons = null;

    // Listeners are removed from the views themselves so that the anonymous listeners, which
    // capture target, stop holding the target through views that may outlive it.
    viewOrientation.setOnClickListener(null);
    viewOrientation = null;
    viewChooseLinkman.setOnClickListener(null);
    viewChooseLinkman = null;
    viewEditFees.setOnClickListener(null);
    viewEditFees = null;
    viewStartLookTime.setOnClickListener(null);
    viewStartLookTime = null;
    viewKeyLocation.setOnClickListener(null);
    viewKeyLocation = null;
    viewAddLinkman.setOnClickListener(null);
    viewAddLinkman = null;
  }
}
