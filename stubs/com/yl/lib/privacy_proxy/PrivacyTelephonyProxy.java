// Stand-in for PrivacySentry's com.yl.lib.privacy_proxy.PrivacyTelephonyProxy (the library is not
// served): logs each phone identity read and makes it on the platform.
package com.yl.lib.privacy_proxy;

import android.annotation.SuppressLint;
import android.telephony.TelephonyManager;

import com.yl.lib.sentry.hook.util.HookUtil;

public class PrivacyTelephonyProxy {

    public static class TelephonyProxy {

        @SuppressLint({"MissingPermission", "HardwareIds"})
        public static String getDeviceId(TelephonyManager manager) {
            HookUtil.Logger.log("getDeviceId", "读取IMEI");
            return manager.getDeviceId();
        }

        @SuppressLint({"MissingPermission", "HardwareIds"})
        public static String getSubscriberId(TelephonyManager manager) {
            HookUtil.Logger.log("getSubscriberId", "读取IMSI");
            return manager.getSubscriberId();
        }
    }
}
