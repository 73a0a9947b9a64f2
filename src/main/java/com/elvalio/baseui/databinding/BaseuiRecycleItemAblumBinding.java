/*
 * Binds the album grid cell layout, whose root is a SquareFrameLayout, to typed fields for a photo
 * image, a play icon and a CheckedTextView choice marker. Both inflate overloads end in bind, and
 * bind looks up each child once by id. Callers then read the public final fields instead of
 * calling findViewById again.
 */
package com.elvalio.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvalio.baseui.R;
import com.elvalio.baseui.widget.CheckedTextView;
import com.elvalio.baseui.widget.SquareFrameLayout;

public final class BaseuiRecycleItemAblumBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final CheckedTextView tvChoiceStatus;

  private BaseuiRecycleItemAblumBinding(@NonNull SquareFrameLayout rootView,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivPlay,
      @NonNull CheckedTextView tvChoiceStatus) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivPlay = ivPlay;
    this.tvChoiceStatus = tvChoiceStatus;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseuiRecycleItemAblumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not resolved against any container, so
    // a RecyclerView cell should use the three-argument form with its parent instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseuiRecycleItemAblumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused here and done below by addView, so inflate returns the cell
    // root rather than the parent. When attachToParent is true, parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.baseui_recycle_item_ablum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseuiRecycleItemAblumBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.ivPhoto;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tvChoiceStatus;
      CheckedTextView tvChoiceStatus = rootView.findViewById(id);
      if (tvChoiceStatus == null) {
        break missingId;
      }

      // Passing a root of another type here throws a ClassCastException after all three lookups
      // succeed.
      return new BaseuiRecycleItemAblumBinding((SquareFrameLayout) rootView, ivPhoto, ivPlay,
          tvChoiceStatus);
    }
    // If only ivPlay is absent, id still holds R.id.ivPlay, and the message ends with a full
    // resource name of the form package:id/ivPlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
