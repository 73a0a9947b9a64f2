/*
 * Shows the payment-success screen with a white status bar and closes it when the back text is
 * tapped.
 */
package com.bradevik.common.activity.pay;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.noober.background.BackgroundLibrary;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.common.R;

/**
 * 类描述：支付成功界面
 */
public class PaySuccessActivity extends BltBaseActivity implements View.OnClickListener {

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    // This runs before super.onCreate and setContentView so that the library is in place before
    // the layout is inflated.
    BackgroundLibrary.inject(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pay_success);
    new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);
    findViewById(R.id.tvBack).setOnClickListener(this);
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    if (v.getId() == R.id.tvBack) {
      finish();
    }
    // Every click is reported to the tracker, including the back tap after finish has been
    // requested.
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
