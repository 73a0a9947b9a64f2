/*
 * Static Android helpers with no shared state between them. They cover network state, the soft
 * keyboard, toasts, services, installing and launching packages, app version lookups, dp/px
 * conversion, common request query parameters, and null or empty checks. Many lookups catch their
 * own exceptions and return a fixed fallback instead of throwing. The short-named methods at the
 * end only delegate to the helpers above them.
 */
package com.bradevik.basic.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalio.baseui.toast.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.bradevik.basic.widgets.DeviceIdUtils;
import com.yl.lib.privacy_proxy.PrivacyProxyCall;
import com.yl.lib.privacy_proxy.PrivacyTelephonyProxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import okhttp3.HttpUrl;

import org.json.JSONObject;

/**
 * 应用程序的辅助类
 */
public class AppUtils {

    /**
     * 判断列表是否非空
     */
    public static final boolean isListNotEmpty(List<?> list) {
        return !(list == null || list.size() == 0);
    }

    /**
     * 判断是否是移动流量
     */
    public static boolean isMobileNetwork(Context context) {

        // Unlike isNetworkConnected, this does not null-check the manager. The caller must pass a
        // context that provides the connectivity service.
        final ConnectivityManager connectivityManager = (ConnectivityManager) context .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // 判断是否有网络链接
        if (info != null) {
            // Only a TYPE_MOBILE active network counts. No active network, or any other type such
            // as Wi-Fi, gives false.
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断网络是否连接
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // Both the connected flag and the CONNECTED state must hold. A null manager, no
                // active network, or any exception all fall through to false.
                if (networkInfo != null && networkInfo.isConnected()) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isServiceRunning(Context context, String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);

        // The loop has no break, so it scans every running service. The result only says whether
        // any of them had exactly this class name.
        for (ActivityManager.RunningServiceInfo serviceInfo : serviceList) {
            if (className.equals(serviceInfo.service.getClassName())) {
                isRunning = true;
            }
        }
        return isRunning;
    }

    /**
     * 根据手机分辨率将PX(像素)转成为DP
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Divides by density and rounds half up. With density 3.0, 100 px gives 33.33 + 0.5, which
        // truncates to 33.
        return (int) (pxValue / scale + 0.5f);
    }

    public static void showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_FORCED asks the IME to show even though the request was not made implicitly by
            // the user. The keyboard is skipped when the service is missing.
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * 切换显示状态下的输入法
     */
    public static void toggleSoftInput(Context context) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flips the keyboard's visibility. HIDE_NOT_ALWAYS hides it only if it was not forced
        // open.
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 显示Toast短提示
     */
    public static void showToast(Context context, String text) {
        // The context is ignored; this and showToastLegacy both end in showToastMessage.
        showToastMessage(text);
    }

    public static void showToastMessage(String text) {

        // Null or empty text shows nothing, so callers may pass unchecked strings.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        ToastUtils.showText(text);
    }

    @SuppressLint("ShowToast")
    public static void showToastLegacy(Context context, String text) {
        showToastMessage(text);
    }

    /**
     * 显示Toast长时间提示
     */
    public static void showLongToast(String text){
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ToastUtils.showText(text, Toast.LENGTH_LONG);
    }

    /**
     * 关闭服务
     */
    public static boolean stopServiceByName(Context context, String className) {
        Intent intent = null;
        try {
            // An unknown class name leaves the intent null, and the method returns false without
            // stopping anything. Otherwise it returns what stopService reports.
            intent = new Intent(context, Class.forName(className));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (intent != null) {
            return context.stopService(intent);
        }
        return false;
    }

    /**
     * 打开微信
     */
    public static void openWeChat(Context context) {

        try {
            // For a package that is not installed, the launch intent is null. putExtra then
            // throws, and the catch shows the warning toast instead.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showWarning("没有安装微信");
        }
    }

    /**
     * 卸载软件
     */
    public static void uninstallPackage(Context context, String packageName) {

        Intent uninstallIntent = new Intent("android.intent.action.DELETE");
        // The "package:" URI names the app whose uninstall screen the DELETE action opens.
        uninstallIntent.setData(Uri.parse("package:" + packageName));
        context.startActivity(uninstallIntent);
    }

    /**
     * 安装APK
     */
    public static void installApk(Context context, File file) {

        Intent install = new Intent();
        // NEW_TASK lets the installer start from a non-Activity context. The read grant lets the
        // installer open the file URI produced by BitmapDecoder.getFileUri.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.setAction(Intent.ACTION_VIEW);
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        install.setDataAndType(BitmapDecoder.getFileUri(context, file), "application/vnd.android.package-archive");
        context.startActivity(install);
    }

    /**
     * 判断GPS是否开启
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static HttpUrl addCommonQueryParams(Context context, HttpUrl url) {
        // Gathers every value before building, then adds the six fixed parameters ahead of the
        // analytics SDK's preset properties.
        final String channel = ChannelUtil.getInstance().getChannel(context);
        final String lanUserId = AppPreferences.getLanUserId();
        final String deviceId = DeviceIdUtils.getDeviceId(context);
        final String coId = AppPreferences.getCoId();
        final String version = getAppVersionName(context);
        final JSONObject properties = SensorsDataAPI.sharedInstance().getPresetProperties();
        final Iterator<String> keys = properties.keys();

        final HttpUrl.Builder builder = url.newBuilder()
            .addQueryParameter("co_id", coId)
            .addQueryParameter("device_id", deviceId)
            .addQueryParameter("lan_user_id", lanUserId)
            .addQueryParameter("device_type", "3")
            .addQueryParameter("v", version)
            .addQueryParameter("channel", channel);

        try {
            // Each preset property becomes its own query parameter. If reading one fails, the
            // parameters added so far stay in the URL, the error is reported, and the URL is still
            // built.
            while (keys.hasNext()) {
                final String key = keys.next();
                builder.addQueryParameter(key, properties.getString(key));
            }
        }catch (Exception e){
            e.printStackTrace();
            BugManager.getInstance().reportException(new RuntimeException("我的->我的账单拼接url时出错"));
        }

        return builder.build();
    }

    public static boolean isCollectionNotEmpty(Collection<?> collection){
        return collection != null && collection.size() > 0;
    }

    public static boolean isMapNotEmpty(Map map){
        return map != null && map.size() > 0;
    }

    public static boolean hasText(CharSequence charSequence) {
        // Rejects null, "", and the literal text "null", after converting the sequence to a
        // String.
        return charSequence != null && !"".equals(charSequence.toString()) && !"null".equals(charSequence.toString());
    }

    public static boolean isStringValid(String value){
        // Same rule as hasText, but for Strings: null, "" and "null" all count as invalid.
        if(value!=null && !value.equals("") && !value.equals("null")){
            return true;
        }
        return false;
    }

    /**
     * Parses numerals made of the digits 一–九 and the units 十百千万亿. Characters in neither table are
     * skipped; an empty string gives 0. For example, "三百二十" gives 3, then 300, then adds 300 when
     * 二 starts a new number, then 20, and the last character adds it for 320. A lone "十" gives 1 ×
     * 10 = 10.
     */
    public static int chineseNumberToInt(String str) {
        char[] key = new char[]{'一', '二', '三', '四', '五', '六', '七', '八', '九'};
        char[] unit = new char[]{'十', '百', '千', '万', '亿'};
        int result = 0;
        int thisNumber = 1;   // 当前数字, 初始必须为多数计算用的数字1
        int counterUnit = 0;  // 计数 , 之前接收到的单位个数
        for (int i = 0; i < str.length(); i++) {
            char temp = str.charAt(i);
            boolean isKey = false;
            boolean isUnit = false;
            int j;
            for (j = 0; j < key.length; j++) {
                if (temp == key[j]) {
                    isKey = true;
                    break;
                }
            }
            if (!isKey) {    // 判断是否是单位并获取下标
                for (j = 0; j < unit.length; j++) {
                    if (temp == unit[j]) {
                        isUnit = true;
                        break;
                    }
                }
            }
            if (isKey) {
                if (counterUnit != 0) {   // 如果之前接收到单位,那么此时应该新建一个数字而不是连接
                    result += thisNumber;
                    counterUnit = 0;
                    thisNumber = j + 1;
                } else {                  // 如果之前根本没有收到过单位
                    thisNumber = j + 1;
                }
            } else if (isUnit) {
                counterUnit++;
                // j is the unit's index in the unit array: 十 ×10, 百 ×100, 千 ×1000, 万 ×10000, 亿
                // ×100000000.
                switch (j) {
                    case 0:
                        thisNumber *= 10;
                        break;
                    case 1:
                        thisNumber *= 100;
                        break;
                    case 2:
                        thisNumber *= 1000;
                        break;
                    case 3:
                        thisNumber *= 10000;
                        break;
                    case 4:
                        thisNumber *= 100000000;
                        break;
                }
            }
            // 最后一个字符时,把当前数字加到结果中
            if (i == str.length() - 1) {
                result += thisNumber;
            }
        }
        return result;
    }

    /**
     * 隐藏虚拟键盘
     */
    public static void hideSoftInput(Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The context must be an Activity or this cast throws. With no focused view, nothing
            // is hidden.
            Activity activity = (Activity) mContext;
            if (activity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 根据手机分辨率从DP转成PX(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Multiplies by density and rounds half up. With density 2.75, 10 dp gives 27.5 + 0.5,
        // which truncates to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 是否安装有APP
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // Lists installed packages through the privacy proxy and compares names one by one. A null
        // list means false.
        List<PackageInfo> packageInfos = PrivacyProxyCall.Proxy.getInstalledPackages(context.getPackageManager(),0);
        if (packageInfos == null) {
            return false;
        } else {
            for (int i = 0; i < packageInfos.size(); ++i) {
                if (packageInfos.get(i).packageName.equals(packageName)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Nullable
    public static EditText findFocusedEditText(@NonNull View view) {
        // Searches depth-first in child order and returns the first focused EditText found. It
        // returns null when none in the subtree has focus.
        if (view instanceof EditText && view.isFocused()) {
            return (EditText) view;
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();

            for (int i = 0; i < childCount; i++) {
                EditText editText = findFocusedEditText(viewGroup.getChildAt(i));

                if (editText != null) {
                    return editText;
                }
            }
        }

        return null;
    }

    public static String formatMoney(String strBalance){
        if(TextUtils.isEmpty(strBalance)){
            return "0.00";
        }

        final DecimalFormat formatter;
        // The pattern keeps as many decimals as the input shows, up to two. "1234.5" has one digit
        // after the dot and formats as "1,234.5"; "1234" formats as "1,234". A dot at index 0 is
        // not counted, so the integer pattern is used.
        if(strBalance.indexOf(".") > 0){
            if(strBalance.length() - strBalance.indexOf(".") - 1 == 0){
                formatter = new DecimalFormat("###,##0.");
            }else if(strBalance.length() - strBalance.indexOf(".") - 1 == 1){
                formatter = new DecimalFormat("###,##0.0");
            }else{
                formatter = new DecimalFormat("###,##0.00");
            }
        }else{
            formatter = new DecimalFormat("###,##0");
        }

        double balance;
        try{
            // Text that is not a number is formatted as 0 with the chosen pattern.
            balance = Double.parseDouble(strBalance);
        }catch (Exception e){
            balance = 0F;
        }
        return formatter.format(balance);
    }

    public static String getAppVersionName(@NonNull Context context) {
        String versionName;
        try{
            versionName = PrivacyProxyCall.Proxy.getPackageInfo(Objects.requireNonNull(context).getPackageManager(),
                context.getPackageName(), 0).versionName;
        } catch (Exception e){
            e.printStackTrace();
            // Any failure reading package info yields this fixed version text instead of null.
            versionName = "1.0.5";
        }
        return versionName;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        // A null context falls back to the system resources, so metrics are still returned.
        Resources res = context == null ? Resources.getSystem() : context.getResources();
        return res.getDisplayMetrics();
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取设备的IMEI
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        if (context == null) {
            return null;
        }
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            // A null context or missing telephony service returns null. Otherwise the privacy
            // proxy reads the device id.
            return PrivacyTelephonyProxy.TelephonyProxy.getDeviceId(tm);
        }

        return null;
    }

    public static PackageInfo getPackageInfo(Context context){
        PackageInfo packageInfo = null;
        try{
            String packageName = context.getPackageName();
            // Returns null when the lookup throws, so callers must handle a null PackageInfo.
            packageInfo = PrivacyProxyCall.Proxy.getPackageInfo(context.getPackageManager(), packageName, 0);
        }catch (Exception e){
            e.printStackTrace();
        }

        return packageInfo;
    }

    private static int getDimenByName(Context context, String name) {
        Resources res = context.getResources();
        // Looks up the dimension in the framework's own "android" package. It returns 0 px when
        // the name is not found.
        int resourceId = res.getIdentifier(name, "dimen", "android");
        if (resourceId > 0) {
            return res.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    // 得到进程名字
    public static String getProcessName(int pid) {
        // From Android P the current process name is returned directly, and pid is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }

        BufferedReader reader = null;
        try {
            // Reads the first line of /proc/<pid>/cmdline. trim also removes the trailing NUL
            // characters that file carries. Any error returns null.
            reader = new BufferedReader(new FileReader(String.format(Locale.CHINA, "/proc/%d/cmdline", pid)));
            String processName = reader.readLine();

            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        return getDimenByName(context, "status_bar_height");
    }

    /**
     * 获取版本名，发生异常时返回 1.0.0
     */
    public static String getVersionNameOrDefault(Context context) {
        String version = "1.0.0";

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = PrivacyProxyCall.Proxy.getPackageInfo(pm, context.getPackageName(), 0);
            // On success this returns versionName as is, even if null. The "1.0.0" default applies
            // only when the lookup throws.
            return pi.versionName;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return version;
    }

    public static String getVersionCode(Context context){
        final StringBuilder sbVersionName = new StringBuilder();
        try{
            // Uses the integer versionCode field. A null PackageInfo throws inside the try, so the
            // result is "".
            sbVersionName.append(getPackageInfo(context).versionCode);
        }catch (Exception e){
            e.printStackTrace();
        }
        return sbVersionName.toString();
    }

    public static String getVersionLabel(Context context) {
        final StringBuilder sbVersionName = new StringBuilder("v");
        try{
            // On failure the label is just "v".
            sbVersionName.append(getPackageInfo(context).versionName);
        }catch (Exception e){
            e.printStackTrace();
        }
        return sbVersionName.toString();
    }

    public static int getScreenWidth(Context context) {
        // A null context returns a fixed width of 180 instead of throwing.
        if (context == null) return 180;
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 隐藏键盘
     */
    public static void hideSoftInputFromView(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 hides the keyboard for this view's window without any condition.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Whether an IM conversation target is the customer service (Rong Cloud names those ids
     * "KEFU...").
     */
    public static boolean isCustomService(String targetId) {
        // Upper-casing with the ROOT locale keeps the match independent of the device language, so
        // "kefu123" also matches.
        return targetId != null && targetId.toUpperCase(java.util.Locale.ROOT).startsWith("KEFU");
    }

    // The names callers use for the helpers above.

    public static boolean isNotEmpty(Collection<?> collection) {
        return isCollectionNotEmpty(collection);
    }

    public static boolean notEmpty(Collection<?> collection) {
        return isCollectionNotEmpty(collection);
    }

    public static boolean hasItems(Collection<?> collection) {
        return isCollectionNotEmpty(collection);
    }

    public static boolean hasElements(Collection<?> collection) {
        return isCollectionNotEmpty(collection);
    }

    public static boolean isNotEmpty(String value) {
        // Despite the name, the literal "null" also counts as empty, because this is the
        // isStringValid rule.
        return isStringValid(value);
    }

    public static void toast(String text) {
        showToastMessage(text);
    }

    public static void showToast(String text) {
        showToastMessage(text);
    }

    public static void showAppToast(String text) {
        showToastMessage(text);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }
}
