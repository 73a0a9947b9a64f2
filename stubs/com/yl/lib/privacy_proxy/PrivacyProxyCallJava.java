// Stand-in for PrivacySentry's com.yl.lib.privacy_proxy.PrivacyProxyCallJava (the library is not
// served): logs the call and asks the platform.
package com.yl.lib.privacy_proxy;

import android.net.wifi.WifiManager;

import com.yl.lib.sentry.hook.util.HookUtil;

public class PrivacyProxyCallJava {

    public static boolean isWifiEnabled(WifiManager manager) {
        HookUtil.Logger.log("isWifiEnabled", "读取WiFi状态");
        return manager.isWifiEnabled();
    }
}
