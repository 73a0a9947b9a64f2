/*
 * Ties the baseui_dialog_operation layout to typed references: a close icon, a cover image, three
 * operator text views, the title, message, cancel and confirm texts, and the two-button row.
 * inflate creates the view tree and delegates to bind. bind walks the ten required ids in a fixed
 * order, so a layout missing any of them is rejected before a binding exists. The root here is a
 * FrameLayout, unlike the dialogs whose root is a LinearLayout. Every field is set once in the
 * private constructor and never reassigned.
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
import androidx.viewbinding.ViewBinding;

import com.elvalio.baseui.R;

public final class BaseuiDialogOperationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView baseuiDialogIvClose;

  @NonNull
  public final ImageView baseuiDialogIvCover;

  @NonNull
  public final TextView baseuiDialogTvCancel;

  @NonNull
  public final TextView baseuiDialogTvConfirm;

  @NonNull
  public final TextView baseuiDialogTvMessage;

  /**
   * The three operator views are separate fields, each with its own id; bind requires all three
   * even if a caller shows fewer.
   */
  @NonNull
  public final TextView baseuiDialogTvOperator1;

  @NonNull
  public final TextView baseuiDialogTvOperator2;

  @NonNull
  public final TextView baseuiDialogTvOperator3;

  @NonNull
  public final TextView baseuiDialogTvTitle;

  @NonNull
  public final LinearLayout llDoubleButtons;

  /**
   * Called only by bind, so every reference passed in has already been checked for null.
   */
  private BaseuiDialogOperationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView baseuiDialogIvClose, @NonNull ImageView baseuiDialogIvCover,
      @NonNull TextView baseuiDialogTvCancel, @NonNull TextView baseuiDialogTvConfirm,
      @NonNull TextView baseuiDialogTvMessage, @NonNull TextView baseuiDialogTvOperator1,
      @NonNull TextView baseuiDialogTvOperator2, @NonNull TextView baseuiDialogTvOperator3,
      @NonNull TextView baseuiDialogTvTitle, @NonNull LinearLayout llDoubleButtons) {
    this.rootView = rootView;
    this.baseuiDialogIvClose = baseuiDialogIvClose;
    this.baseuiDialogIvCover = baseuiDialogIvCover;
    this.baseuiDialogTvCancel = baseuiDialogTvCancel;
    this.baseuiDialogTvConfirm = baseuiDialogTvConfirm;
    this.baseuiDialogTvMessage = baseuiDialogTvMessage;
    this.baseuiDialogTvOperator1 = baseuiDialogTvOperator1;
    this.baseuiDialogTvOperator2 = baseuiDialogTvOperator2;
    this.baseuiDialogTvOperator3 = baseuiDialogTvOperator3;
    this.baseuiDialogTvTitle = baseuiDialogTvTitle;
    this.llDoubleButtons = llDoubleButtons;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static BaseuiDialogOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseuiDialogOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root itself; with attach
    // true it would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.baseui_dialog_operation, parent, false);
    // Precondition: parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseuiDialogOperationBinding bind(@NonNull View rootView) {
    // Records the id currently being searched, so the throw below can name it.
    int id;
    // A break from any check skips construction and reaches the throw.
    missingId: {
      id = R.id.baseui_dialog_iv_close;
      ImageView baseuiDialogIvClose = rootView.findViewById(id);
      if (baseuiDialogIvClose == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_iv_cover;
      ImageView baseuiDialogIvCover = rootView.findViewById(id);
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

      // findViewById returns the first match among rootView and its descendants, so duplicate ids
      // in the layout would bind the first one found.
      id = R.id.baseui_dialog_tv_operator1;
      TextView baseuiDialogTvOperator1 = rootView.findViewById(id);
      if (baseuiDialogTvOperator1 == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_operator2;
      TextView baseuiDialogTvOperator2 = rootView.findViewById(id);
      if (baseuiDialogTvOperator2 == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_operator3;
      TextView baseuiDialogTvOperator3 = rootView.findViewById(id);
      if (baseuiDialogTvOperator3 == null) {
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

      // The cast assumes the inflated layout has a FrameLayout root; a different root class throws
      // ClassCastException.
      return new BaseuiDialogOperationBinding((FrameLayout) rootView, baseuiDialogIvClose,
          baseuiDialogIvCover, baseuiDialogTvCancel, baseuiDialogTvConfirm, baseuiDialogTvMessage,
          baseuiDialogTvOperator1, baseuiDialogTvOperator2, baseuiDialogTvOperator3,
          baseuiDialogTvTitle, llDoubleButtons);
    }
    // For example, if only operator2 is absent, the checks pass through operator1, break at
    // operator2, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
