/*
 * Reads device and SIM identifiers, the contact count, the Wi-Fi MAC and the serial number, mostly
 * through the privacy proxy library. buildDeviceQuery combines the IMEI, IMSI, serial and Android
 * ID into one key=value string joined by "&". getDeviceIdentifier prefers the stored udid and
 * falls back to the IMEI. Missing permissions or failures are caught and give null, "" or 0
 * instead of an exception.
 */
package com.bradevik.basic.utils;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.bradevik.basic.application.BaseApplication;
import com.yl.lib.privacy_proxy.PrivacyProxyCall;
import com.yl.lib.privacy_proxy.PrivacyProxyResolver;
import com.yl.lib.privacy_proxy.PrivacyTelephonyProxy;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Method;
import java.nio.charset.Charset;

public class DeviceInfoUtils {

    /**
     * Appends only non-empty values, each followed by "&" except the Android ID. For example, an
     * IMEI and Android ID alone give "imei=X&android_id=Y". If the Android ID is empty, the result
     * ends with "&".
     */
    public static String buildDeviceQuery(Context context) {
        if (context == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();

        String imei = getImei(context);
        // An IMEI equal to fifteen zeros is left out, the same as an empty one.
        if (!TextUtils.isEmpty(imei) && !"000000000000000".equals(imei)) {
            sb.append(String.format("imei=%s&", imei));
        }

        String imsi = getImsi(context);
        if (!TextUtils.isEmpty(imsi)) {
            sb.append(String.format("imsi=%s&", imsi));
        }

        String serialNum = getSerialNumber();
        // The serial lookup passes "unknown" as the default, so a device without the property can
        // still add "serial_num=unknown&".
        if (!TextUtils.isEmpty(serialNum)) {
            sb.append(String.format("serial_num=%s&", serialNum));
        }

        String androidId = getAndroidId(context);
        if (!TextUtils.isEmpty(androidId)) {
            sb.append(String.format("android_id=%s", androidId));
        }

        return sb.toString();
    }

    public static String getAndroidId(Context context) {
        return PrivacyProxyCall.Proxy.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int getContactCount(Context context) {
        // Only the rows are counted, so the two projected columns are never read.
        final String[] projection = new String[]{Phone.DISPLAY_NAME, Phone.NUMBER};
        final ContentResolver cr = context.getContentResolver();
        int result = 0;
        Cursor cs = null;
        try {
            // The count is the number of phone rows, counted by stepping the cursor. Without
            // contacts permission, the SecurityException leaves the count at 0.
            cs = PrivacyProxyResolver.Proxy.query(cr, Phone.CONTENT_URI, projection, null, null, null);
            if (cs != null) {
                while (cs.moveToNext()) {
                    result++;
                }
                cs.close();
            }

        } catch (SecurityException e) {
            e.printStackTrace();
        } finally {
            if (cs != null) {
                cs.close();
            }
        }

        return result;
    }

    public static String getDeviceIdentifier() {
        Context context = BaseApplication.getInstance();
        String udid = AppPreferences.getUdid();
        // A stored "unknown" counts as no value, so the IMEI fallback is tried.
        if ("unknown".equalsIgnoreCase(udid)) {
            udid = null;
        }
        if (!TextUtils.isEmpty(udid)) {
            return udid;
        }

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The IMEI is read only when READ_PHONE_STATE is granted. Fifteen zeros or "unknown" are
        // rejected.
        if (tm != null && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PERMISSION_GRANTED) {
            try {
                String imei = PrivacyTelephonyProxy.TelephonyProxy.getDeviceId(tm);
                if (!TextUtils.isEmpty(imei) && !"000000000000000".equals(imei) && !"unknown".equalsIgnoreCase(imei)) {
                    return imei;
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }

        // Reached only when no usable id was found, so this returns null or "".
        return udid;
    }

    public static String getWlanMacAddress() {
        String mac = "";
        Process p = null;
        LineNumberReader input = null;
        try {
            // Runs a shell cat of the wlan0 address file. Any IOException leaves the result "".
            p = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
            InputStreamReader ir = new InputStreamReader(p.getInputStream(), Charset.forName("UTF-8"));
            input = new LineNumberReader(ir);

            // line starts as "" so the first pass only reads. The first non-empty line, trimmed,
            // is taken as the address.
            for (String line = ""; line != null; line = input.readLine()) {
                if (!TextUtils.isEmpty(line)) {
                    mac = line.trim();
                    break;
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (p != null) {
                // The process is destroyed whether or not reading succeeded.
                p.destroy();
            }
        }
        return mac;
    }

    /**
     * Returns the trimmed device id, or null when the permission is missing.
     */
    private static String getImei(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            String id = PrivacyTelephonyProxy.TelephonyProxy.getDeviceId(tm);
            if (id != null) {
                id = id.trim();
            }
            return id;
        } catch (SecurityException e) {
            // 没有权限 没办法，只能返回null了
        }
        return null;

    }

    public static String getImsi(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // Same pattern as getImei for the subscriber id: trimmed, or null on
            // SecurityException.
            String imsi = PrivacyTelephonyProxy.TelephonyProxy.getSubscriberId(tm);
            if (null != imsi) {
                imsi = imsi.trim();
            }
            return imsi;
        } catch (SecurityException e) {
            // 没有权限 没办法，只能返回null了
        }
        return null;
    }

    public static String getSerialNumber() {
        String serial = null;
        try {
            // SystemProperties is loaded by reflection. A failure here returns null; the OrEmpty
            // variant returns "" instead.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            serial = (String) (get.invoke(c, "ro.serialno", "unknown"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serial;
    }

    public static String getSerialNumberOrEmpty() {
        String serial = "";
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            serial = (String) (get.invoke(c, "ro.serialno", "unknown"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serial;
    }
}
