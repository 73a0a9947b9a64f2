/*
 * Adapts an AdApkInfo to the IDownloadInfoFilter interface. App details are forwarded from the
 * wrapped info, or returned as an empty string when no info was given. Download start and finish
 * URL lists are held separately and set after construction. The type and mode answers are fixed:
 * the download type is a decoded constant, the version code is empty, and each of the three
 * is*Download checks returns false.
 */
package com.talnobex.insightvision.openadsdk.download.filter;

import com.talnobex.insightvision.openadsdk.download.IDownloadInfoFilter;
import com.talnobex.insightvision.openadsdk.entity.insight.AdApkInfo;

import helper.LookupStrings;

import java.util.List;

public class DownloadInfoFilter implements IDownloadInfoFilter {
    /**
     * May be null; each forwarding getter checks it before use.
     */
    public AdApkInfo adApkInfo;
    public List<String> mDownloadDoneUrl;
    public List<String> mDownloadStartUrl;

    public DownloadInfoFilter(AdApkInfo adApkInfo) {
        this.adApkInfo = adApkInfo;
    }

    @Override
    public String getAppDeveloperName() {
        AdApkInfo adApkInfo = this.adApkInfo;
        // The empty string replaces only a missing AdApkInfo; a present info whose field is null
        // returns null.
        return adApkInfo != null ? adApkInfo.getAppDeveloperName() : "";
    }

    @Override
    public String getAppIconUrl() {
        AdApkInfo adApkInfo = this.adApkInfo;
        return adApkInfo != null ? adApkInfo.getAppIconUrl() : "";
    }

    @Override
    public String getAppIntroduction() {
        AdApkInfo adApkInfo = this.adApkInfo;
        return adApkInfo != null ? adApkInfo.getAppIntroduction() : "";
    }

    @Override
    public String getAppName() {
        AdApkInfo adApkInfo = this.adApkInfo;
        return adApkInfo != null ? adApkInfo.getAppName() : "";
    }

    @Override
    public String getAppPermissionInfo() {
        AdApkInfo adApkInfo = this.adApkInfo;
        return adApkInfo != null ? adApkInfo.getAppPermissionInfo() : "";
    }

    @Override
    public String getAppPrivacyUrl() {
        AdApkInfo adApkInfo = this.adApkInfo;
        return adApkInfo != null ? adApkInfo.getAppPrivacyUrl() : "";
    }

    @Override
    public String getAppUpdateTime() {
        AdApkInfo adApkInfo = this.adApkInfo;
        return adApkInfo != null ? adApkInfo.getAppUpdateTime() : "";
    }

    @Override
    public String getAppVersion() {
        AdApkInfo adApkInfo = this.adApkInfo;
        return adApkInfo != null ? adApkInfo.getAppVersion() : "";
    }

    @Override
    public List<String> getDownloadFinishedList() {
        // Null until setDownloadDone is called, then the same list reference the caller passed.
        return this.mDownloadDoneUrl;
    }

    @Override
    public List<String> getDownloadStartList() {
        return this.mDownloadStartUrl;
    }

    @Override
    public String getDownloadType() {
        // Decoded on every call rather than cached.
        return LookupStrings.decode("1");
    }

    @Override
    public String getDownloadUrl() {
        AdApkInfo adApkInfo = this.adApkInfo;
        return adApkInfo != null ? adApkInfo.getDownloadUrl() : "";
    }

    @Override
    public String getPackageName() {
        AdApkInfo adApkInfo = this.adApkInfo;
        return adApkInfo != null ? adApkInfo.getPackageName() : "";
    }

    @Override
    public String getVersionCode() {
        // AdApkInfo has no version code field, so this always returns an empty string.
        return "";
    }

    @Override
    public boolean isDirectDownload() {
        // This and the two checks below return false whatever the wrapped info holds.
        return false;
    }

    @Override
    public boolean isHalfDownload() {
        return false;
    }

    @Override
    public boolean isJumpDownload() {
        return false;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getDownloadFinishedList.
     */
    public void setDownloadDone(List<String> downloadDoneUrl) {
        this.mDownloadDoneUrl = downloadDoneUrl;
    }

    public void setDownloadStart(List<String> downloadStartUrl) {
        this.mDownloadStartUrl = downloadStartUrl;
    }
}
