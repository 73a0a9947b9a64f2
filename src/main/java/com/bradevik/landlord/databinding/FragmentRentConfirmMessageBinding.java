/*
 * Wraps the rent confirm message fragment layout, whose root is a FrameLayout, in an object that
 * holds typed references to its refresh layout and RecyclerView. Both inflate methods end in bind,
 * and callers may also call bind on a view they inflated themselves; bind finds each child once
 * and throws if either one is absent.
 */
package com.bradevik.landlord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.landlord.R;

public final class FragmentRentConfirmMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BltRefreshLayoutX refreshLayout;

  @NonNull
  public final RecyclerView rvRentMsg;

  private FragmentRentConfirmMessageBinding(@NonNull FrameLayout rootView,
      @NonNull BltRefreshLayoutX refreshLayout, @NonNull RecyclerView rvRentMsg) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvRentMsg = rvRentMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRentConfirmMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRentConfirmMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent, while
    // still letting parent supply layout params; the view is added to the parent by hand
    // afterwards when asked.
    View root = inflater.inflate(R.layout.fragment_rent_confirm_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRentConfirmMessageBinding bind(@NonNull View rootView) {
    // Look up each required child view in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.refresh_layout;
      BltRefreshLayoutX refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvRentMsg;
      RecyclerView rvRentMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvRentMsg == null) {
        break missingId;
      }

      return new FragmentRentConfirmMessageBinding((FrameLayout) rootView, refreshLayout,
          rvRentMsg);
    }
    // Reached only through a break, with id left at the lookup that failed; for example, if the
    // refresh layout is found but rvRentMsg is not, the message carries rvRentMsg's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
