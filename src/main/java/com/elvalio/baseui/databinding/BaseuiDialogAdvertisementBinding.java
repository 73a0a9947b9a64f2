/*
 * Binds the advertisement dialog layout: a LinearLayout root with a RoundedImageView and a close
 * ImageView. bind looks up both by id and throws an exception naming the first one absent.
 */
package com.elvalio.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvalio.baseui.R;
import com.elvalio.baseui.widget.RoundedImageView;

public final class BaseuiDialogAdvertisementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the id baseui_dialog_iv_advertisement.
   */
  @NonNull
  public final RoundedImageView baseuiDialogIvAdvertisement;

  @NonNull
  public final ImageView baseuiDialogIvClose;

  private BaseuiDialogAdvertisementBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView baseuiDialogIvAdvertisement,
      @NonNull ImageView baseuiDialogIvClose) {
    this.rootView = rootView;
    this.baseuiDialogIvAdvertisement = baseuiDialogIvAdvertisement;
    this.baseuiDialogIvClose = baseuiDialogIvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseuiDialogAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no LayoutParams from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseuiDialogAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Added to parent separately so bind always sees the layout's root. attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.baseui_dialog_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseuiDialogAdvertisementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked before the close button, so if both are missing the error names
      // baseui_dialog_iv_advertisement.
      id = R.id.baseui_dialog_iv_advertisement;
      RoundedImageView baseuiDialogIvAdvertisement = (RoundedImageView) rootView.findViewById(id);
      if (baseuiDialogIvAdvertisement == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_iv_close;
      ImageView baseuiDialogIvClose = (ImageView) rootView.findViewById(id);
      if (baseuiDialogIvClose == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout.
      return new BaseuiDialogAdvertisementBinding((LinearLayout) rootView,
          baseuiDialogIvAdvertisement, baseuiDialogIvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
