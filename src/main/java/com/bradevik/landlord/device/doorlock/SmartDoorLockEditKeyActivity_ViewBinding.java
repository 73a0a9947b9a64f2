/*
 * Binds the edit-key activity's views: the address text, the start and end time views, the submit
 * button and the four validity presets gathered into one array. Clicks on the time views and the
 * submit button all go through a debounced listener to onViewClicked. Those three clickable views
 * are also kept here so unbind can detach their listeners.
 */
package com.bradevik.landlord.device.doorlock;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;

public class SmartDoorLockEditKeyActivity_ViewBinding implements Unbinder {
  private SmartDoorLockEditKeyActivity target;

  private View viewValidTimeStart;

  private View viewValidTimeEnd;

  private View viewSubmit;

  @UiThread
  public SmartDoorLockEditKeyActivity_ViewBinding(SmartDoorLockEditKeyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartDoorLockEditKeyActivity_ViewBinding(final SmartDoorLockEditKeyActivity target,
      View source) {
    this.target = target;

    View view;
    target.deviceAddressView = Utils.findRequiredViewAsType(source, R.id.tvDeviceAddress, "field 'tvDeviceAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bltTvValidTimeStart, "field 'bltTvValidTimeStart' and method 'onViewClicked'");
    target.startTimeView = Utils.castView(view, R.id.bltTvValidTimeStart, "field 'bltTvValidTimeStart'", BltTextView.class);
    viewValidTimeStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bltTvValidTimeEnd, "field 'bltTvValidTimeEnd' and method 'onViewClicked'");
    target.endTimeView = Utils.castView(view, R.id.bltTvValidTimeEnd, "field 'bltTvValidTimeEnd'", BltTextView.class);
    viewValidTimeEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The submit button gets no activity field; only this binding keeps it, so that unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The array order, one year, six months, three months, one month, is the order in which the
    // activity iterates. Each lookup is required and throws when its id is missing, so all four
    // views end up in the array.
    target.validTimeViews = Utils.arrayFilteringNull(new BltTextView[]{Utils.findRequiredViewAsType(source, R.id.bltTvOneYear, "field 'validTimeViews'", BltTextView.class), Utils.findRequiredViewAsType(source, R.id.bltTvSixMonths, "field 'validTimeViews'", BltTextView.class), Utils.findRequiredViewAsType(source, R.id.bltTvThreeMonths, "field 'validTimeViews'", BltTextView.class), Utils.findRequiredViewAsType(source, R.id.bltTvOneMonth, "field 'validTimeViews'", BltTextView.class)});
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartDoorLockEditKeyActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceAddressView = null;
    target.startTimeView = null;
    target.endTimeView = null;
    target.validTimeViews = null;

    // Each listener captures target, so removing the listeners stops the views from keeping the
    // activity reachable.
    viewValidTimeStart.setOnClickListener(null);
    viewValidTimeStart = null;
    viewValidTimeEnd.setOnClickListener(null);
    viewValidTimeEnd = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
