/*
 * Wraps the baseui_dialog_choice layout so callers reach its title, message, choice list and two
 * text buttons through typed fields instead of repeated id lookups. Both inflate overloads end in
 * bind, which looks up each required child once. bind then either builds the holder or throws an
 * exception naming the first absent id. getRoot hands back the top LinearLayout for use as the
 * dialog's content.
 */
package com.bradevik.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevik.bill.R;

/**
 * Holds fixed references only: every field is assigned once in the private constructor, so
 * re-inflating the layout needs a new instance from inflate or bind.
 */
public final class BaseuiDialogChoiceBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout, so getRoot can narrow the View return type of ViewBinding
   * and callers get the concrete layout type without a cast.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView choiceList;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout doubleButtons;

  private BaseuiDialogChoiceBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView choiceList,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton, @NonNull TextView messageView,
      @NonNull TextView titleView, @NonNull LinearLayout doubleButtons) {
    this.rootLayout = rootView;
    this.choiceList = choiceList;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageView = messageView;
    this.titleView = titleView;
    this.doubleButtons = doubleButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BaseuiDialogChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is still handed to the inflater so it can build layout params matching the parent's
   * type. Attaching is left false and done by addView instead, so the returned binding always
   * wraps the inflated layout rather than the parent.
   */
  @NonNull
  public static BaseuiDialogChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.baseui_dialog_choice, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseuiDialogChoiceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break leaves this block with id still holding the lookup that failed. The block is only
    // exited normally through the return.
    missingId: {
      id = R.id.baseui_dialog_rv_choices;
      RecyclerView choiceList = ViewBindings.findChildViewById(rootView, id);
      if (choiceList == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_confirm;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_message;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.ll_double_buttons;
      LinearLayout doubleButtons = ViewBindings.findChildViewById(rootView, id);
      if (doubleButtons == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type fails
      // here with ClassCastException rather than the missing-view exception below.
      return new BaseuiDialogChoiceBinding((LinearLayout) rootView, choiceList, cancelButton,
          confirmButton, messageView, titleView, doubleButtons);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing cancel view
    // is reported by a name ending in id/baseui_dialog_tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
