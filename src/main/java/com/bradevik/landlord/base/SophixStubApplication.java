/*
 * Acts as the app's entry class and loads hot-fix patches before the real application runs.
 * SophixApplication drives startup: attachBaseContext installs multidex first, then configures and
 * initializes SophixManager with the installed version name, debug flag and a load-status
 * callback. The nested annotated stub tells Sophix which class is the real application. The
 * callback records in the "hotfix" preferences when a newly loaded patch needs a restart.
 */
package com.bradevik.landlord.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.annotation.Keep;
import androidx.multidex.MultiDex;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.bradevik.basic.utils.EnvUtils;

/**
 * Sophix Application代理类<br/>
 * 它替代manifest中配置的application作为入口类
 */

public class SophixStubApplication extends SophixApplication {

    /**
     * Falls back to "0.0.0" only when the package lookup throws; otherwise versionName is returned
     * as is.
     */
    private static String getVersionName(Application application) {
        String defaultVersion = "0.0.0";
        try {
            PackageInfo pInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            return pInfo.versionName;
        } catch (Exception e) {
        }
        return defaultVersion;
    }

    @Keep
    @SophixEntry(BltApplication.class)
    static class RealApplicationStub {
    }

    private void onPatchLoadStatus(int mode, int code, String info, int handlePatchVersion) {
        // 12：新补丁需要重启才能生效
        if (code == 12) {
            // Persists the flag with an asynchronous apply.
            getSharedPreferences("hotfix", MODE_PRIVATE).edit().putBoolean("need_restart", true).apply();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        getSharedPreferences("cache", MODE_PRIVATE);
        getSharedPreferences("environment", MODE_PRIVATE);

        // Multidex must be installed before Sophix initializes, so classes in secondary dex files
        // can be resolved.
        MultiDex.install(this);
        SophixManager.getInstance().setContext(this)
                .setAppVersion(getVersionName(this))
                .setSecretMetaData(null, null, null)
                .setEnableDebug(EnvUtils.isDebug())
                .setEnableFullLog()
                .setPatchLoadStatusStub((mode, code, info, h) ->
                        onPatchLoadStatus(mode, code, info, h)
                ).initialize();
    }

}
