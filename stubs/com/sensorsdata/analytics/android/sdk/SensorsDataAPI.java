// Stand-in for the SensorsData analytics SDK (com.sensorsdata.analytics.android), which no registry serves; an
// analytics service is not rebuilt: the API object. It records and sends no event;
// it keeps only the state the app reads back (the super properties and the device's preset properties).
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;

public final class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private Context context;
    private String serverUrl;
    private String loginId;
    private final JSONObject superProperties = new JSONObject();

    public enum AutoTrackEventType {
        APP_START, APP_END, APP_CLICK, APP_VIEW_SCREEN
    }

    private SensorsDataAPI() {
    }

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        INSTANCE.context = context == null ? null : context.getApplicationContext();
        INSTANCE.serverUrl = options == null ? null : options.serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void login(String loginId) {
        this.loginId = loginId;
    }

    public void logout() {
        this.loginId = null;
    }

    /** Adds the properties to (or replaces them in) those sent with every event. */
    public synchronized void registerSuperProperties(JSONObject properties) {
        if (properties == null) {
            return;
        }
        try {
            for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                String key = keys.next();
                superProperties.put(key, properties.get(key));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** A copy of the super properties registered so far. */
    public synchronized JSONObject getSuperProperties() {
        try {
            return new JSONObject(superProperties.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** Facts about the device and the app that go with every event. */
    public JSONObject getPresetProperties() {
        JSONObject properties = new JSONObject();
        try {
            properties.put("$os", "Android");
            properties.put("$os_version", Build.VERSION.RELEASE);
            properties.put("$manufacturer", Build.MANUFACTURER);
            properties.put("$model", Build.MODEL);
            properties.put("$lib", "Android");
            if (context != null) {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                properties.put("$app_version", info.versionName);
            }
        } catch (Exception e) {
            // leave out what can't be read
        }
        return properties;
    }

    public void track(String eventName, JSONObject properties) {
    }

    public void trackInstallation(String eventName) {
    }

    public void trackTimerStart(String eventName) {
    }

    public void trackTimerEnd(String eventName) {
    }

    public void trackTimerEnd(String eventName, JSONObject properties) {
    }

    public void profilePushId(String pushTypeKey, String pushId) {
    }

    public void setGPSLocation(double latitude, double longitude) {
    }

    public void enableAutoTrack(List<AutoTrackEventType> eventTypeList) {
    }

    public void ignoreView(View view) {
    }

    public void ignoreViewType(Class<?> viewType) {
    }

    public void setViewProperties(View view, JSONObject properties) {
    }

    public void setTrackEventCallBack(SensorsDataTrackEventCallBack callBack) {
    }

    public void showUpWebView(android.webkit.WebView webView, boolean isSupportJellyBean, boolean enableVerify) {
    }
}
