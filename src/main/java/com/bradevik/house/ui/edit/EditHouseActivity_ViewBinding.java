package com.bradevik.house.ui.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.house.R;

/**
 * Binds EditHouseActivity's view fields and click handlers to a layout. unbind clears them so the
 * activity no longer holds the views.
 */
public class EditHouseActivity_ViewBinding implements Unbinder {
  private EditHouseActivity target;

  /**
   * These five views carry click listeners. They are kept here only so unbind can detach those
   * listeners.
   */
  private View viewCurrentHuxing;

  private View viewChooseFloor;

  private View viewStartLookTime;

  private View viewOrientation;

  private View viewKeyLocation;

  @UiThread
  public EditHouseActivity_ViewBinding(EditHouseActivity target) {
    // Binding against the decor view searches the whole window for the ids below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditHouseActivity_ViewBinding(final EditHouseActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    target.bltTvSubNameAndAddress = Utils.findRequiredViewAsType(source, R.id.bltTvSubNameAndAddress, "field 'bltTvSubNameAndAddress'", BltTextView.class);
    target.viewOriginalHuxing = Utils.findRequiredView(source, R.id.viewOriginalHuxing, "field 'viewOriginalHuxing'");
    target.bltTvHouseNumber = Utils.findRequiredViewAsType(source, R.id.bltTvHouseNumber, "field 'bltTvHouseNumber'", BltTextView.class);
    target.bltTvFullRent = Utils.findRequiredViewAsType(source, R.id.bltTvFullRent, "field 'bltTvFullRent'", BltTextView.class);
    target.bltTvPartRent = Utils.findRequiredViewAsType(source, R.id.bltTvPartRent, "field 'bltTvPartRent'", BltTextView.class);
    target.rlRentStatus = Utils.findRequiredViewAsType(source, R.id.rlRentStatus, "field 'rlRentStatus'", RelativeLayout.class);
    // One lookup serves both the field and the click handler, so the view assigned to the field is
    // the one that gets the listener.
    view = Utils.findRequiredView(source, R.id.bltTvCurrentHuxing, "field 'bltTvCurrentHuxing' and method 'onClick'");
    target.bltTvCurrentHuxing = Utils.castView(view, R.id.bltTvCurrentHuxing, "field 'bltTvCurrentHuxing'", BltTextView.class);
    viewCurrentHuxing = view;
    // Every clickable view goes to the single target.onClick, which has to tell them apart by view
    // id. ButterKnife's debouncing listener drops clicks that come in too quickly after one
    // another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.bltTvStairs = Utils.findRequiredViewAsType(source, R.id.bltTvStairs, "field 'bltTvStairs'", BltTextView.class);
    target.bltTvElevators = Utils.findRequiredViewAsType(source, R.id.bltTvElevators, "field 'bltTvElevators'", BltTextView.class);
    view = Utils.findRequiredView(source, R.id.bltTvChooseFloor, "field 'bltTvChooseFloor' and method 'onClick'");
    target.bltTvChooseFloor = Utils.castView(view, R.id.bltTvChooseFloor, "field 'bltTvChooseFloor'", BltTextView.class);
    viewChooseFloor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.bltTvDaikanMan = Utils.findRequiredViewAsType(source, R.id.bltTvDaikanMan, "field 'bltTvDaikanMan'", BltTextView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tvRoomName, "field 'tvRoomName'", TextView.class);
    target.bltTvHasRent = Utils.findRequiredViewAsType(source, R.id.bltTvHasRent, "field 'bltTvHasRent'", BltTextView.class);
    target.bltTvNotRent = Utils.findRequiredViewAsType(source, R.id.bltTvNotRent, "field 'bltTvNotRent'", BltTextView.class);
    target.etRoomNameAlias = Utils.findRequiredViewAsType(source, R.id.etRoomNameAlias, "field 'etRoomNameAlias'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.etArea, "field 'etArea'", EditText.class);
    target.llAreaOfAll = Utils.findRequiredViewAsType(source, R.id.llAreaOfAll, "field 'llAreaOfAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bltTvOrientation, "field 'bltTvOrientation' and method 'onClick'");
    target.bltTvOrientation = Utils.castView(view, R.id.bltTvOrientation, "field 'bltTvOrientation'", BltTextView.class);
    viewOrientation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etRent = Utils.findRequiredViewAsType(source, R.id.etRent, "field 'etRent'", EditText.class);
    target.llRent = Utils.findRequiredViewAsType(source, R.id.llRent, "field 'llRent'", LinearLayout.class);
    target.bltTvAddLinkman = Utils.findRequiredViewAsType(source, R.id.bltTvAddLinkman, "field 'bltTvAddLinkman'", BltTextView.class);
    target.bltTvChooseLinkman = Utils.findRequiredViewAsType(source, R.id.bltTvChooseLinkman, "field 'bltTvChooseLinkman'", BltTextView.class);
    target.llLinkman = Utils.findRequiredViewAsType(source, R.id.llLinkman, "field 'llLinkman'", LinearLayout.class);
    target.rlRentWay = Utils.findRequiredViewAsType(source, R.id.rlRentWay, "field 'rlRentWay'", RelativeLayout.class);
    target.viewAreaOfAll = Utils.findRequiredView(source, R.id.viewAreaOfAll, "field 'viewAreaOfAll'");
    target.etAreaOfAll = Utils.findRequiredViewAsType(source, R.id.etAreaOfAll, "field 'etAreaOfAll'", EditText.class);
    target.viewRentStatusFullRent = Utils.findRequiredView(source, R.id.viewRentStatusFullRent, "field 'viewRentStatusFullRent'");
    target.bltTvHasRentFullRent = Utils.findRequiredViewAsType(source, R.id.bltTvHasRentFullRent, "field 'bltTvHasRentFullRent'", BltTextView.class);
    target.bltTvNotRentFullRent = Utils.findRequiredViewAsType(source, R.id.bltTvNotRentFullRent, "field 'bltTvNotRentFullRent'", BltTextView.class);
    target.rlRentStatusFullRent = Utils.findRequiredViewAsType(source, R.id.rlRentStatusFullRent, "field 'rlRentStatusFullRent'", RelativeLayout.class);
    target.llPartRentInfo = Utils.findRequiredView(source, R.id.llPartRentInfo, "field 'llPartRentInfo'");
    target.viewRentFullRent = Utils.findRequiredView(source, R.id.viewRentFullRent, "field 'viewRentFullRent'");
    target.llRentFullRent = Utils.findRequiredView(source, R.id.llRentFullRent, "field 'llRentFullRent'");
    target.etRentFullRent = Utils.findRequiredViewAsType(source, R.id.etRentFullRent, "field 'etRentFullRent'", EditText.class);
    target.llStartLookTimeAndKeyLocation = Utils.findRequiredView(source, R.id.llStartLookTimeAndKeyLocation, "field 'llStartLookTimeAndKeyLocation'");
    target.tvStartLookTime = Utils.findRequiredViewAsType(source, R.id.tvStartLookTime, "field 'tvStartLookTime'", TextView.class);
    target.tvKeyLocation = Utils.findRequiredViewAsType(source, R.id.tvKeyLocation, "field 'tvKeyLocation'", TextView.class);
    target.clRentMaxDiff = Utils.findRequiredView(source, R.id.clRentMaxDiff, "field 'clRentMaxDiff'");
    target.clFixedFees = Utils.findRequiredView(source, R.id.clFixedFees, "field 'clFixedFees'");
    target.flShortRent = Utils.findRequiredView(source, R.id.flShortRent, "field 'flShortRent'");
    // llStartLookTime and llKeyLocation only get a click handler. They have no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.llStartLookTime, "method 'onClick'");
    viewStartLookTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llKeyLocation, "method 'onClick'");
    viewKeyLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Subclasses that override this must call it, or fields and listeners stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditHouseActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated call fails the check above.
    this.target = null;

    target.toolbar = null;
    target.bltTvSubNameAndAddress = null;
    target.viewOriginalHuxing = null;
    target.bltTvHouseNumber = null;
    target.bltTvFullRent = null;
    target.bltTvPartRent = null;
    target.rlRentStatus = null;
    target.bltTvCurrentHuxing = null;
    target.bltTvStairs = null;
    target.bltTvElevators = null;
    target.bltTvChooseFloor = null;
    target.bltTvDaikanMan = null;
    target.tvRoomName = null;
    target.bltTvHasRent = null;
    target.bltTvNotRent = null;
    target.etRoomNameAlias = null;
    target.etArea = null;
    target.llAreaOfAll = null;
    target.bltTvOrientation = null;
    target.etRent = null;
    target.llRent = null;
    target.bltTvAddLinkman = null;
    target.bltTvChooseLinkman = null;
    target.llLinkman = null;
    target.rlRentWay = null;
    target.viewAreaOfAll = null;
    target.etAreaOfAll = null;
    target.viewRentStatusFullRent = null;
    target.bltTvHasRentFullRent = null;
    target.bltTvNotRentFullRent = null;
    target.rlRentStatusFullRent = null;
    target.llPartRentInfo = null;
    target.viewRentFullRent = null;
    target.llRentFullRent = null;
    target.etRentFullRent = null;
    target.llStartLookTimeAndKeyLocation = null;
    target.tvStartLookTime = null;
    target.tvKeyLocation = null;
    target.clRentMaxDiff = null;
    target.clFixedFees = null;
    target.flShortRent = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding the
    // activity after unbind.
    viewCurrentHuxing.setOnClickListener(null);
    viewCurrentHuxing = null;
    viewChooseFloor.setOnClickListener(null);
    viewChooseFloor = null;
    viewOrientation.setOnClickListener(null);
    viewOrientation = null;
    viewStartLookTime.setOnClickListener(null);
    viewStartLookTime = null;
    viewKeyLocation.setOnClickListener(null);
    viewKeyLocation = null;
  }
}
