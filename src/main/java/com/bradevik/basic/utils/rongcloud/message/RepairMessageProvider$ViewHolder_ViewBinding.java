/*
 * Binds RepairMessageProvider.ViewHolder fields to views found by id in the item layout, and
 * clears them again on unbind. Utils.findRequiredView and findRequiredViewAsType throw if a view
 * is missing or has the wrong type, so each id must exist in the layout. unbind may run only once;
 * a second call throws IllegalStateException because target is already null.
 */
package com.bradevik.basic.utils.rongcloud.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.basic.R;

public class RepairMessageProvider$ViewHolder_ViewBinding implements Unbinder {
  private RepairMessageProvider.ViewHolder target;

  @UiThread
  public RepairMessageProvider$ViewHolder_ViewBinding(RepairMessageProvider.ViewHolder target,
      View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.photoView = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairMessageProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the fields are nulled.
    this.target = null;

    target.titleText = null;
    target.dividerView = null;
    target.photoView = null;
    target.addressText = null;
    target.contentText = null;
  }
}
