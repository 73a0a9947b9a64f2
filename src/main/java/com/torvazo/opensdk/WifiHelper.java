/*
 * Wraps WifiManager to switch Wi-Fi on and off, look up saved networks by SSID, add or reuse a
 * network configuration and connect to it, and read the current connection. Saved configurations
 * and scan results are cached in fields, and each lookup refreshes them from the system first, so
 * the caches reflect only the last call. Saved SSIDs are stored wrapped in double quotes, so
 * lookups and new configurations add the quotes and readers strip them.
 */
package com.torvazo.opensdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.yl.lib.privacy_proxy.PrivacyProxyCall;
import com.yl.lib.privacy_proxy.PrivacyProxyCallJava;

import java.util.List;

final class WifiHelper {
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_CONNECTING = 1;
    public static final int STATUS_CONNECTED = 2;
    private WifiManager wifiManager;
    private WifiManager.WifiLock wifiLock;
    private ConnectivityManager connectivityManager;
    /**
     * Refreshed by scan, loadConfiguredNetworks and findConfiguration; findConfiguration treats a
     * null list as no match.
     */
    private List<WifiConfiguration> configurations;
    private List<ScanResult> scanResults;

    public WifiHelper(Context context) {
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /*
     *启动WIFI接口
     */

    public final void enableWifi() {
        // Requests a change only when the current state differs.
        if (!PrivacyProxyCallJava.isWifiEnabled(wifiManager)) {
            this.wifiManager.setWifiEnabled(true);
        }
    }

    /*
     *关闭WIFI接口
     */

    private void disableWifi() {
        if (PrivacyProxyCallJava.isWifiEnabled(wifiManager)) {
            this.wifiManager.setWifiEnabled(false);
        }
    }

    /*
     *扫描WIFI接入点
     */

    private void scan() {
        // startScan only requests a scan, so the results read next are whatever the system holds
        // at that moment.
        this.wifiManager.startScan();
        this.scanResults = PrivacyProxyCall.Proxy.getScanResults(this.wifiManager);
        this.configurations = PrivacyProxyCall.Proxy.getConfiguredNetworks(this.wifiManager);
    }

    /*
     *加载配置网络(WIFI)
     */

    private List<WifiConfiguration> loadConfiguredNetworks() {
        configurations = PrivacyProxyCall.Proxy.getConfiguredNetworks(this.wifiManager);
        return configurations;
    }

    /*
     *获取扫描结果
     */

    private List<ScanResult> loadScanResults() {
        scanResults = PrivacyProxyCall.Proxy.getScanResults(this.wifiManager);
        return scanResults;
    }

    /*
     *获取当前Wi-Fi连接信息
     */

    public final WifiInfo getConnectionInfo() {
        if (wifiManager != null) return wifiManager.getConnectionInfo();
        return null;
    }

    /*
     *获取已连接的Wi-Fi名称
     */

    private String getSsid() {
        String ssid = PrivacyProxyCall.Proxy.getSSID(getConnectionInfo());
        // When the connection info hides the name, the active network's extra info is used
        // instead. Example: a quoted "Home" becomes Home after the trim below.
        if (ssid.equals("<unknown ssid>")) {
            ssid = connectivityManager.getActiveNetworkInfo().getExtraInfo();
        }
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /*
     *创建WIFILOCK
     */

    private void createWifiLock() {
        this.wifiLock = this.wifiManager.createWifiLock("testLock");
    }

    /*
     *获得锁
     */

    private void acquireLock() {
        this.wifiLock.acquire();
    }

    /*
     *续约WIFILOCK
     */

    private void renewLock() {
        // Acquires again only while the lock is already held; with the default reference counting,
        // each acquire needs its own release.
        if (this.wifiLock.isHeld()) {
            this.wifiLock.acquire();
        }
    }

    /*
     *连接指定Wi-Fi
     */

    public final boolean connect(String ssid, String password) {
        boolean result = false;
        // Returns true only when a saved entry for ssid exists but could not be removed, in which
        // case its id is reused. When the entry is removed or none existed, a new configuration is
        // added and false is returned. Example: a saved, removable Home is deleted, re-added with
        // the new password, and the call returns false.
        boolean removed = removeSavedNetwork(ssid);
        WifiManager wifiManager = this.wifiManager;
        int netId;
        if (removed || findConfiguration(ssid) == null) {
            netId = wifiManager.addNetwork(createConfiguration(ssid, password));
        } else {
            netId = findConfiguration(ssid).networkId;
            result = true;
        }
        // Disconnecting first lets enableNetwork, with disableOthers set to true, switch to netId
        // alone.
        this.wifiManager.disconnect();
        this.wifiManager.enableNetwork(netId, true);
        return result;
    }

    /*
     *删除保存的Wi-Fi
     */

    public final boolean removeSavedNetwork(String ssid) {
        boolean result = false;
        // Returns false when no entry matches or the system refuses the removal.
        if (findConfiguration(ssid) != null) {
            WifiConfiguration configuration = findConfiguration(ssid);
            int netId = configuration.networkId;
            result = removeNetwork(netId);
        }
        return result;
    }

    /*
     *按SSID查找已保存的配置
     */

    private WifiConfiguration findConfiguration(String ssid) {
        // Each call re-reads the saved list, so repeated calls see removals made in between; the
        // first entry whose quoted SSID matches wins.
        this.configurations = PrivacyProxyCall.Proxy.getConfiguredNetworks(this.wifiManager);
        if (this.configurations == null) {
            return null;
        }
        for (WifiConfiguration config : this.configurations) {
            if (config.SSID.equals("\"" + ssid + "\"")) {
                return config;
            }
        }
        return null;
    }

    /*
     *删除保存的Wi-Fi
     */

    private boolean removeNetwork(int netId) {
        return this.wifiManager.removeNetwork(netId);
    }

    /*
     *启用已保存的Wi-Fi
     */

    private void enableSavedNetwork(String ssid) {
        if (findConfiguration(ssid) != null) {
            int netId = findConfiguration(ssid).networkId;
            this.wifiManager.enableNetwork(netId, true);
        }
    }

    /*
     *禁用已保存的Wi-Fi
     */

    public final void disableSavedNetwork(String ssid) {
        if (findConfiguration(ssid) != null) {
            int netId = findConfiguration(ssid).networkId;
            disableNetworkById(netId);
        }
    }

    /*
     *通过Net ID禁用网络
     */

    private void disableNetworkById(int netId) {
        this.wifiManager.disableNetwork(netId);
        this.wifiManager.disconnect();
    }

    /*
     *初始化Wi-Fi配置
     */

    private WifiConfiguration createConfiguration(String ssid, String password) {
        WifiConfiguration wifiConfig = new WifiConfiguration();
        // Starts from cleared bitsets so that only the bits set below are present.
        wifiConfig.allowedAuthAlgorithms.clear();
        wifiConfig.allowedGroupCiphers.clear();
        wifiConfig.allowedKeyManagement.clear();
        wifiConfig.allowedPairwiseCiphers.clear();
        wifiConfig.allowedProtocols.clear();
        wifiConfig.SSID = "\"" + ssid + "\"";
        // Any saved entry with the same SSID is removed and the list is saved before the new
        // configuration is returned, so the added network does not duplicate it.
        WifiConfiguration tempConfig = this.findConfiguration(ssid);
        if (tempConfig != null) {
            this.wifiManager.removeNetwork(tempConfig.networkId);
            this.wifiManager.saveConfiguration();
        }
        wifiConfig.preSharedKey = "\"" + password + "\"";
        // Marked hidden so the network is looked for even when it does not broadcast its name.
        wifiConfig.hiddenSSID = true;
        wifiConfig.allowedAuthAlgorithms.set(0);
        wifiConfig.allowedGroupCiphers.set(2);
        wifiConfig.allowedKeyManagement.set(1);
        wifiConfig.allowedPairwiseCiphers.set(1);
        wifiConfig.allowedGroupCiphers.set(3);
        wifiConfig.allowedPairwiseCiphers.set(2);
        wifiConfig.status = 2;
        return wifiConfig;
    }
}
