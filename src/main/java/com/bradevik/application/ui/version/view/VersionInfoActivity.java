/*
 * Shows the installed version and, from stored preferences, whether a newer one is offered.
 * Tapping the update text opens a confirmation dialog. Confirming requests storage permissions,
 * and a granted write result binds UpdateService with the download URL. A progress dialog then
 * follows the service's events until a complete or failed event closes it and unbinds. The shared
 * serviceConnection field is built on demand and cleared after each unbind, so a later download
 * builds a new connection and onDestroy only unbinds one that is still open.
 */
package com.bradevik.application.ui.version.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bradevik.application.R;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.ui.mvp2.BasePresenterInterface;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BugManager;
import com.bradevik.basic.utils.StatusBarUtils;
import com.bradevik.basic.utils.pipe.PipeManager;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.componentservice.update.UpdateDialogFragment;
import com.bradevik.componentservice.update.UpdateProgressDialogFragment;
import com.bradevik.componentservice.update.UpdateService;

@Route(path = "/applicationModule/appInfo")
public class VersionInfoActivity extends BaseActivity {
    public BltTextView tvVersionRecord;
    public BltTextView tvUpdateVersion;
    public TextView tvVersionNumber;

    /**
     * Stored target version name; read only when an update is offered, and passed to the update
     * dialog.
     */
    private String latestVersionName;
    private ServiceConnection serviceConnection;
    /**
     * Stored update flag as a string: empty or 0 means no update, any other number offers one, and
     * 2 makes it forced. A non-numeric value makes Integer.parseInt throw.
     */
    private String updateForceFlag;
    /**
     * Created when the service connects; updateProgress and tryCloseDialog check it for null
     * before use.
     */
    private UpdateProgressDialogFragment progressDialog;

    /**
     * Returns the stored connection if there is one, else builds and stores a new one, so calls
     * before an unbind share it.
     */
    private ServiceConnection ensureServiceConnection() {
        if (serviceConnection != null) {
            return serviceConnection;
        }
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // With a null binder no listener or dialog is set up, and the connection is
                // unbound at once.
                if (iBinder == null) {
                    try {
                        VersionInfoActivity.this.unbindService(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    UpdateService service = ((UpdateService.LocalBinder) iBinder).getService();
                    service.setListener((state, progress) -> {
                        handleEvent(state, progress);
                    });
                    progressDialog = new UpdateProgressDialogFragment();
                    progressDialog.show(getSupportFragmentManager());
                }
            }

            // Progress updates the dialog; complete and failed close it and unbind
            private void handleEvent(int state, int progress) {
                // Any state other than progress, complete or failed is ignored.
                switch (state) {
                    case UpdateService.EVENT_PROGRESS:
                        updateProgress(progress);
                        break;
                    case UpdateService.EVENT_COMPLETE:
                    case UpdateService.EVENT_FAILED:
                        tryCloseDialog();
                        try {
                            VersionInfoActivity.this.unbindService(this);
                        } catch (Exception e) {
                            BugManager.getInstance().reportException(e);
                        }
                        // Clearing the field keeps onDestroy from unbinding this connection again
                        // and makes the next update build a new one.
                        serviceConnection = null;
                        break;
                }
            }

            private void tryCloseDialog() {
                if (progressDialog != null) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {

            }
        };
        return serviceConnection;
    }

    private void startUpdate(String url) {
        // The URL reaches the service as the "url" extra; BIND_AUTO_CREATE creates the service if
        // it is not already running.
        final Intent intent = new Intent(this, UpdateService.class);
        intent.putExtra("url", url);
        try {
            bindService(intent, ensureServiceConnection(), Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            // binding failures are ignored
        }
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        // initData writes to tvVersionNumber and tvUpdateVersion, so those fields must already be
        // bound.
        initData();
        PipeManager.getInstance().register(this);
    }

    @Override
    public BasePresenterInterface createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_version_info;
    }

    public void updateProgress(int progress) {
        // Progress is applied only while the dialog exists and is showing; events before or after
        // that are dropped.
        if (progressDialog != null && progressDialog.getDialog() != null && progressDialog.getDialog().isShowing()) {
            progressDialog.setProgress(progress);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        String versionName = AppUtils.getAppVersionName(this);
        tvVersionNumber.setText(String.format("当前版本V%s", versionName));
        updateForceFlag = AppPreferences.getUpdateForce();
        if (TextUtils.isEmpty(updateForceFlag) || Integer.parseInt(updateForceFlag) == 0) {
            tvUpdateVersion.setText("当前已是最新版本");
        } else {
            latestVersionName = AppPreferences.getVersionNumber();
            tvUpdateVersion.setText(String.format("可更新至最新版本V%s", latestVersionName));
        }
    }

    @Override
    public void onDestroy() {
        // Unbinds a connection still open when the screen goes away, reporting but swallowing any
        // unbind error.
        if (serviceConnection != null) {
            try {
                unbindService(serviceConnection);
            } catch (Exception e) {
                BugManager.getInstance().reportException(e);
            }
            serviceConnection = null;
        }
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        // Views are compared by identity; a click on any view other than these two does nothing.
        if (view == tvUpdateVersion) {
            if (!TextUtils.isEmpty(updateForceFlag) && Integer.parseInt(updateForceFlag) != 0) {
                showUpdateDialog();
            }
        } else if (view == tvVersionRecord) {
            startActivity(new Intent(this, VersionRecordActivity.class));
        }
    }

    private void showUpdateDialog() {
        UpdateDialogFragment dialogFragment = new UpdateDialogFragment();
        dialogFragment.setVersionName(latestVersionName);
        dialogFragment.setUpdateContent(AppPreferences.getUpdateTips());
        dialogFragment.show(getSupportFragmentManager());
        dialogFragment.setCancelable(false);
        // Only flag value 2 marks the update as forced; the dialog is non-cancelable either way.
        dialogFragment.setForceUpdate(Integer.parseInt(updateForceFlag) == 2);
        dialogFragment.setConfirmListener(this::onUpdateConfirmed);
    }

    private void onUpdateConfirmed(UpdateDialogFragment dialog) {
        // The URL is read from preferences at confirm time, not when the dialog was built.
        requestPermissionAndDownload(AppPreferences.getUpdateUrl());
        dialog.dismiss();
    }

    @SuppressLint("CheckResult")
    private void requestPermissionAndDownload(String url) {
        // Both read and write storage permissions are named, but the filter keeps only the write
        // result, so that result alone decides whether the download starts.
        new RxPermissions(this)
                .p(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .filter(VersionInfoActivity::isWriteStoragePermission)
                .subscribe(permission -> onPermissionResult(url, permission));
    }

    private static boolean isWriteStoragePermission(Permission permission) throws Exception {
        return Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission.a);
    }

    private void onPermissionResult(String url, Permission permission) throws Exception {
        // When flag b is true the download starts; otherwise a warning snackbar asks for storage
        // permission and nothing else happens.
        if (permission.b) {
            startUpdate(url);
        } else {
            SnackbarHelper.show(this, "请授予存储卡权限后再进行更新操作", Prompt.WARNING);
        }
    }
}
