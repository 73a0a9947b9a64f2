/*
 * Pushes Wi-Fi credentials to a meter when the configure button is tapped, using an ESPTouch
 * broadcast run in an AsyncTask. The ssid, bssid and password fields arrive from the launching
 * bundle through MeterWifiConfigActivityBundleInjector, and MeterWifiConfigActivity_ViewBinding
 * wires the button to onViewClicked. A click converts the strings to byte arrays, cancels any
 * previous task and starts a new WifiConfigTask. That task shows a progress dialog, blocks on the
 * broadcast off the UI thread, and then shows a success or failure dialog. onDestroy cancels the
 * running task so its dialogs and broadcast do not outlive the screen.
 */
package com.bradevik.landlord.device.meter.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvalio.baseui.toast.ToastUtils;
import com.espressif.iot.esptouch.EsptouchTask;
import com.espressif.iot.esptouch.IEsptouchResult;
import com.espressif.iot.esptouch.IEsptouchTask;
import com.lzh.compiler.parceler.annotation.Arg;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.ui.mvp2.BasePresenterInterface;
import com.bradevik.basic.utils.CustomDialog;
import com.bradevik.basic.utils.StatusBarUtils;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;

import java.lang.ref.WeakReference;
import java.util.List;

import wificonfig.ByteUtils;
import wificonfig.BssidUtils;

/**
 * Registered with ARouter under this path; callers that navigate by the path must supply the
 * bssid, password and ssid extras.
 */
@Route(path = "/deviceModule/meterWifiConfig")
public class MeterWifiConfigActivity extends BaseActivity {

    /**
     * Filled from the launching bundle under the key in the annotation; a missing key leaves the
     * field null.
     */
    @Arg("bssid")
    public String mBssid;
    @Arg("password")
    public String mPassword;
    @Arg("ssid")
    public String mSsid;
    @BindView(R.id.tv_wifi_config)
    public BltTextView tvWifiConfig;

    @Override
    public BasePresenterInterface createPresenter() {
        return null;
    }

    @Override
    public void initData2(Bundle savedInstanceState) {

    }

    @Override
    public void initStatusBar() {
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_config;
    }


    /**
     * Holds at most one task: each click replaces it after cancelling the old one, and onDestroy
     * cancels the last one.
     */
    private WifiConfigTask wifiConfigTask;

    @OnClick(R.id.tv_wifi_config)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_wifi_config) {
            // A null or empty bssid stops here with a toast, before any bytes are built or a task
            // is started.
            if (TextUtils.isEmpty(mBssid)) {
                ToastUtils.showToastShort("bssid未获取到");
                return;
            }
            byte[] apSsid = ByteUtils.toBytes(mSsid);
            byte[] apBssid = BssidUtils.parseBssid(mBssid == null ? "" : mBssid);
            byte[] apPassword = ByteUtils.toBytes(mPassword);
            byte[] taskResultCountStr = Integer.toString(1).getBytes();
            // Cancelling first dismisses the old task's dialogs and interrupts its broadcast, so
            // two broadcasts never run at once from repeated taps.
            if (wifiConfigTask != null) {
                wifiConfigTask.cancelTask();
            }
            wifiConfigTask = new WifiConfigTask(MeterWifiConfigActivity.this);
            // ssid, bssid, password, expected result count
            wifiConfigTask.execute(apSsid, apBssid, apPassword, taskResultCountStr);
        }
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy so the progress or result dialog is dismissed while its
        // window still exists.
        if (wifiConfigTask != null) {
            wifiConfigTask.cancelTask();
        }
        super.onDestroy();
    }

    /**
     * Static, holding the activity only weakly, so a long broadcast does not keep the screen
     * alive. lock guards evvidexTask, which the worker thread writes and the UI-thread cancel
     * paths read.
     */
    public static class WifiConfigTask extends AsyncTask<byte[], Void, List<IEsptouchResult>> {
        private WeakReference<Activity> activityRef;
        /**
         * Created in onPreExecute and dismissed either by cancelTask or at the start of
         * onPostExecute.
         */
        private ProgressDialog progressDialog;
        private final Object lock = new Object();
        private IEsptouchTask evvidexTask;
        /**
         * Only created in onPostExecute, so cancelTask's null check covers a cancel before any
         * result arrived.
         */
        private CustomDialog.Builder dialogBuilder;

        public WifiConfigTask(Activity context) {
            activityRef = new WeakReference<>(context);
        }

        /**
         * cancel(true) keeps onPostExecute from running and interrupts the worker thread. The
         * ESPTouch task is then interrupted as well, because it may be blocked in
         * executeForResults. It can still be null if doInBackground has not published it yet.
         */
        public void cancelTask() {
            cancel(true);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (dialogBuilder != null) {
                dialogBuilder.dismiss();
            }
            synchronized (lock) {
                IEsptouchTask task = evvidexTask;
                if (task != null) {
                    task.interrupt();
                }
            }
        }

        @Override
        public List<IEsptouchResult> doInBackground(byte[]... params) {
            final Activity activity = activityRef.get();
            final IEsptouchTask task;
            // The task is published under the lock so a cancel on the UI thread either sees it and
            // interrupts it, or sees null before it exists.
            synchronized (lock) {
                final byte[] apSsid = params[0];
                byte[] apBssid = params[1];
                byte[] apPassword = params[2];
                Context context = activity.getApplicationContext();
                task = new EsptouchTask(apSsid, apBssid, apPassword, context);
                evvidexTask = task;
            }
            // Runs outside the lock, so the cancel paths can take the lock and interrupt the task
            // while this call blocks for one result.
            return task.executeForResults(1);
        }

        @Override
        public void onPostExecute(List<IEsptouchResult> result) {
            final Activity activity = activityRef.get();
            progressDialog.dismiss();
            dialogBuilder = new CustomDialog.Builder(activity);
            dialogBuilder.setLeftButtonText("知道了");
            dialogBuilder
                    .setCancelOnTouchOutside(false)
                    .setOnButtonClickListener((dialog, which) -> {
                        onDialogClick(dialog, which);
                    });
            // A null result shows the task-creation failure dialog and skips the result checks.
            if (result == null) {

                dialogBuilder
                        .setMargins(35, 35)
                        .setTitle("创建任务失败，请重试！")
                        .create().show();
                return;
            }

            // Only the first entry is read, since one result was requested; an interrupted
            // broadcast reports itself cancelled there, and then no dialog is shown.
            IEsptouchResult firstResult = result.get(0);
            // nothing to report when the task was cancelled
            if (!firstResult.isCancelled()) {

                if (firstResult.isSuc()) {
                    dialogBuilder.setTitle("WIFI配置成功！");
                    dialogBuilder.setContent("电表可能需要5—10分钟恢复连线，请稍后");
                } else {
                    dialogBuilder.setTitle("提示");
                    dialogBuilder.setContent("WIFI配置失败，请重试!")
                            .setMargins(35, 35);
                }
                dialogBuilder.create().show();
            }
        }

        /**
         * Used as the progress dialog's cancel listener, for example on the back key; the dialog
         * argument only fits the listener signature.
         */
        private void interruptTask(DialogInterface dialog) {
            synchronized (lock) {
                IEsptouchTask task = evvidexTask;
                if (task != null) {
                    task.interrupt();
                }
            }
        }

        @Override
        public void onPreExecute() {
            final Activity activity = activityRef.get();
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("电表正在配置中，请稍后...");
            // Touching outside does not dismiss the dialog, so it closes only through the back
            // key, the cancel button or the task finishing.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(this::interruptTask);
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getText(android.R.string.cancel), (dialog, which) -> onCancelClick(dialog, which));
            progressDialog.show();

        }

        @SensorsDataInstrumented
        private void onCancelClick(DialogInterface dialog, int which) {
            try {
                synchronized (lock) {
                    IEsptouchTask task = evvidexTask;
                    if (task != null) {
                        task.interrupt();
                    }
                }
            } finally {
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }

        @SensorsDataInstrumented
        private static void onDialogClick(DialogInterface dialog, int which) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        }
    }


}
