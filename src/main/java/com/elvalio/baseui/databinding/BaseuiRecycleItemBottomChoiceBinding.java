/*
 * Binds a bottom-choice list row, a LinearLayout holding a section TextView and a divider, to
 * typed fields. Both inflate overloads go through the three-argument one, which inflates without
 * attaching and then calls bind. The layout ids carry a baseui_dialog_ prefix that the field names
 * drop.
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

public final class BaseuiRecycleItemBottomChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSection;

  /**
   * This field is typed as plain View, so any view type with the divider id satisfies the check in
   * bind.
   */
  @NonNull
  public final View viewDivider;

  private BaseuiRecycleItemBottomChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSection, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvSection = tvSection;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseuiRecycleItemBottomChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row's layout_ attributes are not applied, which matters when the row
    // goes into a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseuiRecycleItemBottomChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, and addView attaches afterwards. A null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.baseui_recycle_item_bottom_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseuiRecycleItemBottomChoiceBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      // This lookup uses R.id.baseui_dialog_tv_section, so a layout using the bare name tvSection
      // would fail this check.
      id = R.id.baseui_dialog_tv_section;
      TextView tvSection = rootView.findViewById(id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new BaseuiRecycleItemBottomChoiceBinding((LinearLayout) rootView, tvSection,
          viewDivider);
    }
    // The message carries the full resource name of the first missing id, for example one ending
    // in id/baseui_dialog_view_divider when only the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
