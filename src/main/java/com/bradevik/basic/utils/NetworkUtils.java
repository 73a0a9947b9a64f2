/*
 * Reports the active connection in two forms: a coarse code from 0 to 4 based on the connection
 * type and mobile subtype, and the raw ConnectivityManager type or -1. Both read
 * getActiveNetworkInfo, so having no active network yields each method's "none" value.
 */
package com.bradevik.basic.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils {

    /**
     * 网络状态 0:未知
     * 1:wifi
     * 2:2G
     * 3:3G
     * 4:4G
     */
    public static int getNetworkType(Context ctx) {
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return 0;
        }
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info == null) {
            return 0;
        }
        int nType = info.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            // wifi
            return 1;
        }
        // Every mobile connection yields 2, 3 or 4, never 0. LTE counts as 4 only when not
        // roaming, so roaming LTE and any subtype not listed fall to the final else and return 2.
        if (nType == ConnectivityManager.TYPE_MOBILE)// 移动网路
        {
            int nSubType = info.getSubtype();
            TelephonyManager mTelephony = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            if (nSubType == TelephonyManager.NETWORK_TYPE_LTE && !mTelephony.isNetworkRoaming()) {
                return 4;
            } else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS
                    || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || (nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0 && !mTelephony.isNetworkRoaming())) {
                return 3;
            } else if (nSubType == TelephonyManager.NETWORK_TYPE_GPRS
                    || nSubType == TelephonyManager.NETWORK_TYPE_EDGE
                    || nSubType == TelephonyManager.NETWORK_TYPE_CDMA && !mTelephony.isNetworkRoaming()) {
                return 2;
            } else {
                return 2;
            }
        }
        // A connection that is neither Wi-Fi nor mobile, such as Ethernet, also returns 0.
        return 0;
    }

    public static int getActiveNetworkType(Context context) {
        if (context == null) {
            return -1;
        }

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return -1;
        }
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // A network that exists but is not available returns -1, the same as having no network.
        if (activeNetwork != null && activeNetwork.isAvailable()) {
            return activeNetwork.getType();
        }
        return -1;
    }

}
