/*
 * Acts as the entry screen for the door lock, electricity meter and water meter, each shown as a
 * clickable layout. onClick starts DoorLockActivity or EleMeterListActivity with a plain intent
 * that carries no extras. The water-meter layout has no case, so its taps are only reported to
 * analytics. onCreate sets up the screen in the same order as the other screens in this package.
 */
package com.bradevik.landlord.watereledoorlock;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.noober.background.BackgroundLibrary;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.landlord.R;

public class WaterEleDoorLockActivity extends BltBaseActivity implements View.OnClickListener {
    private BltToolbar toolbar;
    private ConstraintLayout doorLockLayout;
    private ConstraintLayout eleMeterLayout;
    private ConstraintLayout waterMeterLayout;

    private void initView() {
        toolbar = findViewById(R.id.tb_toolbar);
        doorLockLayout = findViewById(R.id.cl_door_lock);
        eleMeterLayout = findViewById(R.id.cl_ele_meter);
        waterMeterLayout = findViewById(R.id.cl_water_meter);

        // All three layouts share this activity as listener and are told apart by view id in
        // onClick.
        doorLockLayout.setOnClickListener(this);
        eleMeterLayout.setOnClickListener(this);
        waterMeterLayout.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_door_lock:
                // No extras are added, so the target screen works only from its own hard-coded
                // data.
                Intent intent = new Intent(WaterEleDoorLockActivity.this, DoorLockActivity.class);
                startActivity(intent);
                break;
            case R.id.cl_ele_meter:
                Intent eleMeterIntent = new Intent(WaterEleDoorLockActivity.this, EleMeterListActivity.class);
                startActivity(eleMeterIntent);
                break;
        }
        // This is reached after any case, including the water-meter tap that matches none.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The library must be injected before super.onCreate so it is ready when setContentView
        // inflates the layout.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_water_ele_door_lock);
        BltStatusBarManager statusBarManager = new BltStatusBarManager(this);
        statusBarManager.setStatusBarTintColor(Color.WHITE);
        ButterKnife.bind(this);
        initView();
    }
}
