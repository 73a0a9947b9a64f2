/*
 * Binds the choice dialog layout: a LinearLayout root with a choices RecyclerView, cancel,
 * confirm, message and title texts, and the ll_double_buttons container. inflate builds the layout
 * and hands its root to bind. bind resolves all six views by id in a fixed order and throws an
 * exception naming the first one missing, so every instance has all its fields set.
 */
package com.elvalio.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvalio.baseui.R;

public final class BaseuiDialogChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView baseuiDialogRvChoices;

  @NonNull
  public final TextView baseuiDialogTvCancel;

  @NonNull
  public final TextView baseuiDialogTvConfirm;

  @NonNull
  public final TextView baseuiDialogTvMessage;

  @NonNull
  public final TextView baseuiDialogTvTitle;

  /**
   * The LinearLayout found under ll_double_buttons, distinct from the root.
   */
  @NonNull
  public final LinearLayout llDoubleButtons;

  private BaseuiDialogChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView baseuiDialogRvChoices, @NonNull TextView baseuiDialogTvCancel,
      @NonNull TextView baseuiDialogTvConfirm, @NonNull TextView baseuiDialogTvMessage,
      @NonNull TextView baseuiDialogTvTitle, @NonNull LinearLayout llDoubleButtons) {
    this.rootView = rootView;
    this.baseuiDialogRvChoices = baseuiDialogRvChoices;
    this.baseuiDialogTvCancel = baseuiDialogTvCancel;
    this.baseuiDialogTvConfirm = baseuiDialogTvConfirm;
    this.baseuiDialogTvMessage = baseuiDialogTvMessage;
    this.baseuiDialogTvTitle = baseuiDialogTvTitle;
    this.llDoubleButtons = llDoubleButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseuiDialogChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseuiDialogChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Added to parent separately so bind receives this layout's root; a true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.baseui_dialog_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseuiDialogChoiceBinding bind(@NonNull View rootView) {
    // Holds whichever id was looked up last; the exception below names it.
    int id;
    missingId: {
      id = R.id.baseui_dialog_rv_choices;
      RecyclerView baseuiDialogRvChoices = (RecyclerView) rootView.findViewById(id);
      if (baseuiDialogRvChoices == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_cancel;
      TextView baseuiDialogTvCancel = (TextView) rootView.findViewById(id);
      if (baseuiDialogTvCancel == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_confirm;
      TextView baseuiDialogTvConfirm = (TextView) rootView.findViewById(id);
      if (baseuiDialogTvConfirm == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_message;
      TextView baseuiDialogTvMessage = (TextView) rootView.findViewById(id);
      if (baseuiDialogTvMessage == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_title;
      TextView baseuiDialogTvTitle = (TextView) rootView.findViewById(id);
      if (baseuiDialogTvTitle == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the five views above were all found.
      id = R.id.ll_double_buttons;
      LinearLayout llDoubleButtons = (LinearLayout) rootView.findViewById(id);
      if (llDoubleButtons == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a LinearLayout for this cast.
      return new BaseuiDialogChoiceBinding((LinearLayout) rootView, baseuiDialogRvChoices,
          baseuiDialogTvCancel, baseuiDialogTvConfirm, baseuiDialogTvMessage, baseuiDialogTvTitle,
          llDoubleButtons);
    }
    // getResourceName gives the full name of the missing id, with its package, type and entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
