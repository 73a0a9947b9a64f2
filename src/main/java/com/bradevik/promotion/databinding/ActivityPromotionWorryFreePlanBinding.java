/*
 * Binds the activity_promotion_worry_free_plan layout to typed fields: a ConstraintLayout root and
 * ten required child views. inflate creates the hierarchy and calls bind. bind locates each child
 * by id in a fixed order, then either builds the instance through the private constructor or
 * throws with the name of the first id it could not find. The instance holds no other state; after
 * creation it is only read.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.bradevik.promotion.R;

public final class ActivityPromotionWorryFreePlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as ConstraintLayout despite the iv prefix, so ImageView methods such as setImageResource
   * are not available on it.
   */
  @NonNull
  public final ConstraintLayout ivBgTop;

  @NonNull
  public final Space spaceFlag;

  /**
   * tvConfig, tvTitle1 and tvTitle2 are BLTextView, while tvSubtitle, tvText1, tvText2 and tvTitle
   * are plain TextView. If a layout element's class stops matching its field, the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final BLTextView tvConfig;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BLTextView tvTitle1;

  @NonNull
  public final BLTextView tvTitle2;

  /**
   * Called only by bind with views that were all found, so none of the ten fields can be null.
   */
  private ActivityPromotionWorryFreePlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout ivBgTop, @NonNull Space spaceFlag,
      @NonNull BLTextView tvConfig, @NonNull TextView tvSubtitle, @NonNull TextView tvText1,
      @NonNull TextView tvText2, @NonNull TextView tvTitle, @NonNull BLTextView tvTitle1,
      @NonNull BLTextView tvTitle2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.spaceFlag = spaceFlag;
    this.tvConfig = tvConfig;
    this.tvSubtitle = tvSubtitle;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionWorryFreePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false); the caller must add getRoot to a container or
    // set it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionWorryFreePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout root, not parent.
    // Attaching, if asked for, happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_promotion_worry_free_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionWorryFreePlanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Example: if the layout lacks both tvTitle1 and tvTitle2, eight lookups succeed and the break
    // fires at tvTitle1. tvTitle2 is never searched, so the message names only tvTitle1.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBgTop;
      // The variable's type fixes the generic return of findChildViewById. A view with this id
      // that is not a ConstraintLayout raises ClassCastException here instead of returning null.
      ConstraintLayout ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.spaceFlag;
      Space spaceFlag = ViewBindings.findChildViewById(rootView, id);
      if (spaceFlag == null) {
        break missingId;
      }

      id = R.id.tvConfig;
      BLTextView tvConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvConfig == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvText1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tvText2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      BLTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      BLTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The root is cast unchecked; a root view of another class fails here, after all ten
      // children were found.
      return new ActivityPromotionWorryFreePlanBinding((ConstraintLayout) rootView, ivBack,
          ivBgTop, spaceFlag, tvConfig, tvSubtitle, tvText1, tvText2, tvTitle, tvTitle1, tvTitle2);
    }
    // getResourceName turns the last tried id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
