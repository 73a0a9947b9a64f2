/*
 * Screen with two radio buttons that show and change the overdue power-outage switch. On start it
 * asks the presenter for the current value, which arrives in showGetOverdueResult and checks the
 * matching button. User selections update overdueValue through the RadioGroup listener, and the
 * bound commit button sends that value through saveOverdue. A cover view hides the form while the
 * page manager shows loading or error, and it is hidden again once the data page is shown.
 */
package com.bradevik.application.ui.config.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.application.R;
import com.bradevik.application.ui.config.presenter.AutoCutPresenter;
import com.bradevik.application.ui.config.presenter.AutoCutPresenterImpl;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.StatusBarUtils;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;

/**
 * 停电配置
 */
public class AutoCutActivity extends BaseActivity<AutoCutPresenter> implements AutoCutView {
    private Context context;

    /**
     * -1 means nothing is chosen yet, and commitOverdue refuses to send while it holds -1.
     * Otherwise it holds the parsed server value, or 0 or 1 from the radio group.
     */
    private int overdueValue = -1;

    /**
     * Set by the view binding; it covers the form during the loading and error pages.
     */
    public View coverView;

    @Override
    public void showCommitResult() {
        AppUtils.showToast(context, "修改成功~");
        // Finishing right after the toast closes the screen once a save succeeds.
        finish();
    }

    public void commitOverdue() {
        if (overdueValue == -1) {
            AppUtils.showToast(context, "请先选择配置开关~");
            return;
        }
        presenter.saveOverdue(overdueValue);
    }

    @Override
    public void showDataPage() {
        super.showDataPage();
        coverView.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingPage() {
        coverView.setVisibility(View.VISIBLE);
        if (pageManager == null) {
            // The first loading request attaches the page manager over the cover view; later
            // requests reuse the same manager.
            attachPageView(R.id.cover_view);
        } else {
            pageManager.showLoading();
        }
    }

    @Override
    public void showNetworkError() {
        // Before the first loading page there is no page manager, so only the cover is made
        // visible.
        if (pageManager != null) {
            pageManager.showError();
        }
        coverView.setVisibility(View.VISIBLE);
    }

    @Override
    public void submitError(String message) {
        SnackbarHelper.show(this, message, Prompt.WARNING);
    }

    @Override
    public void showGetOverdueResult(String result) {
        // The parsed value is stored first, so a commit without touching the buttons sends the
        // server value unchanged. Only "0" and "1" check a button.
        overdueValue = Integer.parseInt(result);
        if ("0".equals(result)) {
            // Checking a button in code also fires the group's listener, which sets the same value
            // again.
            rbNo.setChecked(true);
        } else if ("1".equals(result)) {
            rbOk.setChecked(true);
        }
    }

    public BltToolbar toolbar;
    public View viewTopBg;
    public TextView tvLabel;
    public RadioButton rbNo;
    public RadioButton rbOk;
    public RadioGroup rgContainer;
    public TextView tvCommit;


    @Override
    public AutoCutPresenter createPresenter() {
        return new AutoCutPresenterImpl(this);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        context = this;
        presenter.getOverdue();
        rgContainer.setOnCheckedChangeListener(this::onCheckedChanged);
    }

    @Override
    public void retryLoading() {
        // Retry repeats the same fetch as the first load.
        presenter.getOverdue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auto_cut;
    }

    @Override
    public void initStatusBar() {
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
    }

    /**
     * The annotation and the trackRadioGroup call report each selection to the Sensors Data
     * analytics library.
     */
    @SensorsDataInstrumented
    private void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkId) {
        // rbOk maps to 1 and rbNo to 0, the same 0 and 1 values the server returns for this
        // switch.
        if (checkId == rbOk.getId()) {
            overdueValue = 1;
        } else if (checkId == rbNo.getId()) {
            overdueValue = 0;
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, checkId);
    }


}
