/*
 * View binding for the activity_door_lock_low_battery layout. inflate loads the landlord layout,
 * and bind resolves three required children, refreshLayout, rvList and toolbar, throwing a
 * NullPointerException that names the first one absent. All three IDs come from the caldavan R, so
 * the layout must use those IDs for bind to succeed.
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

import com.bradevik.basic.widgets.BltRefreshLayout;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.caldavan.R;

/**
 * The imported R is the caldavan one, so every unqualified R.id below resolves there.
 */
public final class ActivityDoorLockLowBatteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BltRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final BltToolbar toolbar;

  /**
   * Reached only from bind once all three views are found, so the fields are never null.
   */
  private ActivityDoorLockLowBatteryBinding(@NonNull LinearLayout rootView,
      @NonNull BltRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull BltToolbar toolbar) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorLockLowBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorLockLowBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the landlord R, while the view IDs come from caldavan.
    View root = inflater.inflate(com.bradevik.landlord.R.layout.activity_door_lock_low_battery,
        parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorLockLowBatteryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // A break jumps past the constructor to the error path, leaving id set to the missing view's
    // ID. For example, a layout without rvList gives a message ending in id/rvList.
    missingId: {
      id = R.id.refreshLayout;
      BltRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BltToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and it runs only after every
      // lookup has passed.
      return new ActivityDoorLockLowBatteryBinding((LinearLayout) rootView, refreshLayout, rvList,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
