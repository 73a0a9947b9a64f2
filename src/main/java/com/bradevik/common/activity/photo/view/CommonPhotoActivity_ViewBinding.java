/*
 * Binds the activity's toolbar and view pager fields to views found by id, using the window decor
 * view when no source view is given, and clears them again on unbind.
 */
package com.bradevik.common.activity.photo.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.common.R;

public class CommonPhotoActivity_ViewBinding implements Unbinder {
  private CommonPhotoActivity target;

  @UiThread
  public CommonPhotoActivity_ViewBinding(CommonPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonPhotoActivity_ViewBinding(CommonPhotoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonPhotoActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
  }
}
