/*
 * Binds the new-contract part layout: a ConstraintLayout root with a reading EditText, a details
 * BltTextView, three TextViews and a divider View. llCbContainer is not a child; bind assigns it
 * the root itself by cast, midway through its six lookups. Callers get either a complete binding
 * or an exception naming the first absent id, whether they go through inflate or call bind
 * directly.
 */
package com.bradevik.landlord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;

public final class PartNewContractCbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCbReading;

  /**
   * Same object as the private root; filled in bind without a lookup.
   */
  @NonNull
  public final ConstraintLayout llCbContainer;

  @NonNull
  public final BltTextView tvCbDetails;

  @NonNull
  public final TextView tvCbReading;

  @NonNull
  public final TextView tvCbTitle;

  @NonNull
  public final TextView tvEditCbFees;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so every instance comes from bind with all six lookups already checked.
   */
  private PartNewContractCbBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCbReading, @NonNull ConstraintLayout llCbContainer,
      @NonNull BltTextView tvCbDetails, @NonNull TextView tvCbReading, @NonNull TextView tvCbTitle,
      @NonNull TextView tvEditCbFees, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.etCbReading = etCbReading;
    this.llCbContainer = llCbContainer;
    this.tvCbDetails = tvCbDetails;
    this.tvCbReading = tvCbReading;
    this.tvCbTitle = tvCbTitle;
    this.tvEditCbFees = tvEditCbFees;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartNewContractCbBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its layout_ attributes until it is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartNewContractCbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns this part's root rather than the parent, which is only used for layout params;
    // attaching is done by addView when asked.
    View root = inflater.inflate(R.layout.part_new_contract_cb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartNewContractCbBinding bind(@NonNull View rootView) {
    // Look up each required child view in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      // Checked before the root cast below, so a missing et_cb_reading is reported even if the
      // root has the wrong type.
      id = R.id.et_cb_reading;
      EditText etCbReading = ViewBindings.findChildViewById(rootView, id);
      if (etCbReading == null) {
        break missingId;
      }

      // The cast sits between lookups: a root that is not a ConstraintLayout throws
      // ClassCastException before any later id is checked.
      ConstraintLayout llCbContainer = (ConstraintLayout) rootView;

      id = R.id.tv_cb_details;
      BltTextView tvCbDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCbDetails == null) {
        break missingId;
      }

      id = R.id.tv_cb_reading;
      TextView tvCbReading = ViewBindings.findChildViewById(rootView, id);
      if (tvCbReading == null) {
        break missingId;
      }

      id = R.id.tv_cb_title;
      TextView tvCbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCbTitle == null) {
        break missingId;
      }

      id = R.id.tv_edit_cb_fees;
      TextView tvEditCbFees = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCbFees == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Declared as plain View, so any view class carrying view_divider passes.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new PartNewContractCbBinding((ConstraintLayout) rootView, etCbReading, llCbContainer,
          tvCbDetails, tvCbReading, tvCbTitle, tvEditCbFees, viewDivider);
    }
    // id is the lookup that broke out; for example, if only tv_edit_cb_fees is absent, its
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
