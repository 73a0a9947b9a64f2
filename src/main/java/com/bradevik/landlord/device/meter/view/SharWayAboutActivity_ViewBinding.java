/*
 * Binds SharWayAboutActivity's image view and toolbar from its layout into the activity's fields,
 * and clears both fields in unbind.
 */
package com.bradevik.landlord.device.meter.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.landlord.R;

public class SharWayAboutActivity_ViewBinding implements Unbinder {
  private SharWayAboutActivity target;

  @UiThread
  public SharWayAboutActivity_ViewBinding(SharWayAboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharWayAboutActivity_ViewBinding(SharWayAboutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // a layout change fails at bind time.
    target.ivShareWayAbout = Utils.findRequiredViewAsType(source, R.id.iv_share_way_about, "field 'mIvShareWayAbout'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, com.bradevik.caldavan.R.id.toolbar, "field 'mToolbar'", BltToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharWayAboutActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShareWayAbout = null;
    target.mToolbar = null;
  }
}
