/*
 * Maps the baseui_fragment_album layout onto fields for its toolbar, back icon, folder selector,
 * photo list, the original-size checkbox text, the preview, cancel and submit texts, and a
 * divider. A caller gets an instance from inflate, which builds the layout and calls bind, or from
 * bind on an existing root. bind requires all nine children and stops at the first absent one with
 * an exception. Nothing else is stored, so the binding lives as long as the caller keeps its root.
 */
package com.elvalio.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvalio.baseui.R;
import com.elvalio.baseui.widget.CheckedTextView;

public final class BaseuiFragmentAlbumBinding implements ViewBinding {
  /**
   * Private, read through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView checkedTextViewUseOriginal;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as FrameLayout despite its name, so the view under this id must be a FrameLayout for the
   * lookup's cast to succeed.
   */
  @NonNull
  public final FrameLayout llToolbar;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFolderSelection;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Typed as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private; bind is its only caller, and it passes only views it has found.
   */
  private BaseuiFragmentAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView checkedTextViewUseOriginal, @NonNull ImageView ivBack,
      @NonNull FrameLayout llToolbar, @NonNull RecyclerView rvPhotos, @NonNull TextView tvCancel,
      @NonNull TextView tvFolderSelection, @NonNull TextView tvPreview, @NonNull TextView tvSubmit,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.checkedTextViewUseOriginal = checkedTextViewUseOriginal;
    this.ivBack = ivBack;
    this.llToolbar = llToolbar;
    this.rvPhotos = rvPhotos;
    this.tvCancel = tvCancel;
    this.tvFolderSelection = tvFolderSelection;
    this.tvPreview = tvPreview;
    this.tvSubmit = tvSubmit;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static BaseuiFragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseuiFragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so this call returns the layout's root; parent only supplies layout
    // params, and any attaching happens below.
    View root = inflater.inflate(R.layout.baseui_fragment_album, parent, false);
    // If this is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseuiFragmentAlbumBinding bind(@NonNull View rootView) {
    // Updated before every lookup so a failure can report which id was missing.
    int id;
    // Labeled block whose breaks route every missing view to the single throw at its end.
    missingId: {
      id = R.id.checkedTextViewUseOriginal;
      CheckedTextView checkedTextViewUseOriginal = rootView.findViewById(id);
      if (checkedTextViewUseOriginal == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      FrameLayout llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = rootView.findViewById(id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFolderSelection;
      TextView tvFolderSelection = rootView.findViewById(id);
      if (tvFolderSelection == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      TextView tvPreview = rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; otherwise the cast throws.
      return new BaseuiFragmentAlbumBinding((LinearLayout) rootView, checkedTextViewUseOriginal,
          ivBack, llToolbar, rvPhotos, tvCancel, tvFolderSelection, tvPreview, tvSubmit,
          viewDivider);
    }
    // The message names the first missing view in check order; for example, with the toolbar and
    // divider both absent, llToolbar is named because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
