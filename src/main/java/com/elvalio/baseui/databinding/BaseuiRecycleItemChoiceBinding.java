/*
 * Binds a choice list row, a ConstraintLayout holding a checkbox ImageView and title and subtitle
 * TextViews, to typed fields. Both inflate overloads finish in bind. bind looks up the three
 * children by their baseui_dialog_ ids in a fixed order and throws on the first one that is
 * absent, so a returned binding always has all fields non-null.
 */
package com.elvalio.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvalio.baseui.R;

public final class BaseuiRecycleItemChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private BaseuiRecycleItemChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheckbox, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCheckbox = ivCheckbox;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseuiRecycleItemChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling this with no parent leaves the row without layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseuiRecycleItemChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so it returns the row root, and addView attaches only
    // when asked. Passing a null parent with true throws a NullPointerException.
    View root = inflater.inflate(R.layout.baseui_recycle_item_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseuiRecycleItemChoiceBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      // The checks run checkbox, subtitle, then title, and that order decides which id is reported
      // when several are missing.
      id = R.id.baseui_dialog_iv_checkbox;
      ImageView ivCheckbox = rootView.findViewById(id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The row's root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new BaseuiRecycleItemChoiceBinding((ConstraintLayout) rootView, ivCheckbox,
          tvSubtitle, tvTitle);
    }
    // If subtitle and title are both missing, the exception names baseui_dialog_tv_subtitle,
    // because that check runs earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
