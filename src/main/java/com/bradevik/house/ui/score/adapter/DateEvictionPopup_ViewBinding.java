/*
 * ButterKnife binding that assigns the popup's menuRecycler from the view with id rvMenus and
 * clears it again on unbind. findRequiredViewAsType throws if that view is absent or of another
 * type.
 */
package com.bradevik.house.ui.score.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.house.R;

public class DateEvictionPopup_ViewBinding implements Unbinder {
  private DateEvictionPopup target;

  @UiThread
  public DateEvictionPopup_ViewBinding(DateEvictionPopup target, View source) {
    this.target = target;

    target.menuRecycler = Utils.findRequiredViewAsType(source, R.id.rvMenus, "field 'rvMenus'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateEvictionPopup target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuRecycler = null;
  }
}
