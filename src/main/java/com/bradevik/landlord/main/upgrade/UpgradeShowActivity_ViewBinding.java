/*
 * Binds the web view, go-sign button and toolbar of UpgradeShowActivity from a root view, which is
 * the decor view by default. Clicks on the button go to the activity's onClick through a
 * debouncing listener. All three lookups are required, so a missing id fails at bind time.
 */
package com.bradevik.landlord.main.upgrade;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.bill.R;

public class UpgradeShowActivity_ViewBinding implements Unbinder {
  private UpgradeShowActivity target;

  /**
   * Held so unbind can detach the click listener after the activity's own field has been nulled.
   */
  private View goSignClickView;

  @UiThread
  public UpgradeShowActivity_ViewBinding(UpgradeShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeShowActivity_ViewBinding(final UpgradeShowActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.bltTvGoSign, "field 'bltTvGoSign' and method 'onClick'");
    target.bltTvGoSign = Utils.castView(view, com.bradevik.landlord.R.id.bltTvGoSign, "field 'bltTvGoSign'", BltTextView.class);
    goSignClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, com.bradevik.caldavan.R.id.toolbar, "field 'toolbar'", BltToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeShowActivity target = this.target;
    // Calling unbind twice throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.bltTvGoSign = null;
    target.toolbar = null;

    goSignClickView.setOnClickListener(null);
    goSignClickView = null;
  }
}
