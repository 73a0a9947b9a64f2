/*
 * Binds the add-photo cell, a SquareFrameLayout holding one ImageView, to a typed field. Both
 * inflate overloads inflate without attaching, add the root to the parent only on request, and
 * pass it to bind. bind returns the binding or throws with the name of the missing id.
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

public final class BaseuiRecyleItemPhotoAddBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  private BaseuiRecyleItemPhotoAddBinding(@NonNull SquareFrameLayout rootView,
      @NonNull ImageView ivAdd) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseuiRecyleItemPhotoAddBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the cell's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseuiRecyleItemPhotoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the cell root. With attachToParent true, parent
    // must be non-null for addView to work.
    View root = inflater.inflate(R.layout.baseui_recyle_item_photo_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseuiRecyleItemPhotoAddBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      // This line runs only when ivAdd was found. A root of any other type than SquareFrameLayout
      // throws a ClassCastException.
      return new BaseuiRecyleItemPhotoAddBinding((SquareFrameLayout) rootView, ivAdd);
    }
    // With a single lookup, id here is always R.id.ivAdd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
