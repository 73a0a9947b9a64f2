/*
 * Binds the activity_promotion_return layout, a ConstraintLayout root with six required child
 * views, to typed fields. The inflate overloads inflate the layout and hand the root to bind. bind
 * finds each child by id and builds the instance through the private constructor, or throws naming
 * the first id it could not find.
 */
package com.bradevik.promotion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.promotion.R;

public final class ActivityPromotionReturnBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final BltRefreshLayoutX refreshLayout;

  @NonNull
  public final RecyclerView rvReturns;

  @NonNull
  public final Space spaceFlag;

  @NonNull
  public final TextView tvAmount;

  /**
   * Reached only from bind, once all six lookups have succeeded, so every field is non-null.
   */
  private ActivityPromotionReturnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivBgTop,
      @NonNull BltRefreshLayoutX refreshLayout, @NonNull RecyclerView rvReturns,
      @NonNull Space spaceFlag, @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.refreshLayout = refreshLayout;
    this.rvReturns = rvReturns;
    this.spaceFlag = spaceFlag;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller adds getRoot
    // where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes this call return the layout root rather than the parent. A true
    // attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.activity_promotion_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionReturnBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Lookups run in field order: ivBack, ivBgTop, refreshLayout, rvReturns, spaceFlag, tvAmount.
    // If rvReturns and tvAmount were both absent, the break happens at rvReturns and only that id
    // is reported.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBgTop;
      ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      BltRefreshLayoutX refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvReturns;
      RecyclerView rvReturns = ViewBindings.findChildViewById(rootView, id);
      if (rvReturns == null) {
        break missingId;
      }

      id = R.id.spaceFlag;
      Space spaceFlag = ViewBindings.findChildViewById(rootView, id);
      if (spaceFlag == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout gets through every lookup and then fails with
      // ClassCastException at this cast.
      return new ActivityPromotionReturnBinding((ConstraintLayout) rootView, ivBack, ivBgTop,
          refreshLayout, rvReturns, spaceFlag, tvAmount);
    }
    // Converts the int id to its resource name, so the message shows an id/ entry instead of a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
