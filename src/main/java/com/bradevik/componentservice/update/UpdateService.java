/*
 * Downloads an update APK when a client binds with a "url" extra, shows the download progress in a
 * notification, reports events to one listener, and then hands the file to the system installer
 * before stopping itself. onBind creates a main-looper handler and calls startDownload. That
 * method either reuses a finished APK already in the cache or asks UpdateUtils to fetch it.
 * Progress, success and failure callbacks reach the notification and the listener on the main
 * thread. Both install and failure end by cancelling the notification, dropping the listener and
 * calling stopSelf.
 */
package com.bradevik.componentservice.update;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.elvalio.baseui.toast.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.bradevik.basic.application.BaseApplication;
import com.bradevik.basic.utils.ActivityUtils;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.FileUriUtils;
import com.bradevik.componentservice.R;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Objects;

public class UpdateService extends Service {
    /**
     * The same id is used to create the channel on Android 8.0+ and to build each notification, so
     * every progress update goes to this one channel.
     */
    private static final String CHANNEL_ID = "update";

    /**
     * A fixed id makes each progress notify replace the previous one, and lets install or failure
     * cancel it.
     */
    private static final int NOTIFICATION_ID = 0x1234;
    /**
     * Created in onBind on the main looper. Every posted callback runs through it, so it must
     * exist before startDownload runs.
     */
    private Handler handler;
    /**
     * The single event receiver. It is set to null after install or failure, so later events reach
     * no one.
     */
    private DownLoadEventListener listener;
    /**
     * The last percent handled. Starting at -1 means the first report of 0 is not dropped as a
     * duplicate.
     */
    private int progress = -1;
    /**
     * Loaded lazily on the first notification and reused after that.
     */
    private BitmapDrawable icon = null;
    /**
     * Becomes true only on the path where the APK already exists when startDownload is called.
     */
    private boolean downloaded = false;

    //下载事件回调
    public static final int EVENT_PROGRESS = 1;   //下载进度
    public static final int EVENT_COMPLETE = 2;   //下载完成
    public static final int EVENT_FAILED = 3;   //下载失败

    /**
     * Lint uses this to check that event arguments are one of the three constants above; it has no
     * runtime effect.
     */
    @IntDef({EVENT_PROGRESS, EVENT_COMPLETE, EVENT_FAILED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChangeMarker {
    }

    /**
     * Events arrive as EVENT_PROGRESS with 0–100, EVENT_COMPLETE with 100, or EVENT_FAILED with 0.
     */
    public interface DownLoadEventListener {
        void onEventCome(@ChangeMarker int event, int progress);
    }


    /**
     * Lets an in-process client reach the service instance through the binder, for example to call
     * setListener.
     */
    public class LocalBinder extends Binder {
        public UpdateService getService() {
            return UpdateService.this;
        }
    }

    /**
     * Binding starts the download at once. A missing or empty url stops the service and returns no
     * binder.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        LocalBinder iBinder = new LocalBinder();
        // Must be created before startDownload, because its callbacks post onto this handler.
        handler = new Handler(Looper.getMainLooper());
        String url = null;
        if (intent != null) {
            url = intent.getStringExtra("url");
        }

        if (!TextUtils.isEmpty(url)) {
            startDownload(url);
        } else {
            stopSelf();
            return null;
        }
        return iBinder;
    }

    public void setListener(DownLoadEventListener listener) {
        this.listener = listener;
    }

    public DownLoadEventListener getListener() {
        return listener;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    /**
     * 调用此方法开始下载，确保在主线程中
     */
    public void startDownload(@NonNull String downloadUrl) {
        // Prefers the external cache and falls back to the internal cache when external storage is
        // unavailable.
        final File downloadDir;
        if (getExternalCacheDir() != null) {
            downloadDir = new File(getExternalCacheDir(), "apk/");
        } else {
            downloadDir = new File(getCacheDir(), "apk/");
        }
        // Both names come from the last URL path segment; for example ".../app-2.apk" gives
        // "app-2.apk" and "app-2.apk.tmp". Bytes are written to the tmp file and renamed only on
        // completion, so an existing final file means a finished download.
        final File saveApk = new File(downloadDir.getAbsolutePath(), UpdateUtils.getFileName(downloadUrl, false));
        final File saveApkTmp = new File(downloadDir.getAbsolutePath(), UpdateUtils.getFileName(downloadUrl, true));
        // A finished APK is already cached: skip the network, report completion and go straight to
        // install.
        if (saveApk.exists()) {
            downloaded = true;
            if (listener != null) {
                listener.onEventCome(UpdateService.EVENT_COMPLETE, 100);
            }
            postInstallOnHandler(saveApk);
            return;
        }
        // At 0 the notification shows an indeterminate bar until real progress arrives.
        showProgressNotification(0);
        UpdateUtils.getInstance().downloadFile(downloadUrl, saveApk, saveApkTmp, new UpdateUtils.DownloadListener() {
            @Override
            public void onDownloading(int progress) {
                // Many 8 KiB reads map to the same integer percent. A 10 MiB file gives 1280
                // reads, about 13 per percent, so repeated values are dropped before touching the
                // notification.
                if (progress == UpdateService.this.progress) {
                    return;
                }
                UpdateService.this.progress = progress;
                // This callback can run on the download thread, while notifications and the
                // listener are handled on the main thread. Run directly when already on the main
                // looper, otherwise post.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    // 主线程loop
                    showProgressNotification(progress);
                    dispatchProgress(progress);
                } else {
                    // 子线程loop
                    handler.post(() -> {
                        showProgressNotification(progress);
                        dispatchProgress(progress);
                    });
                }
            }

            @Override
            public void onDownloadSuccess(File file) {
                // Installation is posted again, so the COMPLETE event below is delivered before
                // installApk clears the listener.
                handler.post(() -> {
                    AppUtils.showToast(BaseApplication.getInstance(), "下载完毕");
                    postInstallOnHandler(file);
                    if (listener != null) {
                        listener.onEventCome(UpdateService.EVENT_COMPLETE, 100);
                    }
                });
            }

            @Override
            public void onDownloadFailed() {
                // On failure, report to the listener first, then remove the notification, drop the
                // listener and stop, in that order.
                handler.post(() -> {
                    AppUtils.showToast(BaseApplication.getInstance(), "下载安装包失败");
                    if (listener != null) {
                        listener.onEventCome(UpdateService.EVENT_FAILED, 0);
                    }
                    NotificationManagerCompat.from(UpdateService.this).cancel(NOTIFICATION_ID);
                    setListener(null);
                    stopSelf();
                });
            }
        });
    }

    /**
     * Defers installation to a later main-loop turn, so code after this call in the same turn
     * still sees the listener.
     */
    private void postInstallOnHandler(File file) {
        handler.post(() -> {
            installApk(file);
        });
    }

    /**
     * On Android 6.0+ installation goes through a permission request that answers asynchronously.
     * The cleanup below runs right away, and the installer may start later from the permission
     * callback.
     */
    private void installApk(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestInstallPermission(file);
        } else {
            startInstallIntent(file);
        }
        NotificationManagerCompat.from(this).cancel(NOTIFICATION_ID);
        setListener(null);
        stopSelf();
    }

    private void dispatchProgress(int progress) {
        if (listener != null) {
            listener.onEventCome(UpdateService.EVENT_PROGRESS, progress);
        }
    }

    /**
     * A service cannot host a permission prompt, so the top activity is used. With no activity in
     * front, no install is started.
     */
    @SuppressLint("CheckResult")
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestInstallPermission(File file) {
        Activity activity = ActivityUtils.getTopActivity();
        if (null != activity) {
            XXPermissions.with(activity).permission(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> permissions, boolean all) {
                            // The install intent is started only once the permission is granted.
                            startInstallIntent(file);
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissions, boolean never) {
                            // 拒绝授权做一些提示
                            ToastUtils.showText("安装应用需要打开安装未知来源应用权限，请手动去设置中开启权限");
                        }
                    });
        }
    }

    /**
     * ACTION_VIEW with the APK MIME type opens the system installer. NEW_TASK is needed because
     * the start comes from a service, not an activity. Any exception, such as no handling
     * activity, is printed and swallowed.
     */
    private void startInstallIntent(File file) {
        try {
            //安装
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = FileUriUtils.getUri(this, file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            //对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示下载进度通知
     */
    @SuppressLint("DefaultLocale")
    private void showProgressNotification(int progress) {
        // On Android 8.0+ the channel is created on every call, without sound or lights; creating
        // it again with the same id does not make a second channel.
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //>=8.0
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.update_and_download), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(null, null);
            channel.enableLights(false);
            channel.setShowBadge(true);
            notificationManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(UpdateService.this, CHANNEL_ID);
        // The cast expects the logo mipmap to be a bitmap drawable.
        if (null == icon) {
            icon = (BitmapDrawable) ContextCompat.getDrawable(this, R.mipmap.basic_ic_logo);
        }
        // Max is 100, and the bar is indeterminate only at 0. With progress 42 the text ends in
        // "42%", because %% prints a literal percent sign.
        builder.setSmallIcon(R.mipmap.basic_ic_logo)
                .setSound(null)
                .setLargeIcon(Objects.requireNonNull(icon).getBitmap())
                .setProgress(100, progress, progress == 0)
                .setContentText(String.format("正在下载新版本安装包 %d%%", progress));
        Notification notification = builder.build();
        if (null != notificationManager) {
            notificationManager.notify(NOTIFICATION_ID, notification);
            // Each posted notification is also passed to the analytics helper.
            PushAutoTrackHelper.onNotify(notificationManager,NOTIFICATION_ID,notification);
        }

    }
}
