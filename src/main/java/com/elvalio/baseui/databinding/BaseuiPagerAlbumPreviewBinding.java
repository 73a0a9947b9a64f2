/*
 * Wraps a single page layout holding one photo ImageView inside a FrameLayout root. inflate builds
 * the page and hands it to bind, which returns a binding or throws if the photo view is absent.
 */
package com.elvalio.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvalio.baseui.R;

public final class BaseuiPagerAlbumPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child looked up; bind requires it.
   */
  @NonNull
  public final ImageView ivPhoto;

  private BaseuiPagerAlbumPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static BaseuiPagerAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseuiPagerAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the page root; parent, if present,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.baseui_pager_album_preview, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseuiPagerAlbumPreviewBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block; the null check throws directly.
    int id = R.id.ivPhoto;
    ImageView ivPhoto = rootView.findViewById(id);
    if (ivPhoto == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a FrameLayout root.
    return new BaseuiPagerAlbumPreviewBinding((FrameLayout) rootView, ivPhoto);
  }
}
