/*
 * Binds the item_new_promotion_house_list_price layout: a ConstraintLayout root with a required
 * ImageView, Space and BLTextView. inflate creates the tree and passes its root to bind. bind
 * looks up the three children by id and returns a new instance, or throws naming the first id not
 * found.
 */
package com.bradevik.promotion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.bradevik.promotion.R;

public final class ItemNewPromotionHouseListPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final Space spaceFlag;

  /**
   * tvText1 is a BLTextView, so a layout element of another class under this id makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final BLTextView tvText1;

  /**
   * Reached only from bind with all three views present.
   */
  private ItemNewPromotionHouseListPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull Space spaceFlag, @NonNull BLTextView tvText1) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.spaceFlag = spaceFlag;
    this.tvText1 = tvText1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewPromotionHouseListPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewPromotionHouseListPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the root itself; the parent, if given, only
    // provides LayoutParams until it is added below.
    View root = inflater.inflate(R.layout.item_new_promotion_house_list_price, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewPromotionHouseListPriceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Example: if ivIcon and spaceFlag exist but tvText1 does not, two checks pass and the third
    // breaks, so tvText1 is reported.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.spaceFlag;
      Space spaceFlag = ViewBindings.findChildViewById(rootView, id);
      if (spaceFlag == null) {
        break missingId;
      }

      id = R.id.tvText1;
      BLTextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every lookup
      // has passed.
      return new ItemNewPromotionHouseListPriceBinding((ConstraintLayout) rootView, ivIcon,
          spaceFlag, tvText1);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
