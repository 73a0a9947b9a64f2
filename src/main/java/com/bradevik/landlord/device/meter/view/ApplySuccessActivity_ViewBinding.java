/*
 * Binds ApplySuccessActivity to its layout by finding the required tv_apply_suc view, storing it
 * in mTvApplySuc and forwarding its clicks to onViewClicked. unbind undoes this once per binding.
 */
package com.bradevik.landlord.device.meter.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;

public class ApplySuccessActivity_ViewBinding implements Unbinder {
  private ApplySuccessActivity target;

  private View tvApplySucView;

  @UiThread
  public ApplySuccessActivity_ViewBinding(ApplySuccessActivity target) {
    // Searches from the window's decor view, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplySuccessActivity_ViewBinding(final ApplySuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_apply_suc, "field 'mTvApplySuc' and method 'onViewClicked'");
    target.mTvApplySuc = Utils.castView(view, R.id.tv_apply_suc, "field 'mTvApplySuc'", BltTextView.class);
    tvApplySucView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplySuccessActivity target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvApplySuc = null;

    // Removing the listener drops the anonymous class that captured the activity, so the kept view
    // no longer refers to it.
    tvApplySucView.setOnClickListener(null);
    tvApplySucView = null;
  }
}
