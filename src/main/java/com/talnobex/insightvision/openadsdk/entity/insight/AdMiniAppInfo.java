/*
 * Holds the two strings, app_id and app_path, for AdInfo's miniApp field. Both are in public
 * fields with plain accessors under the same b0_2 strings.
 */
package com.talnobex.insightvision.openadsdk.entity.insight;

import com.talnobex.b0_2;
import com.talnobex.insightvision.openadsdk.entity.BaseInfo;

public class AdMiniAppInfo implements BaseInfo {
    @b0_2(b = "app_id")
    public String appId;

    @b0_2(b = "app_path")
    public String appPath;

    /**
     * Both fields start null, so a caller must check for null before using them.
     */
    public AdMiniAppInfo() {
    }

    @b0_2(b = "app_id")
    public void setAppId(String appId) {
        this.appId = appId;
    }

    @b0_2(b = "app_path")
    public void setAppPath(String appPath) {
        this.appPath = appPath;
    }

    @b0_2(b = "app_id")
    public String getAppId() {
        return appId;
    }

    @b0_2(b = "app_path")
    public String getAppPath() {
        return appPath;
    }
}
