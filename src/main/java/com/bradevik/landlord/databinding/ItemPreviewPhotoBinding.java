/*
 * Wraps a layout made of a single ImageView, so the private root and ivPhoto are the same object.
 * Both inflate methods end in bind, which does no child lookups and therefore has no missing-view
 * case.
 */
package com.bradevik.landlord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradevik.landlord.R;

public final class ItemPreviewPhotoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivPhoto;

  private ItemPreviewPhotoBinding(@NonNull ImageView rootView, @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the ImageView itself rather than the parent, so the binding's root is
    // the photo view; attaching is done by hand when asked.
    View root = inflater.inflate(R.layout.item_preview_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewPhotoBinding bind(@NonNull View rootView) {
    // Rejects null before the casts below, which would otherwise let a binding hold null
    // references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView ivPhoto = (ImageView) rootView;

    return new ItemPreviewPhotoBinding((ImageView) rootView, ivPhoto);
  }
}
