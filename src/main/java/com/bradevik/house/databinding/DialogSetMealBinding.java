/*
 * Binds the set-meal dialog layout, whose root is a BLConstraintLayout from the background
 * library. It exposes a switch, the edit text etTitleFee, a title, a tips line, cancel and confirm
 * text views and a horizontal divider view. Inflation goes through bind, which resolves the seven
 * children by id and either returns the binding or throws naming the first missing one.
 */
package com.bradevik.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.baseui.widget.BltSwitch;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLEditText;
import com.bradevik.house.R;

public final class DialogSetMealBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * BltSwitch comes from a separate base-UI library; bind only requires that a view with this id
   * exists and can be cast to that class.
   */
  @NonNull
  public final BltSwitch btSwitch;

  @NonNull
  public final BLEditText etTitleFee;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewHorizontal;

  /**
   * The constructor is private, so a binding exists only after bind has resolved every child.
   */
  private DialogSetMealBinding(@NonNull BLConstraintLayout rootView, @NonNull BltSwitch btSwitch,
      @NonNull BLEditText etTitleFee, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull View viewHorizontal) {
    this.rootView = rootView;
    this.btSwitch = btSwitch;
    this.etTitleFee = etTitleFee;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.viewHorizontal = viewHorizontal;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to generate layout params, never to attach. When
    // attachToParent is true, the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_set_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetMealBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, from btSwitch through viewHorizontal; the first null breaks out
    // with id still set to that view's id.
    missingId: {
      id = R.id.btSwitch;
      BltSwitch btSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btSwitch == null) {
        break missingId;
      }

      id = R.id.etTitleFee;
      BLEditText etTitleFee = ViewBindings.findChildViewById(rootView, id);
      if (etTitleFee == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Typed as plain View, so any widget carrying this id passes.
      id = R.id.viewHorizontal;
      View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontal == null) {
        break missingId;
      }

      // The root is cast to BLConstraintLayout; a layout with another root class would throw
      // ClassCastException here.
      return new DialogSetMealBinding((BLConstraintLayout) rootView, btSwitch, etTitleFee,
          tvCancel, tvConfirm, tvTips, tvTitle, viewHorizontal);
    }
    // Builds the message from the resource name so the failing id is readable, for example one
    // ending in id/tvTips if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
