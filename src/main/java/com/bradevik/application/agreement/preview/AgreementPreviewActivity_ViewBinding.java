/*
 * Connects AgreementPreviewActivity to its inflated layout. The constructor finds each required
 * view by id, checks its type, and stores it in the activity's matching public field. It also
 * wires the sign button's clicks through a debouncing listener to the activity's onClick. unbind
 * clears these fields and the listener, and it can run only once per binding.
 */
package com.bradevik.application.agreement.preview;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.bradevik.application.R;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;

public class AgreementPreviewActivity_ViewBinding implements Unbinder {
  private AgreementPreviewActivity target;

  private View signButtonView;

  @UiThread
  public AgreementPreviewActivity_ViewBinding(AgreementPreviewActivity target) {
    // Binding against the window's decor view only finds views after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementPreviewActivity_ViewBinding(final AgreementPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", BltToolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_agreement, "field 'pb_agreement'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wb_agreement, "field 'wb_agreement'", WebView.class);
    target.agreeCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cb_agree'", CheckBox.class);
    // The sign button is looked up as a plain View first because it needs both a typed field and a
    // click listener. That reference is kept in signButtonView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.blt_tv_agree, "field 'blt_tv_agree' and method 'onClick'");
    target.signButton = Utils.castView(view, R.id.blt_tv_agree, "field 'blt_tv_agree'", BltTextView.class);
    signButtonView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.protocolLayout = Utils.findRequiredViewAsType(source, R.id.fbl_agreement, "field 'fbl_agreement'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementPreviewActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;
    target.webView = null;
    target.agreeCheckBox = null;
    target.signButton = null;
    target.protocolLayout = null;

    // Removing the listener stops the button from calling onClick on an activity whose views have
    // been released.
    signButtonView.setOnClickListener(null);
    signButtonView = null;
  }
}
