/*
 * Connects the fixed-fee editor's views to its fields and its submit button to submit(), and
 * undoes this on unbind. The one-argument constructor binds against the window's decor view; the
 * other accepts any root view. Clicks go through a debouncing listener, and unbind clears the
 * fields and the listener and may run only once.
 */
package com.bradevik.landlord.contract.fixedfee.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.caldavan.R;

public class EditFixedFeeActivity_ViewBinding implements Unbinder {
  private EditFixedFeeActivity target;

  private View tvSubmitView;

  @UiThread
  public EditFixedFeeActivity_ViewBinding(EditFixedFeeActivity target) {
    // Binding to the decor view requires the activity's content to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditFixedFeeActivity_ViewBinding(final EditFixedFeeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    target.rvFixedFees = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rv_fixed_fees, "field 'rvFixedFees'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.tv_submit, "field 'tvSubmit' and method 'submit'");
    target.tvSubmit = Utils.castView(view, com.bradevik.landlord.R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // The button is kept so unbind can remove its listener.
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFixedFeeActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, code that runs later, such as the delayed run(), has to check them.
    target.toolbar = null;
    target.rvFixedFees = null;
    target.tvSubmit = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
