/*
 * Shows a success screen with no presenter. Back returns an OK result, and a tap on tv_apply_suc
 * opens the house list through startFromMeterHouse.
 */
package com.bradevik.landlord.device.meter.view;

import android.os.Bundle;
import android.view.View;

import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.ui.mvp2.BasePresenterInterface;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.house.ui.list.HouseListActivity;
import com.bradevik.landlord.R;

public class ApplySuccessActivity extends BaseActivity {

    public BltTextView mTvApplySuc;

    @Override
    public BasePresenterInterface createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_success;
    }


    @Override
    public void initData2(Bundle savedInstanceState) {
    }

    @Override
    public void onBackPressed() {
        // The result has to be set before super finishes the activity, or the caller receives a
        // canceled result instead.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_apply_suc) {
            HouseListActivity.startFromMeterHouse(ApplySuccessActivity.this, "fromMeterHouse", 5);
        }
    }

}
