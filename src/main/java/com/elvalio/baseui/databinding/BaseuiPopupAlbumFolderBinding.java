/*
 * Binds the folder popup layout: a FrameLayout root holding one RecyclerView for the folder list.
 * inflate builds the layout and passes its root to bind, which either returns the binding or
 * throws naming the missing list's id.
 */
package com.elvalio.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvalio.baseui.R;

public final class BaseuiPopupAlbumFolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child bind requires, found by id anywhere under the root.
   */
  @NonNull
  public final RecyclerView rvFolders;

  private BaseuiPopupAlbumFolderBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvFolders) {
    this.rootView = rootView;
    this.rvFolders = rvFolders;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static BaseuiPopupAlbumFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseuiPopupAlbumFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, which bind
    // depends on.
    View root = inflater.inflate(R.layout.baseui_popup_album_folder, parent, false);
    // Precondition: a non-null parent whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseuiPopupAlbumFolderBinding bind(@NonNull View rootView) {
    // A single lookup, so the failure case is handled inline rather than with a labeled break.
    int id = R.id.rvFolders;
    RecyclerView rvFolders = rootView.findViewById(id);
    if (rvFolders == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException unless the layout's root is a FrameLayout.
    return new BaseuiPopupAlbumFolderBinding((FrameLayout) rootView, rvFolders);
  }
}
