/*
 * Fills the view fields of AgreementDetailViewImpl by id from the bound layout and connects the
 * agree button's click to its onClick. unbind undoes this once by clearing each field and the
 * listener; a second call throws.
 */
package com.bradevik.application.agreement.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.application.R;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;

public class AgreementDetailViewImpl_ViewBinding implements Unbinder {
  private AgreementDetailViewImpl target;

  /**
   * Kept so that unbind can remove the click listener set in the constructor.
   */
  private View agreeView;

  @UiThread
  public AgreementDetailViewImpl_ViewBinding(final AgreementDetailViewImpl target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view found there has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", BltToolbar.class);
    target.agreeCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'mCbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.blt_tv_agree, "field 'mBltTvAgree' and method 'onClick'");
    target.agreeButton = Utils.castView(view, R.id.blt_tv_agree, "field 'mBltTvAgree'", BltTextView.class);
    agreeView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_container_bottom, "field 'mLlContainerBottom'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementDetailViewImpl target = this.target;
    // A null target means unbind has already run, so a second call fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.agreeCheckBox = null;
    target.agreeButton = null;
    target.bottomContainer = null;
    target.webView = null;

    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
