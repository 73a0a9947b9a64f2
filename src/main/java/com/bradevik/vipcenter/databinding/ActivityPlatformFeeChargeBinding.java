/*
 * Holds typed references to the views of the activity_platform_fee_charge layout: a
 * ConstraintLayout root with an inner container, an amount field, a discount label, a fee
 * RecyclerView, a toolbar, tip and title texts, and pay and not-charge buttons. An instance comes
 * from inflate or bind. bind needs all ten children, and the first one it cannot find aborts it
 * with an exception naming that view.
 */
package com.bradevik.vipcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.vipcenter.R;

/**
 * 平台服务费充值
 */
public final class ActivityPlatformFeeChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.clContainer; this is a child view separate from the root.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Looked up under R.id.etAmount.
   */
  @NonNull
  public final BLEditText amountEdit;

  /**
   * Looked up under R.id.llDiscountLabel.
   */
  @NonNull
  public final LinearLayout discountLabel;

  /**
   * Looked up under R.id.rvFee.
   */
  @NonNull
  public final RecyclerView feeList;

  @NonNull
  public final BltToolbar toolbar;

  /**
   * Looked up under R.id.tvChargeTip.
   */
  @NonNull
  public final TextView chargeTip;

  /**
   * Looked up under R.id.tvNotCharge.
   */
  @NonNull
  public final BltTextView notCharge;

  /**
   * Looked up under R.id.tvTitleAmount.
   */
  @NonNull
  public final TextView titleAmount;

  /**
   * Looked up under R.id.tvTitleServiceFee.
   */
  @NonNull
  public final TextView titleServiceFee;

  /**
   * Looked up under R.id.tvToPay.
   */
  @NonNull
  public final BltTextView payButton;

  private ActivityPlatformFeeChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull BLEditText amountEdit,
      @NonNull LinearLayout discountLabel, @NonNull RecyclerView feeList,
      @NonNull BltToolbar toolbar, @NonNull TextView chargeTip, @NonNull BltTextView notCharge,
      @NonNull TextView titleAmount, @NonNull TextView titleServiceFee,
      @NonNull BltTextView payButton) {
    this.rootView = rootView;
    this.container = container;
    this.amountEdit = amountEdit;
    this.discountLabel = discountLabel;
    this.feeList = feeList;
    this.toolbar = toolbar;
    this.chargeTip = chargeTip;
    this.notCharge = notCharge;
    this.titleAmount = titleAmount;
    this.titleServiceFee = titleServiceFee;
    this.payButton = payButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlatformFeeChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is not attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlatformFeeChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent's layout params still apply, then adds the view only when
    // asked; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_platform_fee_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlatformFeeChargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The ten lookups run in the order below and each null result breaks out at once. For example,
    // if clContainer exists but etAmount does not, id is left at R.id.etAmount and the exception
    // names that view; later views are never looked up.
    missingId: {
      id = R.id.clContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.etAmount;
      BLEditText amountEdit = ViewBindings.findChildViewById(rootView, id);
      if (amountEdit == null) {
        break missingId;
      }

      id = R.id.llDiscountLabel;
      LinearLayout discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.rvFee;
      RecyclerView feeList = ViewBindings.findChildViewById(rootView, id);
      if (feeList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BltToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvChargeTip;
      TextView chargeTip = ViewBindings.findChildViewById(rootView, id);
      if (chargeTip == null) {
        break missingId;
      }

      id = R.id.tvNotCharge;
      BltTextView notCharge = ViewBindings.findChildViewById(rootView, id);
      if (notCharge == null) {
        break missingId;
      }

      id = R.id.tvTitleAmount;
      TextView titleAmount = ViewBindings.findChildViewById(rootView, id);
      if (titleAmount == null) {
        break missingId;
      }

      id = R.id.tvTitleServiceFee;
      TextView titleServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (titleServiceFee == null) {
        break missingId;
      }

      id = R.id.tvToPay;
      BltTextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityPlatformFeeChargeBinding((ConstraintLayout) rootView, container,
          amountEdit, discountLabel, feeList, toolbar, chargeTip, notCharge, titleAmount,
          titleServiceFee, payButton);
    }
    // The numeric ID is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
