/*
 * Binds the layout_preview_building layout, a LinearLayout root with one RecyclerView, to a typed
 * field. The inflate overloads create the root and pass it to bind, which finds the list by id. No
 * adapter or layout manager is set here, so callers attach those to buildingList.
 */
package com.bradevik.vipcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevik.vipcenter.R;

public final class LayoutPreviewBuildingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView buildingList;

  private LayoutPreviewBuildingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView buildingList) {
    this.rootView = rootView;
    this.buildingList = buildingList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreviewBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreviewBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the explicit addView below does so only on request.
    View root = inflater.inflate(R.layout.layout_preview_building, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreviewBuildingBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out to report its id.
    int id;
    missingId: {
      // id holds the looked-up id so that a break can name it in the error.
      id = R.id.rvBuilding;
      RecyclerView buildingList = ViewBindings.findChildViewById(rootView, id);
      if (buildingList == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new LayoutPreviewBuildingBinding((LinearLayout) rootView, buildingList);
    }
    // A missing rvBuilding gives a message ending in id/rvBuilding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
