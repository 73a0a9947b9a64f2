/*
 * Binds SignContractActivity's view fields by id from a root view, and wires the protocol text and
 * the sign button to toProPage and trySign through debounced click listeners. unbind reverses all
 * of this exactly once, nulling the activity's fields and removing both listeners.
 */
package com.bradevik.landlord.contract.sign;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.caldavan.R;

/**
 * 界面绑定
 */
public class SignContractActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SignContractActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View protocolView;
  private View signButton;

  @UiThread
  public SignContractActivity_ViewBinding(SignContractActivity target) {
    // The one-argument form binds against the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignContractActivity_ViewBinding(SignContractActivity target, View source) {
    this.target = target;

    // The toolbar id comes from the caldavan R class. All other ids come from the landlord
    // module's R class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.web_view, "field 'webView'", WebView.class);
    target.agreeCheckBox = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout.
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.tv_sign_protocol, "field 'tvSignProtocol' and method 'toProPage'");
    target.signProtocolView = Utils.castView(view, com.bradevik.landlord.R.id.tv_sign_protocol, "field 'tvSignProtocol'", TextView.class);
    protocolView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks, so one tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toProPage();
      }
    });
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.tv_sign, "field 'tvSign' and method 'trySign'");
    target.signView = Utils.castView(view, com.bradevik.landlord.R.id.tv_sign, "field 'tvSign'", TextView.class);
    signButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.trySign();
      }
    });
    target.spacer = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.spacer, "field 'spacer'", Space.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignContractActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
    target.agreeCheckBox = null;
    target.signProtocolView = null;
    target.signView = null;
    target.spacer = null;

    // Removing the listeners stops the views from holding references back to the activity.
    protocolView.setOnClickListener(null);
    protocolView = null;
    signButton.setOnClickListener(null);
    signButton = null;
  }
}
