/*
 * Holds typed references to the views of the commission-list activity layout: a LinearLayout root
 * with a content container, a toolbar and three text views. Either inflate overload reads the
 * layout and passes its root to bind, which looks up each child by id and builds the binding, or
 * throws naming the first id it could not find. Callers then use getRoot as the content view and
 * the public fields for access.
 */
package com.bradevik.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.house.R;

public final class ActivityChooseCommissionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final BltToolbar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvExtraExpenses;

  @NonNull
  public final TextView tvRatio;

  /**
   * Private, so instances come only from bind, which has already checked every field for null.
   */
  private ActivityChooseCommissionListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull BltToolbar toolbar, @NonNull TextView tvConfirm,
      @NonNull TextView tvExtraExpenses, @NonNull TextView tvRatio) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvExtraExpenses = tvExtraExpenses;
    this.tvRatio = tvRatio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCommissionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCommissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and attached by hand below, so bind gets the same root
    // either way. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_choose_commission_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCommissionListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so when a break leaves the labeled block, id
    // holds the first missing one and the message below names it.
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BltToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvExtraExpenses;
      TextView tvExtraExpenses = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraExpenses == null) {
        break missingId;
      }

      id = R.id.tvRatio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityChooseCommissionListBinding((LinearLayout) rootView, llContent, toolbar,
          tvConfirm, tvExtraExpenses, tvRatio);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
