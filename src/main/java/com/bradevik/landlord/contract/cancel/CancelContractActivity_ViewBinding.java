/*
 * Looks up the cancel-contract screen's views under a root view, assigns them to the activity's
 * fields, and sends clicks on eight of them to the activity's single onClick handler; unbind later
 * clears every field and listener. The ids come from three modules' R classes, so the inflated
 * layout must contain all of them, and each lookup throws if its id is absent. Each clickable view
 * is held twice: cast to its real type in the activity's field, and as a plain view here, which
 * unbind uses to remove the listener after the activity's fields are gone.
 */
package com.bradevik.landlord.contract.cancel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLEditText;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.linearlayout.BltLinearLayout;
import com.bradevik.caldavan.R;

public class CancelContractActivity_ViewBinding implements Unbinder {
  private CancelContractActivity target;

  /**
   * These eight fields exist only so unbind can remove the click listeners. They match, one for
   * one, the views given a listener in the constructor.
   */
  private View linkRenterView;

  private View lookContractRecordView;

  private View cancelContractDateView;

  private View checkRoomDateView;

  private View totalView;

  private View confirmView;

  private View serviceView;

  private View lookUpAllPhotosView;

  /**
   * Uses the decor view as the root, so every id is searched across the whole window and the
   * content view must already be set.
   */
  @UiThread
  public CancelContractActivity_ViewBinding(CancelContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups run in one pass. A single missing or wrongly typed view aborts the binding,
   * leaving the activity fields assigned before it filled and the rest untouched.
   */
  @UiThread
  public CancelContractActivity_ViewBinding(final CancelContractActivity target, View source) {
    this.target = target;

    View view;
    // Plain R here is the caldavan module's, which resolves toolbar and nsvContainer. All other
    // ids name the landlord or bill module's R explicitly.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    // findRequiredView gets the raw view for the listener, and castView checks that it is an
    // ImageView for the field; a view of another type with this id throws.
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.ivLinkRenter, "field 'ivLinkRenter' and method 'onClick'");
    target.contactRenterView = Utils.castView(view, com.bradevik.landlord.R.id.ivLinkRenter, "field 'ivLinkRenter'", ImageView.class);
    linkRenterView = view;
    // Like every listener here, it calls onClick, which must branch on the clicked view's id. The
    // debouncing base drops repeat clicks that arrive before the main thread has processed the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.houseAddressTextView = Utils.findRequiredViewAsType(source, com.bradevik.bill.R.id.tvHouseAddress, "field 'tvHouseAddress'", TextView.class);
    target.tenantTextView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvRenterInfo, "field 'tvRenterInfo'", TextView.class);
    target.rentPeriodTextView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvRentTerm, "field 'tvRentTerm'", TextView.class);
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.tvLookContractRecord, "field 'tvLookContractRecord' and method 'onClick'");
    target.receivablesRecordView = Utils.castView(view, com.bradevik.landlord.R.id.tvLookContractRecord, "field 'tvLookContractRecord'", TextView.class);
    lookContractRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.tvCancelContractDate, "field 'tvCancelContractDate' and method 'onClick'");
    target.checkoutDateTextView = Utils.castView(view, com.bradevik.landlord.R.id.tvCancelContractDate, "field 'tvCancelContractDate'", TextView.class);
    cancelContractDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The check-room date container gets no listener; only the text view bound next is clickable.
    target.checkRoomDateLayout = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.flCheckRoomDate, "field 'flCheckRoomDate'", FrameLayout.class);
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.tvCheckRoomDate, "field 'tvCheckRoomDate' and method 'onClick'");
    target.checkRoomDateTextView = Utils.castView(view, com.bradevik.landlord.R.id.tvCheckRoomDate, "field 'tvCheckRoomDate'", TextView.class);
    checkRoomDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tipTextView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvVerifyPhotosTitle, "field 'tvVerifyPhotosTitle'", TextView.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rvVerifyPhotos, "field 'rvVerifyPhotos'", RecyclerView.class);
    // The total amount text is clickable as well as displayed, so onClick also receives taps on
    // the total.
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.tvTotal, "field 'tvTotal' and method 'onClick'");
    target.totalAmountTextView = Utils.castView(view, com.bradevik.landlord.R.id.tvTotal, "field 'tvTotal'", TextView.class);
    totalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.sevenDayNoticeTextView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_seven_day_tips, "field 'tv_seven_day_tips'", TextView.class);
    // This confirm button's id comes from the bill module's R, so onClick has to compare against
    // that module's id to recognise it.
    view = Utils.findRequiredView(source, com.bradevik.bill.R.id.bltTvConfirm, "field 'bltTvConfirm' and method 'onClick'");
    target.checkoutButton = Utils.castView(view, com.bradevik.bill.R.id.bltTvConfirm, "field 'bltTvConfirm'", BltTextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.bltTvService, "field 'bltTvService' and method 'onClick'");
    target.contactServiceButton = Utils.castView(view, com.bradevik.landlord.R.id.bltTvService, "field 'bltTvService'", BltTextView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The push-rent and save buttons are bound without a listener, so any click handling for them
    // has to be set up outside this binding.
    target.pushSheetButton = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.bltTvPushRent, "field 'bltTvPushRent'", BltTextView.class);
    target.saveButton = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.bltTvSaveUpdate, "field 'bltTvSaveUpdate'", BltTextView.class);
    // These three are bound as plain View, so no type is checked and any view with the id is
    // accepted.
    target.loadingTargetView = Utils.findRequiredView(source, R.id.nsvContainer, "field 'nsvContainer'");
    target.feeSectionView = Utils.findRequiredView(source, com.bradevik.landlord.R.id.llBottomContainer, "field 'llBottomContainer'");
    target.photoSectionView = Utils.findRequiredView(source, com.bradevik.landlord.R.id.clVerifyHousePhotos, "field 'clVerifyHousePhotos'");
    // The look-up-all-photos view is clickable but is stored in verifyHouseView as a plain View,
    // while the other clickable views are cast to their types.
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.tvLookUpAllPhotos, "field 'tvLookUpAllPhotos' and method 'onClick'");
    target.verifyHouseView = view;
    lookUpAllPhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The remaining lookups only fill fields; none of these views gets a listener.
    target.feeListLayout = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.bltLinearLayoutFees, "field 'bltLinearLayoutFees'", BltLinearLayout.class);
    target.sevenDayTipView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_edit_amount_tips, "field 'tv_edit_amount_tips'", TextView.class);
    target.checkMemoLayout = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.llMemo, "field 'llMemo'", LinearLayout.class);
    target.memoCounterView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvMemoCountWord, "field 'tvMemoCountWord'", TextView.class);
    target.memoEditText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.etMemo, "field 'etMemo'", BLEditText.class);
    target.accountInfoLayout = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.llBankInfo, "field 'llBankInfo'", LinearLayout.class);
    target.bankAccountTextView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvBankAccount, "field 'tvBankAccount'", TextView.class);
    target.bankNameTextView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.accountNameTextView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvAccountName, "field 'tvAccountName'", TextView.class);
    target.payMethodTextView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvPayMethod, "field 'tvPayMethod'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes the next call hit the check above.
    this.target = null;

    // Every view field the constructor set is nulled here, including the two buttons that had no
    // listener.
    target.toolbar = null;
    target.contactRenterView = null;
    target.houseAddressTextView = null;
    target.tenantTextView = null;
    target.rentPeriodTextView = null;
    target.receivablesRecordView = null;
    target.checkoutDateTextView = null;
    target.checkRoomDateLayout = null;
    target.checkRoomDateTextView = null;
    target.tipTextView = null;
    target.photoRecyclerView = null;
    target.totalAmountTextView = null;
    target.sevenDayNoticeTextView = null;
    target.checkoutButton = null;
    target.contactServiceButton = null;
    target.loadingTargetView = null;
    target.feeSectionView = null;
    target.photoSectionView = null;
    target.verifyHouseView = null;
    target.feeListLayout = null;
    target.sevenDayTipView = null;
    target.pushSheetButton = null;
    target.saveButton = null;
    target.checkMemoLayout = null;
    target.memoCounterView = null;
    target.memoEditText = null;
    target.accountInfoLayout = null;
    target.bankAccountTextView = null;
    target.bankNameTextView = null;
    target.accountNameTextView = null;
    target.payMethodTextView = null;

    // Each kept clickable view first loses its listener, which holds the activity, and then the
    // reference itself is dropped. Skipping this would keep the activity reachable from the views.
    linkRenterView.setOnClickListener(null);
    linkRenterView = null;
    lookContractRecordView.setOnClickListener(null);
    lookContractRecordView = null;
    cancelContractDateView.setOnClickListener(null);
    cancelContractDateView = null;
    checkRoomDateView.setOnClickListener(null);
    checkRoomDateView = null;
    totalView.setOnClickListener(null);
    totalView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    lookUpAllPhotosView.setOnClickListener(null);
    lookUpAllPhotosView = null;
  }
}
