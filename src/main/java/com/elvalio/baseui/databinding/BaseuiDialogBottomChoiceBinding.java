/*
 * Binds the bottom choice dialog layout, whose root is a BottomChoiceParentLayout, to its choices
 * RecyclerView, cancel text and title text. bind resolves each view by id and throws an exception
 * naming the first missing one.
 */
package com.elvalio.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvalio.baseui.R;
import com.elvalio.baseui.widget.BottomChoiceParentLayout;

public final class BaseuiDialogBottomChoiceBinding implements ViewBinding {
  /**
   * Typed as the custom root class, so getRoot hands callers a BottomChoiceParentLayout without a
   * cast.
   */
  @NonNull
  private final BottomChoiceParentLayout rootView;

  @NonNull
  public final RecyclerView baseuiDialogRvChoices;

  @NonNull
  public final TextView baseuiDialogTvCancel;

  @NonNull
  public final TextView baseuiDialogTvTitle;

  private BaseuiDialogBottomChoiceBinding(@NonNull BottomChoiceParentLayout rootView,
      @NonNull RecyclerView baseuiDialogRvChoices, @NonNull TextView baseuiDialogTvCancel,
      @NonNull TextView baseuiDialogTvTitle) {
    this.rootView = rootView;
    this.baseuiDialogRvChoices = baseuiDialogRvChoices;
    this.baseuiDialogTvCancel = baseuiDialogTvCancel;
    this.baseuiDialogTvTitle = baseuiDialogTvTitle;
  }

  @Override
  @NonNull
  public BottomChoiceParentLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseuiDialogBottomChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseuiDialogBottomChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards, so bind gets the layout root. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.baseui_dialog_bottom_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseuiDialogBottomChoiceBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out here. The lookups run choices, cancel, title, so a layout lacking
    // both cancel and title is reported for baseui_dialog_tv_cancel.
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

      id = R.id.baseui_dialog_tv_title;
      TextView baseuiDialogTvTitle = (TextView) rootView.findViewById(id);
      if (baseuiDialogTvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a BottomChoiceParentLayout.
      return new BaseuiDialogBottomChoiceBinding((BottomChoiceParentLayout) rootView,
          baseuiDialogRvChoices, baseuiDialogTvCancel, baseuiDialogTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
