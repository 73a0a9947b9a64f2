/*
 * Assigns CommonPhotoActivity's toolbar and viewPager fields from the layout on construction and
 * clears them in unbind; no click listeners are bound here. A second unbind throws because target
 * is already null.
 */
package com.bradevik.landlord.common.photo.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;
import com.bradevik.landlord.widget.SimpleToolbar;

public class CommonPhotoActivity_ViewBinding<T extends CommonPhotoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CommonPhotoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups fail, quoting the field name, when the id is missing or the view is of another
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.viewPager = null;

    this.target = null;
  }
}
