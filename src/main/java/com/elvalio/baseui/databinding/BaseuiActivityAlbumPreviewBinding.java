/*
 * Binds the views of the album preview activity layout. inflate builds the layout, and bind finds
 * each required child by id, failing on the first one that is absent. The views are then kept in
 * final fields so callers avoid repeated lookups, and getRoot returns the layout root as a
 * FrameLayout.
 */
package com.elvalio.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elvalio.baseui.R;
import com.elvalio.baseui.widget.CheckedTextView;

public final class BaseuiActivityAlbumPreviewBinding implements ViewBinding {
  /**
   * The inflated layout's root. bind casts it to FrameLayout, so a layout whose root is another
   * type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the view found under the id of the same name, resolved once in bind.
   */
  @NonNull
  public final CheckedTextView checkedTextViewUseOriginal;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final CheckedTextView tvChoiceStatus;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  private BaseuiActivityAlbumPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull CheckedTextView checkedTextViewUseOriginal, @NonNull FrameLayout flToolbar,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvGallery,
      @NonNull CheckedTextView tvChoiceStatus, @NonNull TextView tvSubmit, @NonNull TextView tvTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.checkedTextViewUseOriginal = checkedTextViewUseOriginal;
    this.flToolbar = flToolbar;
    this.ivBack = ivBack;
    this.rvGallery = rvGallery;
    this.tvChoiceStatus = tvChoiceStatus;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes get no LayoutParams from a parent.
   */
  @NonNull
  public static BaseuiActivityAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseuiActivityAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand, so bind always receives the
    // layout's own root rather than the parent. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.baseui_activity_album_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseuiActivityAlbumPreviewBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Any missing view breaks out of this labelled block and skips the constructor; only a
    // complete set of views reaches the return.
    missingId: {
      id = R.id.checkedTextViewUseOriginal;
      CheckedTextView checkedTextViewUseOriginal = (CheckedTextView) rootView.findViewById(id);
      if (checkedTextViewUseOriginal == null) {
        break missingId;
      }

      id = R.id.flToolbar;
      FrameLayout flToolbar = (FrameLayout) rootView.findViewById(id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvGallery;
      RecyclerView rvGallery = (RecyclerView) rootView.findViewById(id);
      if (rvGallery == null) {
        break missingId;
      }

      id = R.id.tvChoiceStatus;
      CheckedTextView tvChoiceStatus = (CheckedTextView) rootView.findViewById(id);
      if (tvChoiceStatus == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new BaseuiActivityAlbumPreviewBinding((FrameLayout) rootView,
          checkedTextViewUseOriginal, flToolbar, ivBack, rvGallery, tvChoiceStatus, tvSubmit,
          tvTitle, viewPager);
    }
    // Views are checked in the order above. If tvSubmit and viewPager are both absent, the message
    // names tvSubmit by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
