/*
 * Application base class that sets up shared services when a process starts and lends image and
 * upload helpers to them. onCreate works out the process name and whether this is the main
 * process. Router setup and the file uploader are only started in the main process, while toasts,
 * dialog defaults and a foreground listener are configured in every process. The dialog library
 * receives loadImageUrl, which loads an image with Glide and sizes the view to keep its aspect
 * ratio. The uploader gets createUploader, which builds a WifiHelper and fills in its credentials
 * and expiry from an API response, asking again whenever a fetch fails. initAdSdk is not called
 * from onCreate.
 */
package com.bradevik.basic.application;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import cj.mobile.CJMobileAd;
import cj.mobile.listener.CJInitListener;

import com.elvalio.baseui.dialog.BltDialogSetting;
import com.elvalio.baseui.toast.ToastUtils;
import com.elvalio.uploader.FileUploader;
import com.elvalio.uploader.WifiHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzh.compiler.parceler.h_2;
import com.bradevik.basic.entity.UploadInitDataResp;
import com.bradevik.basic.net.ApiService;
import com.bradevik.basic.net.RetrofitUtil;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.utils.DebugMode;
import com.bradevik.basic.utils.ForegroundCallbacks;
import com.bradevik.basic.utils.GsonBundleConverter;
import com.bradevik.basic.utils.ImageUtils;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.TaskScheduler;
import com.bradevik.basic.utils.TimingLogger;

import api.params.ChannelConfig;
import response.BltResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class BaseApplication extends Application {
    /**
     * Sets the static instance when the platform constructs the application, so getInstance
     * returns it even before attachBaseContext or onCreate run.
     */
    public BaseApplication() {
        instance = this;
    }

    private static BaseApplication instance;
    /**
     * Decided in onCreate; it stays false until then.
     */
    public boolean isMainProcess = false;
    public String processName;
    /**
     * Set to true by the listener registered in onCreate.
     */
    public static boolean inForeground;
    public static boolean inBackground;
    public final TimingLogger startupTimer = new TimingLogger();
    public final TaskScheduler taskQueue = new TaskScheduler();

    public void onAppReady() {
    }
    public void onPrivacyChanged(boolean userAgreed) { }
    public void onLogout() {}

    /**
     * Static entry point that starts another credential fetch into the same helper. The fetch
     * observer calls it to try again after a failed response or an error.
     */
    public static void refreshUploaderSecrets(BaseApplication application, WifiHelper uploader) {
        application.fetchUploaderSecrets(uploader);
    }

    /**
     * Sizes the view to the drawable's aspect ratio at the view's current width, then hands the
     * drawable to Glide. For example, a view 1080 px wide and a 540 x 300 drawable give a height
     * of (1080 / 540) * 300 = 600.
     */
    private void loadScaledImage(Drawable drawable, ImageView imageView) {
        int width = imageView.getWidth();
        // A width of 0 means layout has not happened yet. The posted runnable repeats the whole
        // check later instead of dividing into a zero width now.
        if (width == 0) {
            // 尚未完成布局，等布局后再计算高度
            imageView.post(() -> retryLoadScaledImation(drawable, imageView));
            return;
        }

        // The 1.f factor forces float division. Integer division would drop the fraction: 1080 /
        // 720 would give 1 instead of 1.5.
        imageView.getLayoutParams().height = (int) ((1.f * width / drawable.getIntrinsicWidth()) * drawable.getIntrinsicHeight());
        Glide.with(imageView.getContext())
                .load(drawable)
                .into(imageView);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    private void retryLoadScaledImation(Drawable drawable, ImageView imageView) {
        loadScaledImage(drawable, imageView);
    }

    private void initArouter() {
        Router.getInstance().init(this, DebugMode.isDebug());
    }

    /**
     * Given to the dialog settings as their image loader. Loading into a target instead of
     * straight into the view hands over the drawable first, so loadScaledImage can size the view
     * before it is displayed.
     */
    private void loadImageUrl(ImageView imageView, String url) {
        Glide.with(imageView.getContext())
                .load(url)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> glideAnimation) {
                        loadScaledImage(resource, imageView);
                    }
                });
    }

    /**
     * Factory handed to FileUploader. Each call makes a new helper and starts its own credential
     * fetch, which fills the helper in when the response arrives.
     */
    private WifiHelper createUploader() {
        WifiHelper uploader = new WifiHelper();
        fetchUploaderSecrets(uploader);
        return uploader;
    }

    /**
     * Fetches upload credentials and copies them onto the given helper. A response code of 0
     * counts as success; any other code, or an error, starts the same request again with the same
     * helper.
     */
    private void fetchUploaderSecrets(WifiHelper uploader) {
        RetrofitUtil.getRetrofit().create(ApiService.class).getUploaderSecrets().subscribe(new SingleObserver<BltResponse<UploadInitDataResp>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(BltResponse<UploadInitDataResp> response) {
                if (response.getCode() == 0) {
                    UploadInitDataResp resp = response.getData();
                    uploader.setBucket(resp.getBucket());
                    uploader.setUploadAll(resp.getUploadAll());
                    uploader.setEndPoint(resp.getEndPoint());
                    uploader.setSecretId(resp.getSecretId());
                    uploader.setSecretKey(resp.getSecretKey());
                    uploader.setToken(resp.getToken());
                    uploader.setType(resp.getType());

                    // For type 0, expiration is a UTC timestamp text. The Z in the pattern is a
                    // quoted literal, so the zone comes only from setTimeZone; without that call
                    // the text would be read in the device's zone. Milliseconds are divided by
                    // 1000 to give epoch seconds.
                    if (resp.getType() == 0) {
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                        df.setTimeZone(TimeZone.getTimeZone("UTC"));

                        try {
                            Date date = df.parse(resp.getExpiration());
                            uploader.setExpiredTime(date.getTime() / 1000);
                        } catch (ParseException e) {
                            // On a parse failure, the expiry becomes now plus 600 seconds, ten
                            // minutes ahead, in the same epoch-second unit.
                            e.printStackTrace();
                            // 默认设个较短的过期时间
                            uploader.setExpiredTime(System.currentTimeMillis() / 1000 + 600);
                        }

                    } else {
                        // Other types send the start and expiration as number text, and these are
                        // stored as parsed with no unit change.
                        long startTime = Long.parseLong(resp.getStartDate());
                        long expiredTime = Long.parseLong(resp.getExpiration());
                        uploader.setStartTime(startTime);
                        uploader.setExpiredTime(expiredTime);
                    }

                } else {
                    // If fetch error, try fetch again
                    refreshUploaderSecrets(BaseApplication.this, uploader);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // If fetch error, try fetch again
                refreshUploaderSecrets(BaseApplication.this, uploader);
            }
        });

    }

    /**
     * MultiDex support
     *
     * @param context context
     */
    @Override
    public void attachBaseContext(Context context) {
        // MultiDex.install needs the base context to be attached, so it follows
        // super.attachBaseContext. It runs before classes from secondary dex files are loaded.
        super.attachBaseContext(context);
        MultiDex.install(this);
    }

    /**
     * Sets up the ad SDK with privacy compliance on and app-list access off, then logs its device
     * id. The init result is only logged.
     */
    public void initAdSdk() {
        Log.i("tagtag", "初始化--adSpace");
        CJMobileAd.privacyCompliance(this, true);
        CJMobileAd.isCanUseAppList(false);
        CJMobileAd.init(this, ChannelConfig.AD_APP_ID, new CJInitListener() {
            @Override
            public void initSuccess() {
                Log.v("ly_ad", "initSuccess");
            }

            @Override
            public void initFailed(String s) {
                Log.v("ly_ad", "initFailed");
            }
        });
        Log.e("cjdeviceId", CJMobileAd.getCJDeviceId(this));

        // From API 28, processes cannot share a WebView data folder, so each process gets a suffix
        // taken from its own name. The call throws if a WebView was already used in this process,
        // and the catch absorbs that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WebView.setDataDirectorySuffix(getProcessName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate() {
        startupTimer.logElapsed("start");
        super.onCreate();
        // Looks up this process's name from its pid. The name can be null, in which case the timer
        // tag is left unset.
        processName = AppUtils.getProcessName(android.os.Process.myPid());
        if (processName != null) {
            startupTimer.setTag(processName);
        }
        startupTimer.logElapsed("processName");
        // A null or empty name counts as main. Otherwise only a process named exactly like the
        // package is main, so one named with a ':' suffix after the package is not.
        isMainProcess = TextUtils.isEmpty(processName) || TextUtils.equals(this.getPackageName(), processName);

        DebugMode.init(this);
        h_2.g(GsonBundleConverter.class);
        if (isMainProcess) {
            // Router setup is only queued here, under the key "arouter", and only in the main
            // process.
            taskQueue.addTask("arouter", this::initArouter);
        }

        ImageUtils.initDirs(this);

        Log.i("tagtag", "application-create-adSpace");

        ForegroundCallbacks.get(this).addListener(new ForegroundCallbacks.Listener() {
            @Override
            public void onBecameForeground() {
                inForeground = true;
                Log.i("tagtag", "====foreground");
            }

            @Override
            public void onBecameBackground() {
                inBackground = true;
                Log.i("tagtag", "====background");
            }
        });

        ToastUtils.init(this);
        // Dialog defaults apply in every process: a white background, corner radius 5, and
        // loadImageUrl as the image loader.
        BltDialogSetting.getInstance()
                .setApplication(this)
                .setDialogColor(Color.WHITE)
                .setDialogRadius(5)
                .setImageLoader(this::loadImageUrl);

        // Only the main process initializes the uploader, passing createUploader as the factory
        // for its helper.
        if (isMainProcess) {
            FileUploader.init(this, this::createUploader);
        }
    }

}
