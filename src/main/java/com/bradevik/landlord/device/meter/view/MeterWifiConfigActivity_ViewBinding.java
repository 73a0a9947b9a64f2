/*
 * Connects MeterWifiConfigActivity's layout to the activity. The configure button is looked up and
 * stored in tvWifiConfig, and its clicks are routed to onViewClicked. unbind undoes both steps.
 */
package com.bradevik.landlord.device.meter.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;

public class MeterWifiConfigActivity_ViewBinding implements Unbinder {
  private MeterWifiConfigActivity target;

  private View tvWifiConfigView;

  @UiThread
  public MeterWifiConfigActivity_ViewBinding(MeterWifiConfigActivity target) {
    // Uses the window's decor view as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeterWifiConfigActivity_ViewBinding(final MeterWifiConfigActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the description string only appears in that
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_wifi_config, "field 'mTvWifiConfig' and method 'onViewClicked'");
    target.tvWifiConfig = Utils.castView(view, R.id.tv_wifi_config, "field 'mTvWifiConfig'", BltTextView.class);
    tvWifiConfigView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeterWifiConfigActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWifiConfig = null;

    // Clearing the listener drops the anonymous class's reference to the activity, so the view
    // cannot keep it alive.
    tvWifiConfigView.setOnClickListener(null);
    tvWifiConfigView = null;
  }
}
