// Stand-in for the talnobex ad SDK's
// com.talnobex.insightvision.openadsdk.download.IDownloadInfoFilter (the ad service is not
// rebuilt): what the download screen reads about an advertised app.
package com.talnobex.insightvision.openadsdk.download;

import java.util.List;

public interface IDownloadInfoFilter {
    String getAppDeveloperName();

    String getAppIconUrl();

    String getAppIntroduction();

    String getAppName();

    String getAppPermissionInfo();

    String getAppPrivacyUrl();

    String getAppUpdateTime();

    String getAppVersion();

    List<String> getDownloadFinishedList();

    List<String> getDownloadStartList();

    String getDownloadType();

    String getDownloadUrl();

    String getPackageName();

    String getVersionCode();

    boolean isDirectDownload();

    boolean isHalfDownload();

    boolean isJumpDownload();
}
