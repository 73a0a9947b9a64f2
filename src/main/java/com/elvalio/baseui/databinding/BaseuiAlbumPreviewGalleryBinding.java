/*
 * Binds the gallery item layout: a FrameLayout root holding one AlbumGalleryPreviewImageView,
 * which bind finds by id.
 */
package com.elvalio.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvalio.baseui.R;
import com.elvalio.baseui.widget.AlbumGalleryPreviewImageView;

public final class BaseuiAlbumPreviewGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AlbumGalleryPreviewImageView ivPhoto;

  private BaseuiAlbumPreviewGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull AlbumGalleryPreviewImageView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseuiAlbumPreviewGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseuiAlbumPreviewGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so bind gets the layout root rather than the parent.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.baseui_album_preview_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseuiAlbumPreviewGalleryBinding bind(@NonNull View rootView) {
    int id;
    // With only ivPhoto to check, the break fires only when that view is absent, and the message
    // then names it.
    missingId: {
      id = R.id.ivPhoto;
      AlbumGalleryPreviewImageView ivPhoto = (AlbumGalleryPreviewImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new BaseuiAlbumPreviewGalleryBinding((FrameLayout) rootView, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
