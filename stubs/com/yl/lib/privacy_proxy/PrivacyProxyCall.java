// Stand-in for PrivacySentry's com.yl.lib.privacy_proxy.PrivacyProxyCall (the library is not
// served): each proxy logs the privacy-sensitive call and makes it on the platform.
package com.yl.lib.privacy_proxy;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.Settings;

import com.yl.lib.sentry.hook.util.HookUtil;

import java.io.File;
import java.net.InetAddress;
import java.util.List;

/**
 * Each Proxy method logs its name and a fixed text through HookUtil.Logger, then makes the same
 * platform call with its arguments and returns that result; getPackageInfo adds the package name
 * to the log text and lets NameNotFoundException through.
 */
public class PrivacyProxyCall {

    public static class Proxy {

        public static byte[] getAddress(InetAddress address) {
            HookUtil.Logger.log("getAddress", "读取IP地址");
            return address.getAddress();
        }

        public static String getSSID(WifiInfo info) {
            HookUtil.Logger.log("getSSID", "读取WiFi名称");
            return info.getSSID();
        }

        public static String getBSSID(WifiInfo info) {
            HookUtil.Logger.log("getBSSID", "读取WiFi地址");
            return info.getBSSID();
        }

        public static List<ScanResult> getScanResults(WifiManager manager) {
            HookUtil.Logger.log("getScanResults", "读取WiFi扫描结果");
            return manager.getScanResults();
        }

        public static List<WifiConfiguration> getConfiguredNetworks(WifiManager manager) {
            HookUtil.Logger.log("getConfiguredNetworks", "读取已配置的WiFi");
            return manager.getConfiguredNetworks();
        }

        public static File getExternalStorageDirectory() {
            HookUtil.Logger.log("getExternalStorageDirectory", "读取外部存储目录");
            return Environment.getExternalStorageDirectory();
        }

        public static List<PackageInfo> getInstalledPackages(PackageManager manager, int flags) {
            HookUtil.Logger.log("getInstalledPackages", "读取安装列表");
            return manager.getInstalledPackages(flags);
        }

        public static PackageInfo getPackageInfo(PackageManager manager, String packageName, int flags)
                throws PackageManager.NameNotFoundException {
            HookUtil.Logger.log("getPackageInfo", "读取应用信息：" + packageName);
            return manager.getPackageInfo(packageName, flags);
        }

        public static String getString(ContentResolver resolver, String name) {
            HookUtil.Logger.log("getString", "读取系统设置：" + name);
            return Settings.Secure.getString(resolver, name);
        }

        public static void setPrimaryClip(ClipboardManager manager, ClipData clip) {
            HookUtil.Logger.log("setPrimaryClip", "写入剪贴板");
            manager.setPrimaryClip(clip);
        }
    }
}
