/*
 * Decides whether the app runs on an emulator by testing Build fields against fixed strings and,
 * last, the network operator name, returning true at the first match and false otherwise.
 */
package com.bradevik.basic.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class EmulatorDetector {

    //检测模拟器的根据运营商名称
    private static boolean isEmulatorOperator(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.
                getSystemService(Context.TELEPHONY_SERVICE);
        // Starts as true, so a missing TelephonyManager counts as an emulator; a non-null manager
        // whose operator name is anything but "android" (case ignored), including null, gives
        // false.
        Boolean isEmulator = true;
        if (telephonyManager != null) {
            String operatorName = telephonyManager.getNetworkOperatorName();
            if (!"android".equalsIgnoreCase(operatorName)) {
                isEmulator = false;
            }
        }
        return isEmulator;
    }

    public static boolean isEmulator(Context context) {
        /**
         * android 模拟器 设备特征根据对应特征值，根据特征值对应关系获取相应特征的值
         * 将获取到的结果与模拟器特征值相比较 任一项相符，则认为是模拟器
         */
        String FINGERPRINT = Build.FINGERPRINT;
        // The "generic" prefix test is case-sensitive, while "vbox" and "test-keys" are matched
        // after lowercasing.
        if (FINGERPRINT.startsWith("generic") || FINGERPRINT.toLowerCase().contains("vbox") || FINGERPRINT.toLowerCase().contains("test-keys")) {
            return true;
        }
        String MODEL = Build.MODEL;
        if (MODEL.contains("google_sdk") || MODEL.contains("Emulator") || MODEL.contains("MuMu") || MODEL.contains("virtual")) {
            return true;
        }
        String SERIAL = Build.SERIAL;
        if (SERIAL.equalsIgnoreCase("android")) {
            return true;
        }
        String MANUFACTURER = Build.MANUFACTURER;
        if (MANUFACTURER.contains("Genymotion")) {
            return true;
        }
        String BRAND = Build.BRAND;
        String DEVICE = Build.DEVICE;
        // Brand and device must both start with "generic"; either one alone does not match.
        if (BRAND.startsWith("generic") && DEVICE.startsWith("generic")) {
            return true;
        }
        String PRODUCT = Build.PRODUCT;
        if ("google_sdk".equals(PRODUCT)) {
            return true;
        }
        //根据运营商信息设别是否存在模拟器
        if (isEmulatorOperator(context)) {
            return true;
        }


        return false;
    }
}
