/*
 * Binds the album folder row, a LinearLayout with a cover ImageView and a description TextView, to
 * typed fields. Both inflate overloads inflate without attaching, add the root to the parent only
 * on request, and hand it to bind. bind checks the children in order and throws on the first one
 * it cannot find.
 */
package com.elvalio.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvalio.baseui.R;

public final class BaseuiRecycleItemAlbumFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvFolderDesc;

  private BaseuiRecycleItemAlbumFolderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCover, @NonNull TextView tvFolderDesc) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvFolderDesc = tvFolderDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseuiRecycleItemAlbumFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are dropped, so rows placed in a list should
    // use the overload that takes the parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseuiRecycleItemAlbumFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params, and attachment is left to addView below.
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.baseui_recycle_item_album_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseuiRecycleItemAlbumFolderBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvFolderDesc;
      TextView tvFolderDesc = rootView.findViewById(id);
      if (tvFolderDesc == null) {
        break missingId;
      }

      // Both children are non-null by this point. A root that is not a LinearLayout fails this
      // cast.
      return new BaseuiRecycleItemAlbumFolderBinding((LinearLayout) rootView, ivCover,
          tvFolderDesc);
    }
    // If both views are missing, only ivCover is reported, because its check runs first and leaves
    // at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
