/*
 * Binds the footer holder's four views from the inflated footer layout by id. It clears them again
 * in unbind, which may run only once.
 */
package com.bradevik.house.ui.add;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.house.R;

/**
 * ButterKnife-style binder for the footer row. The holder's constructor creates it when it calls
 * ButterKnife.bind(this, view).
 */
public class AddHouseActivity$FooterViewHolder_ViewBinding implements Unbinder {
  private AddHouseActivity.FooterViewHolder target;

  @UiThread
  public AddHouseActivity$FooterViewHolder_ViewBinding(AddHouseActivity.FooterViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // footer layout must contain all four views.
    target.lookTimeText = Utils.findRequiredViewAsType(source, R.id.tvStartLookTime, "field 'tvStartLookTime'", TextView.class);
    target.lookTimeLayout = Utils.findRequiredViewAsType(source, R.id.llStartLookTime, "field 'llStartLookTime'", LinearLayout.class);
    target.keyLocationText = Utils.findRequiredViewAsType(source, R.id.tvKeyLocation, "field 'tvKeyLocation'", TextView.class);
    target.keyLocationLayout = Utils.findRequiredViewAsType(source, R.id.llKeyLocation, "field 'llKeyLocation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHouseActivity.FooterViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lookTimeText = null;
    target.lookTimeLayout = null;
    target.keyLocationText = null;
    target.keyLocationLayout = null;
  }
}
