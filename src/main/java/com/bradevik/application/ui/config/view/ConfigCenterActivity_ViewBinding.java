/*
 * Binds the config center layout to the activity's public fields and routes clicks from six views
 * to onViewClicked, in the ButterKnife binding style. Each clickable view is also kept in a
 * private field, so unbind can detach its debounced listener after the activity's fields are
 * cleared. The lock entry is bound only for its click and has no activity field, so onViewClicked
 * matches it by id. unbind nulls everything and throws if it is called a second time.
 */
package com.bradevik.application.ui.config.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.application.R;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;

public class ConfigCenterActivity_ViewBinding implements Unbinder {
  private ConfigCenterActivity target;

  /**
   * Private copies of the clickable views, held only so their listeners can be removed in unbind.
   */
  private View viewConfigPower;

  private View viewFengdianMeterConfig;

  private View viewConfigRecharge;

  private View viewChenyuMeterConfig;

  private View viewXinyuMeterConfig;

  private View viewConfigLock;

  @UiThread
  public ConfigCenterActivity_ViewBinding(ConfigCenterActivity target) {
    // Without a root view the lookup starts at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigCenterActivity_ViewBinding(final ConfigCenterActivity target, View source) {
    this.target = target;

    View view;
    // Lookups fail fast: a missing id raises an exception that names the quoted field or method.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", BltToolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_config_power, "field 'mTvConfigPower' and method 'onViewClicked'");
    target.configPowerView = Utils.castView(view, R.id.tv_config_power, "field 'mTvConfigPower'", BltTextView.class);
    viewConfigPower = view;
    // Every clickable view forwards the clicked view to the same onViewClicked. That method then
    // picks the action by comparing the view with the fields set here, so each field must be
    // assigned before a click can arrive.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.blt_tv_fengdian_meter_config, "field 'mBltTvFengdianMeterConfig' and method 'onViewClicked'");
    target.fengdianMeterConfigView = Utils.castView(view, R.id.blt_tv_fengdian_meter_config, "field 'mBltTvFengdianMeterConfig'", BltTextView.class);
    viewFengdianMeterConfig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.blt_tv_xinyu_meter_config, "field 'mBltTvXinyuMeterConfig' and method 'onViewClicked'");
    target.xinyuMeterConfigView = Utils.castView(view, R.id.blt_tv_xinyu_meter_config, "field 'mBltTvXinyuMeterConfig'", BltTextView.class);
    viewXinyuMeterConfig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_config_recharge, "field 'mClConfigRecharge' and method 'onViewClicked'");
    target.rechargeContainer = Utils.castView(view, R.id.cl_config_recharge, "field 'mClConfigRecharge'", ConstraintLayout.class);
    viewConfigRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The spacer and amount text get no listeners; the activity uses them to host the loading page
    // and to show the amount.
    target.spacer = Utils.findRequiredView(source, R.id.spacer, "field 'mSpacer'");
    target.meterRechargeText = Utils.findRequiredViewAsType(source, R.id.tv_meter_recharge, "field 'mTvMeterRecharge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.blt_tv_chenyu_meter_config, "field 'bltTvChenyuMeterConfig' and method 'onViewClicked'");
    // Cast to a plain TextView, unlike the other entries' BltTextView, to match the activity
    // field's declared type.
    target.chenyuMeterConfigView = Utils.castView(view, R.id.blt_tv_chenyu_meter_config, "field 'bltTvChenyuMeterConfig'", TextView.class);
    viewChenyuMeterConfig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up only for its click. A missing cl_config_lock still throws, but no activity field
    // is assigned.
    view = Utils.findRequiredView(source, R.id.cl_config_lock, "method 'onViewClicked'");
    viewConfigLock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigCenterActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.configPowerView = null;
    target.fengdianMeterConfigView = null;
    target.xinyuMeterConfigView = null;
    target.rechargeContainer = null;
    target.spacer = null;
    target.meterRechargeText = null;
    target.chenyuMeterConfigView = null;

    // Listeners are removed after the activity's fields are cleared, using the private copies kept
    // during binding.
    viewConfigPower.setOnClickListener(null);
    viewConfigPower = null;
    viewFengdianMeterConfig.setOnClickListener(null);
    viewFengdianMeterConfig = null;
    viewXinyuMeterConfig.setOnClickListener(null);
    viewXinyuMeterConfig = null;
    viewConfigRecharge.setOnClickListener(null);
    viewConfigRecharge = null;
    viewChenyuMeterConfig.setOnClickListener(null);
    viewChenyuMeterConfig = null;
    viewConfigLock.setOnClickListener(null);
    viewConfigLock = null;
  }
}
