/*
 * Connects the dialog's three BltTextViews to their layout views and routes clicks on all of them
 * to the single onClick method. The constructor runs when the dialog calls ButterKnife.bind.
 * unbind later clears both the fields and the click listeners.
 */
package com.bradevik.landlord.device.doorlock.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;

public class ChooseCreatePasswordTypeDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ChooseCreatePasswordTypeDialog target;

  private View originalPasswordView;

  private View offlinePasswordView;

  private View cancelView;

  @UiThread
  public ChooseCreatePasswordTypeDialog_ViewBinding(ChooseCreatePasswordTypeDialog target,
      View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks the view, so a renamed id fails at bind
    // time rather than on first use.
    view = Utils.findRequiredView(source, R.id.bltTvOriginalPassword, "field 'bltTvOriginalPassword' and method 'onClick'");
    target.originalPasswordText = Utils.castView(view, R.id.bltTvOriginalPassword, "field 'bltTvOriginalPassword'", BltTextView.class);
    originalPasswordView = view;
    // A debouncing listener suppresses a repeat click that arrives before the previous one has
    // been handled, so a fast double tap reports one choice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bltTvOfflinePassword, "field 'bltTvOfflinePassword' and method 'onClick'");
    target.offlinePasswordText = Utils.castView(view, R.id.bltTvOfflinePassword, "field 'bltTvOfflinePassword'", BltTextView.class);
    offlinePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel id comes from the bill module's R, which matches the case that onClick checks for
    // it.
    view = Utils.findRequiredView(source, com.bradevik.bill.R.id.bltTvCancel, "field 'bltTvCancel' and method 'onClick'");
    target.cancelText = Utils.castView(view, com.bradevik.bill.R.id.bltTvCancel, "field 'bltTvCancel'", BltTextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCreatePasswordTypeDialog target = this.target;
    // Calling unbind twice throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.originalPasswordText = null;
    target.offlinePasswordText = null;
    target.cancelText = null;

    // Detaching the listeners stops their inner classes from holding a reference to the dialog
    // after unbind.
    originalPasswordView.setOnClickListener(null);
    originalPasswordView = null;
    offlinePasswordView.setOnClickListener(null);
    offlinePasswordView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
