/*
 * Wraps the baseui_dialog_message layout, exposing its rounded cover image, its text views and the
 * two-button row as final fields. inflate builds the layout and passes the root to bind. bind
 * looks up all seven children by id and returns a binding only if each one is present; the first
 * missing id ends the search with an exception. The binding keeps no state beyond these
 * references.
 */
package com.elvalio.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvalio.baseui.R;
import com.elvalio.baseui.widget.RoundedImageView;

public final class BaseuiDialogMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the library's own RoundedImageView type, so the view under this id in the layout must be
   * that class or a subclass.
   */
  @NonNull
  public final RoundedImageView baseuiDialogIvCover;

  @NonNull
  public final TextView baseuiDialogTvCancel;

  @NonNull
  public final TextView baseuiDialogTvConfirm;

  @NonNull
  public final TextView baseuiDialogTvMessage;

  @NonNull
  public final TextView baseuiDialogTvNature;

  @NonNull
  public final TextView baseuiDialogTvTitle;

  @NonNull
  public final LinearLayout llDoubleButtons;

  /**
   * Reachable only from bind, after all seven lookups have returned non-null views.
   */
  private BaseuiDialogMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView baseuiDialogIvCover, @NonNull TextView baseuiDialogTvCancel,
      @NonNull TextView baseuiDialogTvConfirm, @NonNull TextView baseuiDialogTvMessage,
      @NonNull TextView baseuiDialogTvNature, @NonNull TextView baseuiDialogTvTitle,
      @NonNull LinearLayout llDoubleButtons) {
    this.rootView = rootView;
    this.baseuiDialogIvCover = baseuiDialogIvCover;
    this.baseuiDialogTvCancel = baseuiDialogTvCancel;
    this.baseuiDialogTvConfirm = baseuiDialogTvConfirm;
    this.baseuiDialogTvMessage = baseuiDialogTvMessage;
    this.baseuiDialogTvNature = baseuiDialogTvNature;
    this.baseuiDialogTvTitle = baseuiDialogTvTitle;
    this.llDoubleButtons = llDoubleButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static BaseuiDialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseuiDialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root, which
    // bind requires; parent still shapes its layout params.
    View root = inflater.inflate(R.layout.baseui_dialog_message, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseuiDialogMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps to the code after this block, with id still set to the id that was
    // not found.
    missingId: {
      id = R.id.baseui_dialog_iv_cover;
      RoundedImageView baseuiDialogIvCover = rootView.findViewById(id);
      if (baseuiDialogIvCover == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_cancel;
      TextView baseuiDialogTvCancel = rootView.findViewById(id);
      if (baseuiDialogTvCancel == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_confirm;
      TextView baseuiDialogTvConfirm = rootView.findViewById(id);
      if (baseuiDialogTvConfirm == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_message;
      TextView baseuiDialogTvMessage = rootView.findViewById(id);
      if (baseuiDialogTvMessage == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_nature;
      TextView baseuiDialogTvNature = rootView.findViewById(id);
      if (baseuiDialogTvNature == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_title;
      TextView baseuiDialogTvTitle = rootView.findViewById(id);
      if (baseuiDialogTvTitle == null) {
        break missingId;
      }

      id = R.id.ll_double_buttons;
      LinearLayout llDoubleButtons = rootView.findViewById(id);
      if (llDoubleButtons == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a LinearLayout.
      return new BaseuiDialogMessageBinding((LinearLayout) rootView, baseuiDialogIvCover,
          baseuiDialogTvCancel, baseuiDialogTvConfirm, baseuiDialogTvMessage,
          baseuiDialogTvNature, baseuiDialogTvTitle, llDoubleButtons);
    }
    // The exception message carries the resource name of the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
