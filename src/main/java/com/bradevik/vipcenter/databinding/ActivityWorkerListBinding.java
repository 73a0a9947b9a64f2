/*
 * Holds typed references to the views of the activity_worker_list layout: a LinearLayout root with
 * a refresh layout, a RecyclerView of workers and a tips text. An instance comes from inflate or
 * bind, and bind fails if any of the three children is absent.
 */
package com.bradevik.vipcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.vipcenter.R;

/**
 * 员工列表
 */
public final class ActivityWorkerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.refreshLayout.
   */
  @NonNull
  public final BltRefreshLayoutX refreshLayout;

  /**
   * Looked up under R.id.rvWorkers.
   */
  @NonNull
  public final RecyclerView workerList;

  /**
   * Looked up under R.id.tvTips.
   */
  @NonNull
  public final TextView tips;

  private ActivityWorkerListBinding(@NonNull LinearLayout rootView,
      @NonNull BltRefreshLayoutX refreshLayout, @NonNull RecyclerView workerList,
      @NonNull TextView tips) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.workerList = workerList;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is not attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent's layout params still apply, then adds the view only when
    // asked; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_worker_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkerListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The three lookups run in order, and the first null one leaves id holding its ID for the
    // exception message below.
    missingId: {
      id = R.id.refreshLayout;
      BltRefreshLayoutX refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvWorkers;
      RecyclerView workerList = ViewBindings.findChildViewById(rootView, id);
      if (workerList == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityWorkerListBinding((LinearLayout) rootView, refreshLayout, workerList,
          tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
