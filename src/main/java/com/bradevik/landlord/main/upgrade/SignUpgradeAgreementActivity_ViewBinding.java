/*
 * Binds the views of SignUpgradeAgreementActivity by id from a given root, which is the window's
 * decor view by default. Clicks on bltTvSign go to the activity's onClick. Each lookup is
 * required, so a layout missing any of these ids fails at bind time instead of leaving a null
 * field. unbind clears every field and the click listener, and it can run only once.
 */
package com.bradevik.landlord.main.upgrade;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.caldavan.R;

public class SignUpgradeAgreementActivity_ViewBinding implements Unbinder {
  private SignUpgradeAgreementActivity target;

  /**
   * Kept so unbind can remove the listener after bltTvSign itself has been set to null.
   */
  private View signClickView;

  @UiThread
  public SignUpgradeAgreementActivity_ViewBinding(SignUpgradeAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpgradeAgreementActivity_ViewBinding(final SignUpgradeAgreementActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, com.bradevik.bill.R.id.webView, "field 'webView'", WebView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, com.bradevik.common.R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvAgreements = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvAgreements, "field 'tvAgreements'", TextView.class);
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.bltTvSign, "field 'bltTvSign' and method 'onClick'");
    target.bltTvSign = Utils.castView(view, com.bradevik.landlord.R.id.bltTvSign, "field 'bltTvSign'", BltTextView.class);
    signClickView = view;
    // The debouncing listener drops clicks that follow too closely on an earlier one, so a quick
    // double tap does not start two sign flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cbAgree = Utils.findRequiredViewAsType(source, 2131362810, "field 'cbAgree'", CheckBox.class);
    target.llBottomContainer = Utils.findRequiredView(source, com.bradevik.landlord.R.id.llBottomContainer, "field 'llBottomContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpgradeAgreementActivity target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
    target.tvTips = null;
    target.tvAgreements = null;
    target.bltTvSign = null;
    target.cbAgree = null;
    target.llBottomContainer = null;

    signClickView.setOnClickListener(null);
    signClickView = null;
  }
}
