/*
 * Handles the confirm button of the mobile-network dialog in DownloadAppActivity. It marks the
 * activity as confirmed, resumes its download task when one exists, dismisses the dialog and
 * records the click.
 */
package com.talnobex.insightvision.openadsdk.download;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import support.ConfirmDialog;

/**
 * 确认下载点击监听器
 */
public final class ConfirmDownloadClickListener implements View.OnClickListener {
    public final DownloadAppActivity activity;
    public final ConfirmDialog dialog;

    public ConfirmDownloadClickListener(DownloadAppActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        this.activity.initReportParams(activity.dataFilter);
        // With confirmed true, later download-button taps in this activity skip the dialog and
        // start the task directly.
        this.activity.confirmed = true;
        if (this.activity.downloadTask != null) {
            this.activity.downloadTask.resume();
        }
        dialog.dismiss();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
