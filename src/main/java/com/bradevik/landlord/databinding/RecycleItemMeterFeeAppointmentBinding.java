/*
 * Binds one meter-fee row layout, exposing its eight child views, among them an amount input, a
 * ConstraintLayout group, a spacer, several labels and a divider, as typed final fields. A caller
 * inflates the layout through an inflate method or passes an existing row to bind, and both routes
 * go through bind. bind looks up each view in a fixed order and throws on the first one that is
 * missing, so a returned object always has every field set.
 */
package com.bradevik.landlord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevik.landlord.R;

public final class RecycleItemMeterFeeAppointmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAmount;

  /**
   * ConstraintLayout helper that applies visibility changes to all the views it references; bind
   * requires it like any other child.
   */
  @NonNull
  public final Group groupAmount;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvBccz;

  @NonNull
  public final TextView tvBcczUnit;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewDivider;

  private RecycleItemMeterFeeAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAmount, @NonNull Group groupAmount, @NonNull Space space,
      @NonNull TextView tvBccz, @NonNull TextView tvBcczUnit, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.groupAmount = groupAmount;
    this.space = space;
    this.tvBccz = tvBccz;
    this.tvBcczUnit = tvBcczUnit;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemMeterFeeAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemMeterFeeAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when asked, happens in the next
    // step, so the returned view is always the row itself.
    View root = inflater.inflate(R.layout.recycle_item_meter_fee_appointment, parent, false);
    // Requires a non-null parent; a null one throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemMeterFeeAppointmentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so breaking out of this labeled block on a null result
    // leaves id naming the first missing view.
    missingId: {
      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.group_amount;
      Group groupAmount = ViewBindings.findChildViewById(rootView, id);
      if (groupAmount == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_bccz;
      TextView tvBccz = ViewBindings.findChildViewById(rootView, id);
      if (tvBccz == null) {
        break missingId;
      }

      id = R.id.tv_bccz_unit;
      TextView tvBcczUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBcczUnit == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root is cast here, so a root that is
      // not a ConstraintLayout throws ClassCastException.
      return new RecycleItemMeterFeeAppointmentBinding((ConstraintLayout) rootView, etAmount,
          groupAmount, space, tvBccz, tvBcczUnit, tvDesc, tvName, viewDivider);
    }
    // Reached only through a break; the exception message carries the missing view's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
