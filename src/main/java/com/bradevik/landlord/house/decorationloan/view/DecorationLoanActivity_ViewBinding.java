/*
 * Wires DecorationLoanActivity's views from the layout. It finds the repayment icon, toolbar and
 * WebView by id, assigns them to the activity's public fields, and routes icon clicks to
 * openRepayment through a debouncing listener. unbind reverses this by clearing those fields and
 * the click listener, and it may run only once.
 */
package com.bradevik.landlord.house.decorationloan.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.landlord.R;

public class DecorationLoanActivity_ViewBinding implements Unbinder {
  private DecorationLoanActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View repaymentClickView;

  @UiThread
  public DecorationLoanActivity_ViewBinding(DecorationLoanActivity target) {
    // The single-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DecorationLoanActivity_ViewBinding(final DecorationLoanActivity target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.iv_repayment, "field 'ivRepayment' and method 'onViewClicked'");
    target.ivRepayment = Utils.castView(view, R.id.iv_repayment, "field 'ivRepayment'", ImageView.class);
    repaymentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.openRepayment();
      }
    });
    // The toolbar and WebView ids come from other modules' R classes (caldavan and bill).
    // findRequiredViewAsType throws if a view is missing or has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, com.bradevik.caldavan.R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, com.bradevik.bill.R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DecorationLoanActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRepayment = null;
    target.toolbar = null;
    target.webView = null;

    repaymentClickView.setOnClickListener(null);
    repaymentClickView = null;
  }
}
