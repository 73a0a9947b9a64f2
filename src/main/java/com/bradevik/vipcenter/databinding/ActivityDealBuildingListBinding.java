/*
 * Holds typed references to the views of the activity_deal_building_list layout: a
 * ConstraintLayout root with a toolbar, two text views and a RecyclerView. Callers get an instance
 * from inflate or bind and then read the public fields instead of looking views up.
 */
package com.bradevik.vipcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.vipcenter.R;

/**
 * 楼栋成交量
 */
public final class ActivityDealBuildingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.rvDealList.
   */
  @NonNull
  public final RecyclerView dealList;

  @NonNull
  public final BltToolbar toolbar;

  /**
   * Looked up under R.id.tvBuilding.
   */
  @NonNull
  public final TextView building;

  /**
   * Looked up under R.id.tvDealNum.
   */
  @NonNull
  public final TextView dealNum;

  private ActivityDealBuildingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dealList, @NonNull BltToolbar toolbar, @NonNull TextView building,
      @NonNull TextView dealNum) {
    this.rootView = rootView;
    this.dealList = dealList;
    this.toolbar = toolbar;
    this.building = building;
    this.dealNum = dealNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealBuildingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is not attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealBuildingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent's layout params still apply, then adds the view only when
    // asked; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_deal_building_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealBuildingListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each required child is looked up in turn. The first one that is missing breaks out of this
    // block with id still holding its ID, and the code below turns that ID into a resource name
    // for the exception.
    missingId: {
      id = R.id.rvDealList;
      RecyclerView dealList = ViewBindings.findChildViewById(rootView, id);
      if (dealList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BltToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBuilding;
      TextView building = ViewBindings.findChildViewById(rootView, id);
      if (building == null) {
        break missingId;
      }

      id = R.id.tvDealNum;
      TextView dealNum = ViewBindings.findChildViewById(rootView, id);
      if (dealNum == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityDealBuildingListBinding((ConstraintLayout) rootView, dealList, toolbar,
          building, dealNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
