/*
 * Binds the take-photo album cell, a SquareFrameLayout holding one ImageView, to a typed field.
 * Both inflate overloads inflate the layout without attaching it, optionally add it with addView,
 * and finish in bind, which either returns the binding or throws naming the missing id.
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
import com.elvalio.baseui.widget.SquareFrameLayout;

public final class BaseuiRecycleItemAblumTakePhotoBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView ivTakePhoto;

  private BaseuiRecycleItemAblumTakePhotoBinding(@NonNull SquareFrameLayout rootView,
      @NonNull ImageView ivTakePhoto) {
    this.rootView = rootView;
    this.ivTakePhoto = ivTakePhoto;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseuiRecycleItemAblumTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout params unresolved; adapters should pass their parent
    // to the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseuiRecycleItemAblumTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so its return value is the cell root itself. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.baseui_recycle_item_ablum_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseuiRecycleItemAblumTakePhotoBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.ivTakePhoto;
      ImageView ivTakePhoto = rootView.findViewById(id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      // This line runs only when ivTakePhoto was found. The cast throws if the root is not a
      // SquareFrameLayout.
      return new BaseuiRecycleItemAblumTakePhotoBinding((SquareFrameLayout) rootView, ivTakePhoto);
    }
    // id can only be R.id.ivTakePhoto here, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
