/*
 * Binds the item_platform_fee layout to typed fields: a BLConstraintLayout root holding a
 * BltTextView and two TextViews. The inflate overloads create the root and pass it to bind, which
 * finds the three children by id and keeps them in public final fields. The root is also exposed a
 * second time as containerLayout, so both names refer to one view.
 */
package com.bradevik.vipcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.vipcenter.R;

public final class ItemPlatformFeeBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills both from the one cast root, so this field can never be
   * reported missing.
   */
  @NonNull
  public final BLConstraintLayout containerLayout;

  @NonNull
  public final BltTextView discountText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView priceText;

  private ItemPlatformFeeBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLConstraintLayout containerLayout, @NonNull BltTextView discountText,
      @NonNull TextView originalPriceText, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.discountText = discountText;
    this.originalPriceText = originalPriceText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.item_platform_fee, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformFeeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only below the given view, so the container is
      // taken from the root by a cast rather than by a lookup. The cast runs before any lookup, so
      // a root of another type fails with ClassCastException before any id is checked.
      BLConstraintLayout containerLayout = (BLConstraintLayout) rootView;

      // id is set before each lookup so that after a break it still holds the failing id.
      id = R.id.tvDiscount;
      BltTextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      return new ItemPlatformFeeBinding((BLConstraintLayout) rootView, containerLayout,
          discountText, originalPriceText, priceText);
    }
    // If tvOriginalPrice alone is absent, the message ends in id/tvOriginalPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
