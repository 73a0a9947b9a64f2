/*
 * Assigns the activity's toolbar field from the view with id toolbar, and clears it again on
 * unbind. Each binding object can be unbound only once.
 */
package com.bradevik.promotion.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.promotion.R;

public class PromotionIntroduceActivity_ViewBinding implements Unbinder {
  private PromotionIntroduceActivity target;

  @UiThread
  public PromotionIntroduceActivity_ViewBinding(PromotionIntroduceActivity target) {
    // With no source view given, the window's decor view is searched, so the layout must already
    // be set or the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionIntroduceActivity_ViewBinding(PromotionIntroduceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionIntroduceActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
