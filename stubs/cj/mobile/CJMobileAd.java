// Stand-in for the cj.mobile ad SDK's cj.mobile.CJMobileAd (the ad service is not rebuilt): there
// is no ad service to start, so initialising reports failure and the device has no ad id.
package cj.mobile;

import android.content.Context;

import cj.mobile.listener.CJInitListener;

public class CJMobileAd {

    public static void privacyCompliance(Context context, boolean agreed) {
    }

    public static void isCanUseAppList(boolean canUse) {
    }

    public static void init(Context context, String appId, CJInitListener listener) {
        if (listener != null) {
            listener.initFailed("no ad service");
        }
    }

    public static String getCJDeviceId(Context context) {
        return "";
    }
}
