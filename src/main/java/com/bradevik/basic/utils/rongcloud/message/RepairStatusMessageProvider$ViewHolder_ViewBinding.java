/*
 * Binds the five view fields of RepairStatusMessageProvider.ViewHolder to views found by id in the
 * row passed in, and sets them back to null on unbind. The ViewHolder constructor creates this
 * binding through ButterKnife.bind. unbind may run only once, because it clears target and a
 * second call then throws.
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

public class RepairStatusMessageProvider$ViewHolder_ViewBinding implements Unbinder {
  private RepairStatusMessageProvider.ViewHolder target;

  @UiThread
  public RepairStatusMessageProvider$ViewHolder_ViewBinding(
      RepairStatusMessageProvider.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view has another type,
    // and the quoted field name only labels that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.photoView = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairStatusMessageProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.dividerView = null;
    target.photoView = null;
    target.contentView = null;
    target.statusView = null;
  }
}
