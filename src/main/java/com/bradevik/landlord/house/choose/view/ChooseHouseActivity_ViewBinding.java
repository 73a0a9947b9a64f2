/*
 * Assigns a ChooseHouseActivity's toolbar, two RecyclerViews and cover view from the inflated
 * root, failing if any id is missing. unbind nulls these fields and the activity reference.
 */
package com.bradevik.landlord.house.choose.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;
import com.bradevik.landlord.widget.SimpleToolbar;

public class ChooseHouseActivity_ViewBinding<T extends ChooseHouseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseHouseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.rvSubs = Utils.findRequiredViewAsType(source, R.id.rv_subs, "field 'rvSubs'", RecyclerView.class);
    target.rvHouses = Utils.findRequiredViewAsType(source, R.id.rv_houses, "field 'rvHouses'", RecyclerView.class);
    // coverView is stored as a plain View, so no cast is performed.
    target.coverView = Utils.findRequiredView(source, R.id.view_cover, "field 'coverView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.rvSubs = null;
    target.rvHouses = null;
    target.coverView = null;

    this.target = null;
  }
}
