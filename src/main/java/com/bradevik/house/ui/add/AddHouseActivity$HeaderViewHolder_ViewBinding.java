/*
 * Fills every view field of the header holder by looking up ids in the inflated header layout. Two
 * of those views, the rent-difference tips text and the edit-fees text, also get debouncing click
 * listeners that forward to the holder's onClick. The binder keeps its own references to those two
 * views so that unbind can detach their listeners after nulling the holder's fields. unbind may
 * run once; a second call throws.
 */
package com.bradevik.house.ui.add;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.DividerLinearLayout;
import com.bradevik.house.R;

public class AddHouseActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is set to null in unbind, and that null is how a
   * repeated unbind is detected.
   */
  private AddHouseActivity.HeaderViewHolder target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View editFeesView;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View rentMaxDiffTipsView;

  @UiThread
  public AddHouseActivity$HeaderViewHolder_ViewBinding(
      final AddHouseActivity.HeaderViewHolder target, View source) {
    this.target = target;

    View view;
    target.houseNumberList = Utils.findRequiredViewAsType(source, R.id.rvHouseNumber, "field 'rvHouseNumber'", RecyclerView.class);
    target.currentHuxingText = Utils.findRequiredViewAsType(source, R.id.bltTvCurrentHuxing, "field 'bltTvCurrentHuxing'", BltTextView.class);
    target.originalHuxingText = Utils.findRequiredViewAsType(source, R.id.bltTvOriginalHuxing, "field 'bltTvOriginalHuxing'", BltTextView.class);
    // Fields typed as plain View use findRequiredView, which needs no cast. Typed fields use
    // findRequiredViewAsType, which also checks the class.
    target.originalHuxingLayout = Utils.findRequiredView(source, R.id.llOriginalHuxing, "field 'llOriginalHuxing'");
    target.stairsText = Utils.findRequiredViewAsType(source, R.id.bltTvStairs, "field 'bltTvStairs'", BltTextView.class);
    target.elevatorsText = Utils.findRequiredViewAsType(source, R.id.bltTvElevators, "field 'bltTvElevators'", BltTextView.class);
    target.areaEdit = Utils.findRequiredViewAsType(source, R.id.etAreaOfAll, "field 'etAreaOfAll'", EditText.class);
    target.areaLayout = Utils.findRequiredViewAsType(source, R.id.llAreaOfAll, "field 'llAreaOfAll'", LinearLayout.class);
    target.rentEdit = Utils.findRequiredViewAsType(source, R.id.etRent, "field 'etRent'", EditText.class);
    target.rentLayout = Utils.findRequiredViewAsType(source, R.id.llRent, "field 'llRent'", LinearLayout.class);
    target.hasRentText = Utils.findRequiredViewAsType(source, R.id.bltTvHasRent, "field 'bltTvHasRent'", BltTextView.class);
    target.notRentText = Utils.findRequiredViewAsType(source, R.id.bltTvNotRent, "field 'bltTvNotRent'", BltTextView.class);
    target.rentStatusLayout = Utils.findRequiredViewAsType(source, R.id.rlRentStatus, "field 'rlRentStatus'", RelativeLayout.class);
    target.addLinkmanText = Utils.findRequiredViewAsType(source, R.id.bltTvAddLinkman, "field 'bltTvAddLinkman'", BltTextView.class);
    target.chooseLinkmanText = Utils.findRequiredViewAsType(source, R.id.bltTvChooseLinkman, "field 'bltTvChooseLinkman'", BltTextView.class);
    target.originalHuxingTitle = Utils.findRequiredViewAsType(source, R.id.tvOriginalHuxingTitle, "field 'tvOriginalHuxingTitle'", TextView.class);
    target.linkmanLayout = Utils.findRequiredView(source, R.id.llLinkman, "field 'llLinkman'");
    target.chooseFloorText = Utils.findRequiredViewAsType(source, R.id.bltTvChooseFloor, "field 'bltTvChooseFloor'", TextView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", DividerLinearLayout.class);
    target.rentMaxDiffLayout = Utils.findRequiredView(source, R.id.clRentMaxDiff, "field 'clRentMaxDiff'");
    target.fixedFeesLayout = Utils.findRequiredView(source, R.id.clFixedFees, "field 'clFixedFees'");
    target.rentMaxDiffText = Utils.findRequiredViewAsType(source, R.id.tvRentMaxDiff, "field 'tvRentMaxDiff'", TextView.class);
    // The description names both the field and the click method, so a missing-view error reports
    // both uses of this id.
    view = Utils.findRequiredView(source, R.id.tvRentMaxDiffTips, "field 'tvRentMaxDiffTips' and method 'onClick'");
    // castView checks that the already found view is a TextView before assigning it, because the
    // same view object also receives a listener.
    target.rentMaxDiffTipsText = Utils.castView(view, R.id.tvRentMaxDiffTips, "field 'tvRentMaxDiffTips'", TextView.class);
    rentMaxDiffTipsView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick. The holder's
    // onClick then tells the two views apart by identity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bltTvEditFees, "field 'bltTvEditFees' and method 'onClick'");
    target.editFeesText = Utils.castView(view, R.id.bltTvEditFees, "field 'bltTvEditFees'", TextView.class);
    editFeesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fixedFeesList = Utils.findRequiredViewAsType(source, R.id.rvFixedFees, "field 'rvFixedFees'", RecyclerView.class);
    target.shortRentLayout = Utils.findRequiredView(source, R.id.llShortRent, "field 'llShortRent'");
    target.shortRentEdit = Utils.findRequiredViewAsType(source, R.id.etShortRent, "field 'etShortRent'", EditText.class);
    // Builds the two-element group from the same ids already bound to elevatorsText and
    // stairsText, elevators first. arrayFilteringNull drops nulls, but both lookups are required,
    // so the array holds both views.
    target.elevatorsOrStairsTexts = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.bltTvElevators, "field 'elevatorsOrStairs'", BltTextView.class), Utils.findRequiredViewAsType(source, R.id.bltTvStairs, "field 'elevatorsOrStairs'", BltTextView.class));
    // Group for the rent-status tabs in the order has-rent, not-rent. The activity makes these
    // tabs mutually exclusive and listens to each one.
    target.rentStatusTexts = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.bltTvHasRent, "field 'rentStatus'", BltTextView.class), Utils.findRequiredViewAsType(source, R.id.bltTvNotRent, "field 'rentStatus'", BltTextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHouseActivity.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houseNumberList = null;
    target.currentHuxingText = null;
    target.originalHuxingText = null;
    target.originalHuxingLayout = null;
    target.stairsText = null;
    target.elevatorsText = null;
    target.areaEdit = null;
    target.areaLayout = null;
    target.rentEdit = null;
    target.rentLayout = null;
    target.hasRentText = null;
    target.notRentText = null;
    target.rentStatusLayout = null;
    target.addLinkmanText = null;
    target.chooseLinkmanText = null;
    target.originalHuxingTitle = null;
    target.linkmanLayout = null;
    target.chooseFloorText = null;
    target.containerLayout = null;
    target.rentMaxDiffLayout = null;
    target.fixedFeesLayout = null;
    target.rentMaxDiffText = null;
    target.rentMaxDiffTipsText = null;
    target.editFeesText = null;
    target.fixedFeesList = null;
    target.shortRentLayout = null;
    target.shortRentEdit = null;
    target.elevatorsOrStairsTexts = null;
    target.rentStatusTexts = null;

    // Detaching the listeners stops the views from keeping the holder reachable through the
    // anonymous listener classes.
    rentMaxDiffTipsView.setOnClickListener(null);
    rentMaxDiffTipsView = null;
    editFeesView.setOnClickListener(null);
    editFeesView = null;
  }
}
