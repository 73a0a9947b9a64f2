/*
 * Binds AddLinkmanDialog's two buttons and two edit texts from its inflated view, and sends clicks
 * on both buttons to the dialog's onViewClicked. It keeps the button views so that unbind can
 * detach their listeners. unbind clears the fields and listeners, and a second call throws.
 */
package com.bradevik.house.ui.add;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.house.R;

public class AddLinkmanDialog_ViewBinding implements Unbinder {
  private AddLinkmanDialog target;

  private View cancelView;

  private View confirmView;

  /**
   * Looks up views in the given source view rather than a window, so it works on the fragment's
   * inflated layout.
   */
  @UiThread
  public AddLinkmanDialog_ViewBinding(final AddLinkmanDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bltTvCancel, "field 'bltTvCancel' and method 'onViewClicked'");
    target.cancelButton = Utils.castView(view, R.id.bltTvCancel, "field 'bltTvCancel'", BltTextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons call the same method, which uses the clicked view to tell cancel from
        // confirm.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bltTvConfirm, "field 'bltTvConfirm' and method 'onViewClicked'");
    target.confirmButton = Utils.castView(view, R.id.bltTvConfirm, "field 'bltTvConfirm'", BltTextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both edit texts are required, so a layout without either id makes construction throw.
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLinkmanDialog target = this.target;
    // A second call throws here, which keeps the already cleared listener views from being
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelButton = null;
    target.confirmButton = null;
    target.nameEdit = null;
    target.mobileEdit = null;

    // The listeners capture the dialog, so removing them drops those references.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
