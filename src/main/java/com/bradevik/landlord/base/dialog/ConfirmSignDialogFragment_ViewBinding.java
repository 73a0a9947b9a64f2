/*
 * Populates ConfirmSignDialogFragment's title, WebView, checkbox, protocol text, container and
 * confirm button from the bound view. Debounced clicks on the confirm and cancel buttons go to its
 * onClick, and unbind clears the fields and listeners.
 */
package com.bradevik.landlord.base.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;

public class ConfirmSignDialogFragment_ViewBinding implements Unbinder {
  private ConfirmSignDialogFragment target;

  private View confirmView;

  private View cancelView;

  @UiThread
  public ConfirmSignDialogFragment_ViewBinding(final ConfirmSignDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.cl_container = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'cl_container'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    target.tvSignProtocol = Utils.findRequiredViewAsType(source, R.id.tv_sign_protocol, "field 'tvSignProtocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.blt_tv_confirm, "field 'btvConfirm' and method 'onClick'");
    target.btvConfirm = Utils.castView(view, R.id.blt_tv_confirm, "field 'btvConfirm'", BltTextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The cancel button is bound only for its click. No field holds it, so the view is kept in
    // cancelView for unbind.
    view = Utils.findRequiredView(source, R.id.blt_tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmSignDialogFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_container = null;
    target.tvTitle = null;
    target.webView = null;
    target.cbProtocol = null;
    target.tvSignProtocol = null;
    target.btvConfirm = null;

    // Clearing the click listeners breaks the views' references to the fragment.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
