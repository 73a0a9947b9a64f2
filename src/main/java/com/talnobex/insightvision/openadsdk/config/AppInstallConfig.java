/*
 * Holds settings for checking installed apps: an app list, an on/off flag, an interval in days and
 * a monitor URL. It also holds three decoded key strings these settings are named by.
 */
package com.talnobex.insightvision.openadsdk.config;

import com.talnobex.insightvision.openadsdk.api.INotConfused;

import helper.LookupStrings;

import java.util.List;

public class AppInstallConfig implements INotConfused {
    public static final String ORANGE_KEY_APP_LIST = LookupStrings.decode("bqqMjtu");
    public static final String ORANGE_KEY_CHECK_INTERVAL = LookupStrings.decode("difdlJoufswbm");
    public static final String ORANGE_KEY_OPEN_CHECK = LookupStrings.decode("pqfoDifdl");
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    public static final long ONE_DAY = 86400000;
    public List<String> mCheckAppList;
    /**
     * Counted in days, with a default of 7; setCheckInterval takes days too.
     */
    public long mCheckInterval = 7;
    public boolean mIsOpenCheck;
    public String mMonitorUrl;

    public List<String> getCheckAppList() {
        return this.mCheckAppList;
    }

    public long getCheckInterval() {
        // Converts days to milliseconds, so the default 7 gives 604,800,000. The long product
        // overflows only above roughly 1.07e11 days.
        return this.mCheckInterval * 86400000;
    }

    public String getMonitorUrl() {
        return this.mMonitorUrl;
    }

    public boolean isOpenCheck() {
        return this.mIsOpenCheck;
    }

    public void setCheckAppList(List<String> checkAppList) {
        this.mCheckAppList = checkAppList;
    }

    public void setCheckInterval(long checkInterval) {
        this.mCheckInterval = checkInterval;
    }

    public void setMonitorUrl(String monitorUrl) {
        this.mMonitorUrl = monitorUrl;
    }

    public void setOpenCheck(boolean isOpenCheck) {
        this.mIsOpenCheck = isOpenCheck;
    }
}
