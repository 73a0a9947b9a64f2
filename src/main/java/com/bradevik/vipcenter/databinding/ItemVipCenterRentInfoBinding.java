/*
 * Binds the item_vip_center_rent_info layout, a ConstraintLayout root with two BltTextViews, to
 * typed fields. Either inflate overload creates the root and hands it to bind. bind finds both
 * children by id and returns a binding that holds them in public final fields, or throws naming
 * the first id it could not find.
 */
package com.bradevik.vipcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.vipcenter.R;

public final class ItemVipCenterRentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BltTextView dealNumText;

  @NonNull
  public final BltTextView titleDealNumText;

  private ItemVipCenterRentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BltTextView dealNumText, @NonNull BltTextView titleDealNumText) {
    this.rootView = rootView;
    this.dealNumText = dealNumText;
    this.titleDealNumText = titleDealNumText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipCenterRentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipCenterRentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, and parent is used only for the root's
    // layout params.
    View root = inflater.inflate(R.layout.item_vip_center_rent_info, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipCenterRentInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // id is assigned before each lookup so that the error message names the view that is really
      // missing.
      id = R.id.tvDealNum;
      BltTextView dealNumText = ViewBindings.findChildViewById(rootView, id);
      if (dealNumText == null) {
        break missingId;
      }

      id = R.id.tvTitleDealNum;
      BltTextView titleDealNumText = ViewBindings.findChildViewById(rootView, id);
      if (titleDealNumText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, even when
      // both children exist.
      return new ItemVipCenterRentInfoBinding((ConstraintLayout) rootView, dealNumText,
          titleDealNumText);
    }
    // With tvTitleDealNum absent, the message ends in id/tvTitleDealNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
