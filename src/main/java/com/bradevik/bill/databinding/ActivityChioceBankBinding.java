/*
 * Binds the bank-choice layout, a ConstraintLayout root holding a RecyclerView and a BltToolbar,
 * to typed fields. Both inflate overloads inflate the layout and end in bind, and bind can also be
 * called directly on an existing view. bind resolves each required child once and throws if one is
 * absent.
 */
package com.bradevik.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.bill.R;

public final class ActivityChioceBankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from R.id.rvBankData, so the field name differs from the layout id.
   */
  @NonNull
  public final RecyclerView bankDataRecycler;

  @NonNull
  public final BltToolbar toolbar;

  private ActivityChioceBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bankDataRecycler, @NonNull BltToolbar toolbar) {
    this.rootView = rootView;
    this.bankDataRecycler = bankDataRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChioceBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChioceBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it. Attaching is done separately below, and attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_chioce_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChioceBankBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, named in the exception if it is missing.
    int id;
    // Lookups run in declaration order, and a null result breaks out of this block, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.rvBankData;
      RecyclerView bankDataRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bankDataRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BltToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityChioceBankBinding((ConstraintLayout) rootView, bankDataRecycler, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
