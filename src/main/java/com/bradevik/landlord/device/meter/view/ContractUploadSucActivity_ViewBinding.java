/*
 * Binds ContractUploadSucActivity's toolbar and three text views from the given root and sends
 * toolbar clicks to onViewClicked. The toolbar is also kept in toolbarView so that unbind can
 * detach its listener. The three text views get no listener and are only cleared.
 */
package com.bradevik.landlord.device.meter.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.caldavan.R;

public class ContractUploadSucActivity_ViewBinding implements Unbinder {
  private ContractUploadSucActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View toolbarView;

  @UiThread
  public ContractUploadSucActivity_ViewBinding(ContractUploadSucActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractUploadSucActivity_ViewBinding(final ContractUploadSucActivity target,
      View source) {
    this.target = target;

    View view;
    // R.id.toolbar resolves from com.bradevik.caldavan.R, while the other ids come from
    // com.bradevik.landlord.R. The activity's id check must use the same class, or toolbar taps do
    // nothing.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar' and method 'onViewClicked'");
    target.mToolbar = Utils.castView(view, R.id.toolbar, "field 'mToolbar'", BltToolbar.class);
    toolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of these lookups throws if its id is absent or the view is not a TextView, and the
    // toolbar bound above stays bound.
    target.tvMeterContractTitle = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_meter_contract_title, "field 'mTvMeterContractTitle'", TextView.class);
    target.tvMeterContractCue = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_meter_contract_cue, "field 'mTvMeterContractCue'", TextView.class);
    target.tvMeterSubscribeTime = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_meter_subscribe_time, "field 'mTvMeterSubscribeTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractUploadSucActivity target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvMeterContractTitle = null;
    target.tvMeterContractCue = null;
    target.tvMeterSubscribeTime = null;

    // Detaching the listener lets the toolbar drop the activity reference captured by the
    // anonymous listener.
    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
