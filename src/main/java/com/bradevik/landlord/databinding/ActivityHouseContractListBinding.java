/*
 * View binding for the activity_house_contract_list layout. inflate loads it without attaching,
 * optionally adds it to the parent, and hands the root to bind. bind resolves the RecyclerView and
 * the toolbar and throws a NullPointerException naming the first missing ID. The binding object is
 * created only when both views are found.
 */
package com.bradevik.landlord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.landlord.R;

/**
 * R here is the landlord class; only the toolbar ID is taken from caldavan.
 */
public final class ActivityHouseContractListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContractList;

  @NonNull
  public final BltToolbar toolbar;

  private ActivityHouseContractListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContractList, @NonNull BltToolbar toolbar) {
    this.rootView = rootView;
    this.rvContractList = rvContractList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseContractListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseContractListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_house_contract_list, parent, false);
    // When attaching, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseContractListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Lookup order is rvContractList, then toolbar, so when both are absent only rvContractList is
    // named.
    missingId: {
      id = R.id.rvContractList;
      RecyclerView rvContractList = ViewBindings.findChildViewById(rootView, id);
      if (rvContractList == null) {
        break missingId;
      }

      // The toolbar ID lives in caldavan, so renaming it there changes this lookup.
      id = com.bradevik.caldavan.R.id.toolbar;
      BltToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Needs the layout root to be a LinearLayout; otherwise the cast throws ClassCastException
      // after both lookups have succeeded.
      return new ActivityHouseContractListBinding((LinearLayout) rootView, rvContractList, toolbar);
    }
    // Turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
