/*
 * Binds four views from the activity's layout into its fields by resource id, and clears them
 * again on unbind. Both constructors must run after the layout is in place, because each lookup is
 * required and ButterKnife throws when the id is not found.
 */
package com.bradevik.landlord.common.splash;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;

public class PrivateAgreementActivity_ViewBinding implements Unbinder {
  private PrivateAgreementActivity target;

  @UiThread
  public PrivateAgreementActivity_ViewBinding(PrivateAgreementActivity target) {
    // The window's decor view is used as the search root, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateAgreementActivity_ViewBinding(PrivateAgreementActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
    target.agreementContainer = Utils.findRequiredViewAsType(source, R.id.fl_agreement, "field 'flAggrement'", FlexboxLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.ct_agreement, "field 'ctAgreement'", CheckedTextView.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.blt_tv_agree, "field 'bltTvAgree'", BltTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateAgreementActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call hits the
    // check above.
    this.target = null;

    target.webView = null;
    target.agreementContainer = null;
    target.checkBox = null;
    target.confirmButton = null;
  }
}
