/*
 * Binds the AutoCutActivity layout views to the activity's public fields and wires the commit
 * button, in the ButterKnife binding style. The constructor looks up each required view by id and
 * fails with the quoted description if one is missing. It also attaches a debounced click listener
 * that calls commitOverdue. unbind clears every field and the listener, and it can run only once
 * per binding.
 */
package com.bradevik.application.ui.config.view;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.application.R;
import com.bradevik.basic.widgets.BltToolbar;

public class AutoCutActivity_ViewBinding implements Unbinder {
  private AutoCutActivity target;

  private View viewTvCommit;

  @UiThread
  public AutoCutActivity_ViewBinding(AutoCutActivity target) {
    // With no explicit root, the lookup starts at the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoCutActivity_ViewBinding(final AutoCutActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    target.viewTopBg = Utils.findRequiredView(source, R.id.view_top_bg, "field 'viewTopBg'");
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rbNo, "field 'rbNo'", RadioButton.class);
    target.rbOk = Utils.findRequiredViewAsType(source, R.id.rbOk, "field 'rbOk'", RadioButton.class);
    target.rgContainer = Utils.findRequiredViewAsType(source, R.id.rgContainer, "field 'rgContainer'", RadioGroup.class);
    // The same view is also kept in viewTvCommit, so unbind can remove its listener after the
    // activity's field is cleared.
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    // The debouncing listener ignores taps that follow each other too quickly, which keeps a burst
    // of clicks from sending several saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commitOverdue();
      }
    });
    target.coverView = Utils.findRequiredView(source, R.id.cover_view, "field 'coverView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoCutActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewTopBg = null;
    target.tvLabel = null;
    target.rbNo = null;
    target.rbOk = null;
    target.rgContainer = null;
    target.tvCommit = null;
    target.coverView = null;

    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
