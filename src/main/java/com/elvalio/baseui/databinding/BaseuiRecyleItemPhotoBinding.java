/*
 * Binds the photo cell, a SquareFrameLayout with delete, photo and play icons plus
 * PhotoItemProgressView and PhotoItemUploadFailureView overlays, to typed fields. Both inflate
 * overloads inflate without attaching, optionally add the root with addView, and finish in bind.
 * bind checks all five children in a fixed order, stops at the first missing one, and names it in
 * the exception. A returned binding therefore always holds five non-null views.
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
import com.elvalio.baseui.widget.photo.PhotoItemProgressView;
import com.elvalio.baseui.widget.photo.PhotoItemUploadFailureView;

public final class BaseuiRecyleItemPhotoBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPlay;

  /**
   * The field is named progressView, but bind finds it under R.id.photoItemProgressView.
   */
  @NonNull
  public final PhotoItemProgressView progressView;

  /**
   * The field is named uploadFailureView, but bind finds it under R.id.photoItemUploadFailureView.
   */
  @NonNull
  public final PhotoItemUploadFailureView uploadFailureView;

  private BaseuiRecyleItemPhotoBinding(@NonNull SquareFrameLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivPhoto, @NonNull ImageView ivPlay,
      @NonNull PhotoItemProgressView progressView,
      @NonNull PhotoItemUploadFailureView uploadFailureView) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
    this.ivPlay = ivPlay;
    this.progressView = progressView;
    this.uploadFailureView = uploadFailureView;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseuiRecyleItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent drops the cell's layout_ attributes, which matters inside a RecyclerView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseuiRecyleItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so its result is the cell root. If attachToParent is true
    // and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.baseui_recyle_item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseuiRecyleItemPhotoBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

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

      // The id names differ from the field names from here on, so a layout with an element named
      // progressView would still fail this check.
      id = R.id.photoItemProgressView;
      PhotoItemProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.photoItemUploadFailureView;
      PhotoItemUploadFailureView uploadFailureView = rootView.findViewById(id);
      if (uploadFailureView == null) {
        break missingId;
      }

      // All five lookups have succeeded by this point. The cast throws a ClassCastException if the
      // root is not a SquareFrameLayout.
      return new BaseuiRecyleItemPhotoBinding((SquareFrameLayout) rootView, ivDelete, ivPhoto,
          ivPlay, progressView, uploadFailureView);
    }
    // If ivPlay and both overlays are missing, id stops at R.id.ivPlay, the third check. The
    // message then names only that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
