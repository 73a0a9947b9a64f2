/*
 * Holds typed references to the views of the activity_platform_fee_bill_list layout: a
 * ConstraintLayout root with a toolbar, a charge button text, three column title texts and a
 * RecyclerView. An instance comes from inflate or bind, and bind fails with the resource name of
 * the first required child it cannot find.
 */
package com.bradevik.vipcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.vipcenter.R;

/**
 * 平台服务费账单
 */
public final class ActivityPlatformFeeBillListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.rvBillList.
   */
  @NonNull
  public final RecyclerView billList;

  @NonNull
  public final BltToolbar toolbar;

  /**
   * Looked up under R.id.tvCharge.
   */
  @NonNull
  public final BltTextView charge;

  /**
   * Looked up under R.id.tvTitleAmount.
   */
  @NonNull
  public final TextView titleAmount;

  /**
   * Looked up under R.id.tvTitleBill.
   */
  @NonNull
  public final TextView titleBill;

  /**
   * Looked up under R.id.tvTitleDate.
   */
  @NonNull
  public final TextView titleDate;

  private ActivityPlatformFeeBillListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView billList, @NonNull BltToolbar toolbar, @NonNull BltTextView charge,
      @NonNull TextView titleAmount, @NonNull TextView titleBill, @NonNull TextView titleDate) {
    this.rootView = rootView;
    this.billList = billList;
    this.toolbar = toolbar;
    this.charge = charge;
    this.titleAmount = titleAmount;
    this.titleBill = titleBill;
    this.titleDate = titleDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlatformFeeBillListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is not attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlatformFeeBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent's layout params still apply, then adds the view only when
    // asked; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_platform_fee_bill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlatformFeeBillListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The six lookups run in a fixed order and stop at the first missing child. After a break, id
    // holds that child's ID, so the exception names exactly one view even if several are absent.
    missingId: {
      id = R.id.rvBillList;
      RecyclerView billList = ViewBindings.findChildViewById(rootView, id);
      if (billList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BltToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCharge;
      BltTextView charge = ViewBindings.findChildViewById(rootView, id);
      if (charge == null) {
        break missingId;
      }

      id = R.id.tvTitleAmount;
      TextView titleAmount = ViewBindings.findChildViewById(rootView, id);
      if (titleAmount == null) {
        break missingId;
      }

      id = R.id.tvTitleBill;
      TextView titleBill = ViewBindings.findChildViewById(rootView, id);
      if (titleBill == null) {
        break missingId;
      }

      id = R.id.tvTitleDate;
      TextView titleDate = ViewBindings.findChildViewById(rootView, id);
      if (titleDate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityPlatformFeeBillListBinding((ConstraintLayout) rootView, billList, toolbar,
          charge, titleAmount, titleBill, titleDate);
    }
    // The numeric ID is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
