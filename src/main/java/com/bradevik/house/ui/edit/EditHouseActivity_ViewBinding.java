/*
 * Binds EditHouseActivity's view fields to views in its layout with ButterKnife, and clears them
 * again. The constructor looks up each required id in a root view, casts it, and assigns it to a
 * field of the activity. Five of those views also get a debouncing click listener that forwards to
 * the activity's single onClick method, and they are kept in fields of this binder. unbind nulls
 * every activity field and detaches those five listeners; it may run only once.
 */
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

public class EditHouseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. It is set to null in unbind, which is how a second unbind is
   * detected.
   */
  private EditHouseActivity target;

  /**
   * This field and the four below keep the views that have listeners, so unbind can detach them
   * without looking them up again.
   */
  private View viewCurrentHuxing;

  private View viewChooseFloor;

  private View viewStartLookTime;

  private View viewOrientation;

  private View viewKeyLocation;

  @UiThread
  public EditHouseActivity_ViewBinding(EditHouseActivity target) {
    // Uses the window's decor view as the search root, so every id in the content view is
    // reachable. This assumes the layout is already set, because a required lookup that finds
    // nothing throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditHouseActivity_ViewBinding(final EditHouseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not the given class. The
    // quoted text is used only in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.bltTvSubNameAndAddress, "field 'bltTvSubNameAndAddress'", BltTextView.class);
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.bottomDivider = Utils.findRequiredView(source, R.id.viewOriginalHuxing, "field 'viewOriginalHuxing'");
    target.roomDetailText = Utils.findRequiredViewAsType(source, R.id.bltTvHouseNumber, "field 'bltTvHouseNumber'", BltTextView.class);
    target.wholeRentRadio = Utils.findRequiredViewAsType(source, R.id.bltTvFullRent, "field 'bltTvFullRent'", BltTextView.class);
    target.roomRentRadio = Utils.findRequiredViewAsType(source, R.id.bltTvPartRent, "field 'bltTvPartRent'", BltTextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.rlRentStatus, "field 'rlRentStatus'", RelativeLayout.class);
    // The plain view is fetched first and then cast, because the same instance is needed both for
    // the field and for the click listener below.
    view = Utils.findRequiredView(source, R.id.bltTvCurrentHuxing, "field 'bltTvCurrentHuxing' and method 'onClick'");
    target.roomCountText = Utils.castView(view, R.id.bltTvCurrentHuxing, "field 'bltTvCurrentHuxing'", BltTextView.class);
    viewCurrentHuxing = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five listeners call the same target.onClick, so the activity must tell them apart by
        // the clicked view's id.
        target.onClick(clickedView);
      }
    });
    target.stairsRadio = Utils.findRequiredViewAsType(source, R.id.bltTvStairs, "field 'bltTvStairs'", BltTextView.class);
    target.elevatorRadio = Utils.findRequiredViewAsType(source, R.id.bltTvElevators, "field 'bltTvElevators'", BltTextView.class);
    view = Utils.findRequiredView(source, R.id.bltTvChooseFloor, "field 'bltTvChooseFloor' and method 'onClick'");
    target.floorText = Utils.castView(view, R.id.bltTvChooseFloor, "field 'bltTvChooseFloor'", BltTextView.class);
    viewChooseFloor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.connectPeopleText = Utils.findRequiredViewAsType(source, R.id.bltTvDaikanMan, "field 'bltTvDaikanMan'", BltTextView.class);
    target.roomNameText = Utils.findRequiredViewAsType(source, R.id.tvRoomName, "field 'tvRoomName'", TextView.class);
    target.roomOccupiedRadio = Utils.findRequiredViewAsType(source, R.id.bltTvHasRent, "field 'bltTvHasRent'", BltTextView.class);
    target.roomVacantRadio = Utils.findRequiredViewAsType(source, R.id.bltTvNotRent, "field 'bltTvNotRent'", BltTextView.class);
    target.roomNameInput = Utils.findRequiredViewAsType(source, R.id.etRoomNameAlias, "field 'etRoomNameAlias'", EditText.class);
    target.roomAreaInput = Utils.findRequiredViewAsType(source, R.id.etArea, "field 'etArea'", EditText.class);
    target.roomLayout = Utils.findRequiredViewAsType(source, R.id.llAreaOfAll, "field 'llAreaOfAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bltTvOrientation, "field 'bltTvOrientation' and method 'onClick'");
    target.roomTypeDirectionText = Utils.castView(view, R.id.bltTvOrientation, "field 'bltTvOrientation'", BltTextView.class);
    viewOrientation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.roomRentInput = Utils.findRequiredViewAsType(source, R.id.etRent, "field 'etRent'", EditText.class);
    target.roomRentLayout = Utils.findRequiredViewAsType(source, R.id.llRent, "field 'llRent'", LinearLayout.class);
    // Field names here do not follow the layout ids, for example wholeRentTag is bound to
    // bltTvAddLinkman. Trace layout changes by the R.id value, not by the field name.
    target.wholeRentTag = Utils.findRequiredViewAsType(source, R.id.bltTvAddLinkman, "field 'bltTvAddLinkman'", BltTextView.class);
    target.roomRentTag = Utils.findRequiredViewAsType(source, R.id.bltTvChooseLinkman, "field 'bltTvChooseLinkman'", BltTextView.class);
    target.areaLayout = Utils.findRequiredViewAsType(source, R.id.llLinkman, "field 'llLinkman'", LinearLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.rlRentWay, "field 'rlRentWay'", RelativeLayout.class);
    target.roomSection = Utils.findRequiredView(source, R.id.viewAreaOfAll, "field 'viewAreaOfAll'");
    target.wholeAreaInput = Utils.findRequiredViewAsType(source, R.id.etAreaOfAll, "field 'etAreaOfAll'", EditText.class);
    target.wholeHideViewA = Utils.findRequiredView(source, R.id.viewRentStatusFullRent, "field 'viewRentStatusFullRent'");
    target.wholeOccupiedRadio = Utils.findRequiredViewAsType(source, R.id.bltTvHasRentFullRent, "field 'bltTvHasRentFullRent'", BltTextView.class);
    target.wholeVacantRadio = Utils.findRequiredViewAsType(source, R.id.bltTvNotRentFullRent, "field 'bltTvNotRentFullRent'", BltTextView.class);
    target.houseKeyLayout = Utils.findRequiredViewAsType(source, R.id.rlRentStatusFullRent, "field 'rlRentStatusFullRent'", RelativeLayout.class);
    target.roomRentSection = Utils.findRequiredView(source, R.id.llPartRentInfo, "field 'llPartRentInfo'");
    target.wholeHideViewB = Utils.findRequiredView(source, R.id.viewRentFullRent, "field 'viewRentFullRent'");
    target.priceSection = Utils.findRequiredView(source, R.id.llRentFullRent, "field 'llRentFullRent'");
    target.wholeRentInput = Utils.findRequiredViewAsType(source, R.id.etRentFullRent, "field 'etRentFullRent'", EditText.class);
    target.keySection = Utils.findRequiredView(source, R.id.llStartLookTimeAndKeyLocation, "field 'llStartLookTimeAndKeyLocation'");
    target.startLookTimeText = Utils.findRequiredViewAsType(source, R.id.tvStartLookTime, "field 'tvStartLookTime'", TextView.class);
    target.keyLocationText = Utils.findRequiredViewAsType(source, R.id.tvKeyLocation, "field 'tvKeyLocation'", TextView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.clRentMaxDiff, "field 'clRentMaxDiff'");
    target.lookTimeDivider = Utils.findRequiredView(source, R.id.clFixedFees, "field 'clFixedFees'");
    target.keyLocationDivider = Utils.findRequiredView(source, R.id.flShortRent, "field 'flShortRent'");
    // This view and llKeyLocation are bound only for clicks and get no activity field, so they can
    // be reached only through this binder.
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

  @Override
  @CallSuper
  public void unbind() {
    EditHouseActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that even a partial failure below still marks
    // this binder as used.
    this.target = null;

    target.toolbar = null;
    target.addressText = null;
    target.bottomDivider = null;
    target.roomDetailText = null;
    target.wholeRentRadio = null;
    target.roomRentRadio = null;
    target.infoLayout = null;
    target.roomCountText = null;
    target.stairsRadio = null;
    target.elevatorRadio = null;
    target.floorText = null;
    target.connectPeopleText = null;
    target.roomNameText = null;
    target.roomOccupiedRadio = null;
    target.roomVacantRadio = null;
    target.roomNameInput = null;
    target.roomAreaInput = null;
    target.roomLayout = null;
    target.roomTypeDirectionText = null;
    target.roomRentInput = null;
    target.roomRentLayout = null;
    target.wholeRentTag = null;
    target.roomRentTag = null;
    target.areaLayout = null;
    target.tipLayout = null;
    target.roomSection = null;
    target.wholeAreaInput = null;
    target.wholeHideViewA = null;
    target.wholeOccupiedRadio = null;
    target.wholeVacantRadio = null;
    target.houseKeyLayout = null;
    target.roomRentSection = null;
    target.wholeHideViewB = null;
    target.priceSection = null;
    target.wholeRentInput = null;
    target.keySection = null;
    target.startLookTimeText = null;
    target.keyLocationText = null;
    target.dividerView = null;
    target.lookTimeDivider = null;
    target.keyLocationDivider = null;

    // Listeners are detached before the references are dropped. Each listener captures target, so
    // a view that outlives the activity would otherwise keep the activity reachable.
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
