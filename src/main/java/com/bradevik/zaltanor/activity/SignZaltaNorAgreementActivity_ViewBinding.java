/*
 * Binds the sign screen's views onto SignZaltaNorAgreementActivity's public fields and routes
 * clicks on the sign button to onSignClicked. It keeps the target and the sign view so unbind can
 * null the fields and detach that one listener. unbind may run only once.
 */
package com.bradevik.zaltanor.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.zaltanor.R;

public class SignZaltaNorAgreementActivity_ViewBinding implements Unbinder {
  private SignZaltaNorAgreementActivity target;

  private View bltTvSignView;

  @UiThread
  public SignZaltaNorAgreementActivity_ViewBinding(SignZaltaNorAgreementActivity target) {
    // Searches the whole window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignZaltaNorAgreementActivity_ViewBinding(
      final SignZaltaNorAgreementActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
    target.tvAgreements = Utils.findRequiredViewAsType(source, R.id.tvAgreements, "field 'tvAgreements'", TextView.class);
    // The description string is used only in the exception message thrown when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.bltTvSign, "field 'bltTvSign' and method 'onViewClicked'");
    target.bltTvSign = Utils.castView(view, R.id.bltTvSign, "field 'bltTvSign'", BltTextView.class);
    bltTvSignView = view;
    // Debounced, so a quick double tap runs onSignClicked only once and does not open the signing
    // route twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignClicked();
      }
    });
    target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.llBottomContainer, "field 'llBottomContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignZaltaNorAgreementActivity target = this.target;
    if (target == null) {
      // Guards against a second unbind, since target is nulled by the first.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.webView = null;
    target.tvTips = null;
    target.cbAgree = null;
    target.tvAgreements = null;
    target.bltTvSign = null;
    target.llBottomContainer = null;

    // Removing the listener drops its captured reference to the activity.
    bltTvSignView.setOnClickListener(null);
    bltTvSignView = null;
  }
}
