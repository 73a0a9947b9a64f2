/*
 * Binds the views of the baseui_dialog_input layout to typed final fields, so callers can reach
 * them without repeated lookups. A caller either calls inflate, which builds the layout and hands
 * its root to bind, or calls bind on a root view it already holds. bind looks up each of the ten
 * required children by id in a fixed order. It builds the object only when every lookup succeeds;
 * otherwise it throws, naming the first id that was absent. Instances hold no other state, so the
 * fields stay tied to the single root they were bound from.
 */
package com.elvalio.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvalio.baseui.R;

public final class BaseuiDialogInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText baseuiDialogEtInput;

  @NonNull
  public final ImageView baseuiDialogIvClose;

  @NonNull
  public final TextView baseuiDialogTvCancel;

  @NonNull
  public final TextView baseuiDialogTvConfirm;

  @NonNull
  public final TextView baseuiDialogTvInputPreview;

  @NonNull
  public final TextView baseuiDialogTvInputUnit;

  @NonNull
  public final TextView baseuiDialogTvMessage;

  @NonNull
  public final TextView baseuiDialogTvNature;

  @NonNull
  public final TextView baseuiDialogTvTitle;

  @NonNull
  public final LinearLayout llDoubleButtons;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private BaseuiDialogInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText baseuiDialogEtInput, @NonNull ImageView baseuiDialogIvClose,
      @NonNull TextView baseuiDialogTvCancel, @NonNull TextView baseuiDialogTvConfirm,
      @NonNull TextView baseuiDialogTvInputPreview, @NonNull TextView baseuiDialogTvInputUnit,
      @NonNull TextView baseuiDialogTvMessage, @NonNull TextView baseuiDialogTvNature,
      @NonNull TextView baseuiDialogTvTitle, @NonNull LinearLayout llDoubleButtons) {
    this.rootView = rootView;
    this.baseuiDialogEtInput = baseuiDialogEtInput;
    this.baseuiDialogIvClose = baseuiDialogIvClose;
    this.baseuiDialogTvCancel = baseuiDialogTvCancel;
    this.baseuiDialogTvConfirm = baseuiDialogTvConfirm;
    this.baseuiDialogTvInputPreview = baseuiDialogTvInputPreview;
    this.baseuiDialogTvInputUnit = baseuiDialogTvInputUnit;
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
  public static BaseuiDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseuiDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so the inflater returns the inflated root rather than the
    // parent; parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.baseui_dialog_input, parent, false);
    // Passing true with a null parent fails here, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseuiDialogInputBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id of the view that was
    // missing.
    int id;
    // Any failed lookup breaks out past the return to the throw below, so the error handling is
    // written once for all ten checks.
    missingId: {
      id = R.id.baseui_dialog_et_input;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type, so a view of another type under this id throws ClassCastException.
      EditText baseuiDialogEtInput = rootView.findViewById(id);
      if (baseuiDialogEtInput == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_iv_close;
      ImageView baseuiDialogIvClose = rootView.findViewById(id);
      if (baseuiDialogIvClose == null) {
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

      id = R.id.baseui_dialog_tv_input_preview;
      TextView baseuiDialogTvInputPreview = rootView.findViewById(id);
      if (baseuiDialogTvInputPreview == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_input_unit;
      TextView baseuiDialogTvInputUnit = rootView.findViewById(id);
      if (baseuiDialogTvInputUnit == null) {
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

      // The layout's root must be a LinearLayout, or this cast throws.
      return new BaseuiDialogInputBinding((LinearLayout) rootView, baseuiDialogEtInput,
          baseuiDialogIvClose, baseuiDialogTvCancel, baseuiDialogTvConfirm,
          baseuiDialogTvInputPreview, baseuiDialogTvInputUnit, baseuiDialogTvMessage,
          baseuiDialogTvNature, baseuiDialogTvTitle, llDoubleButtons);
    }
    // Reached only through a break. For example, if both the close icon and the title are absent,
    // the close icon's id is reported because it is checked first; getResourceName gives the full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
