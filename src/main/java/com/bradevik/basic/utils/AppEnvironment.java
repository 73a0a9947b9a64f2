package com.bradevik.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bradevik.basic.net.RetrofitUtil;

import java.util.HashSet;
import java.util.Set;

import okhttp3.HttpUrl;

/**
 * The run-time environment settings: the saved base URL (the one setting AppPreferences.getBaseUrl
 * reads), the third-party environments chosen on EnvironmentConfigActivity (0 product, 1 test, 2
 * preview) and the version reported to the server.
 */
public class AppEnvironment {

    private final Context context;
    private final SharedPreferences prefs;

    public AppEnvironment(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences(AppPreferences.environmentPrefsName, Context.MODE_PRIVATE);
    }

    /**
     * The saved base URL, or the built-in one when none is saved.
     */
    public String getBaseUrl() {
        String saved = AppPreferences.getBaseUrl(context);
        return TextUtils.isEmpty(saved) ? RetrofitUtil.DEFAULT_BASE_URL : saved;
    }

    public void setBaseUrl(String baseUrl) {
        AppPreferences.setBaseUrl(context, baseUrl);
    }

    public boolean isDefaultBaseUrl() {
        return RetrofitUtil.DEFAULT_BASE_URL.equals(getBaseUrl());
    }

    /**
     * Hosts that may receive the user's token: the base URL's domain and its sub-domains.
     */
    public Set<String> getTrustedHosts() {
        Set<String> hosts = new HashSet<>();
        HttpUrl url = HttpUrl.parse(getBaseUrl());
        if (url != null) {
            String host = url.host();
            int dot = host.indexOf('.');
            boolean ip = host.matches("[0-9.]+") || host.contains(":");
            hosts.add(!ip && dot > 0 && host.indexOf('.', dot + 1) > 0 ? host.substring(dot + 1) : host);
        }
        return hosts;
    }

    /**
     * The version sent as "v" and "version": the one set on the environment screen, else the
     * app's version name.
     */
    public String getVersionForUser() {
        String version = prefs.getString("version_for_user", null);
        return TextUtils.isEmpty(version) ? AppUtils.getAppVersionName(context) : version;
    }

    public void setVersionForUser(String version) {
        prefs.edit().putString("version_for_user", version).apply();
    }

    public int getRc() {
        return prefs.getInt("rc", 0);
    }

    public void setRc(int rc) {
        prefs.edit().putInt("rc", rc).apply();
    }

    public int getSobot() {
        return prefs.getInt("sobot", 0);
    }

    public void setSobot(int sobot) {
        prefs.edit().putInt("sobot", sobot).apply();
    }

    public int getWxxcxe() {
        return prefs.getInt("wxxcxe", 0);
    }

    public void setWxxcxe(int wxxcxe) {
        prefs.edit().putInt("wxxcxe", wxxcxe).apply();
    }

    public int getJpushAppKeyStatus() {
        return prefs.getInt("jpush_app_key", 0);
    }

    /**
     * 0 while the base URL is the built-in one, else 1.
     */
    public int getUrlMismatch() {
        return isDefaultBaseUrl() ? 0 : 1;
    }
}
