/*
 * Application entry point that orders the app's startup and logout work. attachBaseContext
 * installs MultiDex and keeps JPush data collection off. onCreate exits on emulators, queues
 * startup tasks on the inherited taskQueue and runs them together once onPrivacyChanged(true) has
 * added its own. SDKs that collect data are set up only in onPrivacyChanged, after the stored
 * privacy-policy flag is true, and several are limited to the main process. onLogout tears down
 * sessions and shared data and opens the login route, while onAppReady sends the top screen to
 * LoginActivity.
 */
package com.bradevik.landlord.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.webkit.WebView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import cn.jiguang.api.utils.JCollectionAuth;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sobot.chat.ZCSobotApi;
import com.bradevik.basic.application.BaseApplication;
import com.bradevik.basic.service.SensorService;
import com.bradevik.basic.ui.component.ShakeDialogComponent;
import com.bradevik.basic.utils.ActivityUtils;
import com.bradevik.basic.utils.AppLogger;
import com.bradevik.basic.utils.BugManager;
import com.bradevik.basic.utils.ChannelUtil;
import com.bradevik.basic.utils.EmulatorDetector;
import com.bradevik.basic.utils.EnvUtils;
import com.bradevik.basic.utils.FloatButtonUtil;
import com.bradevik.basic.utils.JPushManager;
import com.bradevik.basic.utils.TaskScheduler;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.rongcloud.CustomerServiceUtils;
import com.bradevik.basic.utils.rongcloud.RongIMManager;
import com.bradevik.basic.utils.satistics.SensorsTracker;
import com.bradevik.basic.widgets.DeviceIdUtils;
import com.bradevik.common.activity.login.LoginActivity;
import com.bradevik.common.dialog.ShakeDialogFragment;
import com.bradevik.componentservice.SubdistrictLiveData;
import com.bradevik.componentservice.common.CompanyDataHolder;
import com.bradevik.componentservice.util.BaseUrlHelper;
import com.bradevik.landlord.utils.LaunchTimeRecorder;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.yl.lib.sentry.hook.PrivacyResultCallBack;
import com.yl.lib.sentry.hook.PrivacySentry;
import com.yl.lib.sentry.hook.b;

import api.params.ChannelConfig;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Locale;

public class BltApplication extends BaseApplication {

    static {
        // Set when the class loads, before any instance or its callbacks run.
        ChannelConfig.channelId = 332;
    }

    private static BltApplication instance2;

    public BltApplication() {
        // The platform constructs the Application before attachBaseContext, so getInstance2
        // returns this instance from then on and null before it.
        instance2=this;
    }

    public static Application getInstance2() {
        return instance2;
    }

    /**
     * 注册应用切换前后台监听器
     */
    private void registerBackgroundListener() {
        // The floating button follows app visibility: it is hidden on entering the background and
        // restored on return.
        ActivityUtils.addOnAppInBackgroundListener(new ActivityUtils.OnAppInBackgroundListener() {
            @Override
            public void onAppInBackground() {
                // 应用切换到后台时，隐藏浮窗
                FloatButtonUtil.hideFloatButton();
            }

            @Override
            public void onAppOutBackground() {
                // 应用切换到前台时，恢复浮窗
                FloatButtonUtil.restoreFloatButton();
            }
        });
    }

    private void initPrivacySentry() {
        b builder = new b().d("buyer_privacy")
                .r(false)
                .g(false)
                .f(1000 * 60 * 30L)
                .c(new PrivacyResultCallBack() {
                    @Override
                    public void onResultCallBack(@NonNull String json) {
                    }
                });
        PrivacySentry.Privacy.h.i(this, builder);
    }

    private void initSobotSdk() {
        ZCSobotApi.initSobotSDK(this, "YOUR_SOBOT_APP_KEY", "");
    }

    private void initBugly() {
        BugManager.getInstance().init(this);
    }

    private void initDeviceId() {
        DeviceIdUtils.init(this);
    }

    private void initRongIm() {
        RongIMManager.getInstance().init(this);
    }

    private void initJiguang() {
        JPushManager.getInstance().init(this);
    }

    private void initSensors() {
        SensorsTracker.init(this);
    }

    private void initChannel() {
        ChannelUtil.getInstance().init(this);
    }

    private void registerHotfixListener() {
        // On each move to the background, a need_restart flag that is set in the hotfix
        // preferences is cleared back to false.
        ActivityUtils.addOnAppInBackgroundListener(new ActivityUtils.OnAppInBackgroundListener() {

            @Override
            public void onAppInBackground() {
                EnvUtils.isDebug();
                SharedPreferences preferences = getSharedPreferences("hotfix", MODE_PRIVATE);
                if (preferences.getBoolean("need_restart", false)) {
                    preferences.edit().putBoolean("need_restart", false).apply();
                }
            }

            @Override
            public void onAppOutBackground() {
                EnvUtils.isDebug();
            }
        });
    }

    private void initWebViewDataDirectory() {
        // Android forbids processes from sharing a WebView data directory, so each non-main
        // process gets a suffix from its process name; the call must come before any WebView use
        // in that process.
        WebView.setDataDirectorySuffix(processName);
    }

    private void disableVivoDarkMode() {
        try {
            // Reflects into the vivo platform class and replaces its static package whitelist with
            // only this app's package; on devices without that class or field the Throwable is
            // swallowed and nothing changes.
            Field whiteListFields = Class.forName("vivo.app.nightmode.NightModeController").getDeclaredField("WHITE_PACKAGE_LIST");
            whiteListFields.setAccessible(true);
            Collection<String> list = (Collection<String>) whiteListFields.get(null);
            list.clear();
            list.add("com.bradevik.landlord");
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Launch-time recording is registered at the earliest callback, before MultiDex is
        // installed.
        LaunchTimeRecorder launchTimeRecorder = new LaunchTimeRecorder();
        launchTimeRecorder.register(this);

        //MultiDex
        MultiDex.install(BltApplication.this);

        AppPreferences.getBoolean("is_show_private_policy_v1");
        // JPush data collection starts disabled; onPrivacyChanged turns it on once the policy flag
        // is set.
        JCollectionAuth.setAuth(base, false);
    }

    @Override
    public void onCreate() {

        // 初始化 baseUrl
        BaseUrlHelper.init(this);

        // Base URL setup is done before this call, so it is already in place when the base class's
        // startup runs.
        super.onCreate();

        // On an emulator the process exits here, before any task is queued or run.
        if (EmulatorDetector.isEmulator(this)) {
            System.exit(0);
            return;
        }

        // Only secondary processes on Android 9 and later get the WebView directory suffix, since
        // the API exists only from API 28.
        if (!isMainProcess && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {//web页面支持
            taskQueue.addTask("webview", () -> initWebViewDataDirectory());
        }

        taskQueue.addTask("disableVivoDarkMode", () -> disableVivoDarkMode());

        AppLogger.setEnabled(EnvUtils.isDebug());

        getSharedPreferences(AppPreferences.udidPrefsName, MODE_PRIVATE);
        getSharedPreferences(AppPreferences.advertisementPrefsName, MODE_PRIVATE);
        getSharedPreferences(AppPreferences.bltBaseUrlPrefsName, MODE_PRIVATE);

        taskQueue.addTask("channel", () -> initChannel());
        startupTimer.mark("channel");

        ActivityUtils.registerActivityCallbacks(this);

        // With isLaunch true, the privacy-dependent tasks join taskQueue instead of running at
        // once, so the runAll below executes them with the channel and WebView setup in the order
        // they were added.
        onPrivacyChanged(true);

        taskQueue.runAll();

        startupTimer.mark("all task finish");

        com.xuexiang.xui.b.i(this);
    }

    @Override
    public void onLogout() {
        super.onLogout();
        JPushManager.getInstance().logout(this);
        AppPreferences.clearCache();
        RongIMManager.getInstance().disconnect();
        ARouter.getInstance().build("/common/login").navigation();
        CustomerServiceUtils.logout(this);
        SensorsTracker.logout(this);
        SensorsTracker.clearUser();
        // Shared subdistrict and company data are reset to null, so nothing from the old account
        // carries into the next login.
        SubdistrictLiveData.getInstance().setValue(null);
        CompanyDataHolder.getInstance().setData(null);
        FloatButtonUtil.removeFloatButton();
    }

    @Override
    public void onAppReady() {
        //统一处理登录跳转
        Activity activity=ActivityUtils.getTopActivity();
        // Does nothing when there is no top activity or it is already LoginActivity; the class
        // check is exact, so subclasses are still redirected.
        if(activity!=null&&activity.getClass()!= LoginActivity.class){
            Intent intent=new Intent(this,LoginActivity.class);
            // NEW_TASK with CLEAR_TASK drops the existing back stack, leaving the login screen as
            // the only one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
    }

    @Keep
    public final int mzNightModeUseOf() {
        return 2;
    }

    @Override
    public void onPrivacyChanged(boolean isLaunch) {
        // Everything below waits for the stored privacy-policy flag; until it is true this returns
        // without enabling any SDK.
        if (!AppPreferences.getBoolean("is_show_private_policy_v1")) {
            return;
        }
        JCollectionAuth.setAuth(this, true);
        // At launch, tasks go to the shared startup queue that onCreate runs. On a later change, a
        // fresh scheduler is built and run at the end of this method.
        TaskScheduler scheduler = isLaunch ? taskQueue : new TaskScheduler();
        scheduler.addTask("bugly", this::initBugly);
        if (isMainProcess) {
            // initAdSdk, the album loader, the shake dialog provider, the sensor service and the
            // listeners are called directly rather than queued, so at launch they run before the
            // queued tasks.
            initAdSdk();
            scheduler.addTask("deviceId", this::initDeviceId);
        }
        scheduler.addTask("rongIM", this::initRongIm);
        if (isMainProcess) {
            registerHotfixListener();
            scheduler.addTask("jiguang", this::initJiguang);

            //相册
            Album.initialize(AlbumConfig.newBuilder(this)
                    .setAlbumLoader(new GlideAlbumLoader())
                    .setLocale(Locale.getDefault())
                    .build());

            scheduler.addTask("shence", this::initSensors);
            // 初始化摇一摇 dialog provider
            ShakeDialogComponent.INSTANCE
                    .setDialogProvider(ShakeDialogFragment::new);
            // Exceptions from startService are swallowed, so a refused start leaves the rest of
            // the setup running.
            if(AppPreferences.isShowFb()){
                try{
                    startService(new Intent(this, SensorService.class));
                }catch (Exception e){
                }
            }
            registerBackgroundListener();
        }

        // At launch the queue is not run here; onCreate runs it after this returns.
        if (!isLaunch) {
            scheduler.runAll();
        }
        // Sobot setup runs directly, in every process, on each pass that gets past the policy
        // check.
        initSobotSdk();
    }
}
