/*
 * Binds MeterSignWebActivity's public view fields, searching from the window's decor view, and
 * sends taps on the sign text to trySign. The constructor fills the activity's fields and unbind
 * nulls them again; unbind may run only once.
 */
package com.bradevik.landlord.device.meter.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.Space;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.bill.R;

/**
 * Binds views from three R classes (bill, landlord and caldavan), so the layout must contain all
 * five ids or construction throws.
 */
public class MeterSignWebActivity_ViewBinding implements Unbinder {
  private MeterSignWebActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View viewSign;

  @UiThread
  public MeterSignWebActivity_ViewBinding(MeterSignWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeterSignWebActivity_ViewBinding(final MeterSignWebActivity target, View source) {
    this.target = target;

    // The webView id comes from the bill module's R (the R imported here), the toolbar id from
    // caldavan's, and the other ids from landlord's.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.bradevik.caldavan.R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.tv_sign, "field 'tvSign' and method 'trySign'");
    target.tvSign = Utils.castView(view, com.bradevik.landlord.R.id.tv_sign, "field 'tvSign'", BltTextView.class);
    this.viewSign = view;
    // This is the only click wiring in the binding; trySign then checks the agree box before any
    // request is made.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.trySign();
      }
    });
    target.spacer = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.spacer, "field 'spacer'", Space.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeterSignWebActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbar = null;
    target.cbAgree = null;
    target.tvSign = null;
    target.spacer = null;

    // Removing the listener drops the anonymous class that captures the activity.
    viewSign.setOnClickListener(null);
    viewSign = null;
  }
}
