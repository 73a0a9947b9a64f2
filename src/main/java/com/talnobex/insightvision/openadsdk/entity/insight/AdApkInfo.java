/*
 * Describes a downloadable app promoted by an ad, with all values held as strings. These cover the
 * name, developer, version, icon and introduction, the permission and privacy details, the update
 * time, the package name and the download URL. Each field, its getter and its setter carry the
 * same JsonField name, so any key change must be made in all three places. DownloadInfoFilter
 * reads these getters and returns an empty string only when the whole object is missing.
 */
package com.talnobex.insightvision.openadsdk.entity.insight;

import com.talnobex.JsonField;
import com.talnobex.insightvision.openadsdk.entity.BaseInfo;

public class AdApkInfo implements BaseInfo {
    /**
     * Null until set; DownloadInfoFilter passes such nulls through unchanged.
     */
    @JsonField(name = "app_developer_name")
    public String appDeveloperName;
    @JsonField(name = "app_icon_url")
    public String appIconUrl;
    @JsonField(name = "app_introduction")
    public String appIntroduction;
    @JsonField(name = "app_name")
    public String appName;
    @JsonField(name = "app_permission_info")
    public String appPermissionInfo;
    @JsonField(name = "app_privacy_url")
    public String appPrivacyUrl;
    /**
     * Kept as text; no date parsing happens here.
     */
    @JsonField(name = "app_update_time")
    public String appUpdateTime;
    /**
     * Version text only; without a numeric version code, DownloadInfoFilter returns an empty one.
     */
    @JsonField(name = "app_version")
    public String appVersion;
    /**
     * Returned by DownloadInfoFilter.getDownloadUrl.
     */
    @JsonField(name = "download_url")
    public String downloadUrl;
    @JsonField(name = "package_name")
    public String packageName;

    /**
     * Getter annotations repeat the field names above; all three annotations per property must
     * stay identical.
     */
    @JsonField(name = "app_developer_name")
    public String getAppDeveloperName() {
        return this.appDeveloperName;
    }

    @JsonField(name = "app_icon_url")
    public String getAppIconUrl() {
        return this.appIconUrl;
    }

    @JsonField(name = "app_introduction")
    public String getAppIntroduction() {
        return this.appIntroduction;
    }

    @JsonField(name = "app_name")
    public String getAppName() {
        return this.appName;
    }

    @JsonField(name = "app_permission_info")
    public String getAppPermissionInfo() {
        return this.appPermissionInfo;
    }

    @JsonField(name = "app_privacy_url")
    public String getAppPrivacyUrl() {
        return this.appPrivacyUrl;
    }

    @JsonField(name = "app_update_time")
    public String getAppUpdateTime() {
        return this.appUpdateTime;
    }

    @JsonField(name = "app_version")
    public String getAppVersion() {
        return this.appVersion;
    }

    @JsonField(name = "download_url")
    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    @JsonField(name = "package_name")
    public String getPackageName() {
        return this.packageName;
    }

    /**
     * Setters store the value as given, with no trimming or null check.
     */
    @JsonField(name = "app_developer_name")
    public void setAppDeveloperName(String appDeveloperName) {
        this.appDeveloperName = appDeveloperName;
    }

    @JsonField(name = "app_icon_url")
    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    @JsonField(name = "app_introduction")
    public void setAppIntroduction(String appIntroduction) {
        this.appIntroduction = appIntroduction;
    }

    @JsonField(name = "app_name")
    public void setAppName(String appName) {
        this.appName = appName;
    }

    @JsonField(name = "app_permission_info")
    public void setAppPermissionInfo(String appPermissionInfo) {
        this.appPermissionInfo = appPermissionInfo;
    }

    @JsonField(name = "app_privacy_url")
    public void setAppPrivacyUrl(String appPrivacyUrl) {
        this.appPrivacyUrl = appPrivacyUrl;
    }

    @JsonField(name = "app_update_time")
    public void setAppUpdateTime(String appUpdateTime) {
        this.appUpdateTime = appUpdateTime;
    }

    @JsonField(name = "app_version")
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    @JsonField(name = "download_url")
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @JsonField(name = "package_name")
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
