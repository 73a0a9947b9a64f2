/*
 * Connects an AppliedDialogFragment's close image to its ivClose field and sends debounced clicks
 * on it to closeDialog. The constructor looks up the view in the given source, and unbind undoes
 * all of it.
 */
package com.bradevik.landlord.base.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

public class AppliedDialogFragment_ViewBinding implements Unbinder {
  private AppliedDialogFragment target;

  private View closeView;

  @UiThread
  public AppliedDialogFragment_ViewBinding(final AppliedDialogFragment target, View source) {
    this.target = target;

    View view;
    // The lookup is required, so a layout without R.id.iv_close throws at bind time. The
    // description string appears in that error message.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppliedDialogFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;

    // Detaching the listener lets the view drop its reference to the fragment.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
