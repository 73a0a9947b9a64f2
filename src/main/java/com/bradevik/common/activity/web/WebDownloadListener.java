/*
 * Handles DownloadUtil callbacks for images saved from the web page. Each result is moved onto the
 * activity's UI thread. Success adds the file to the gallery through a file Uri, then calls
 * AppUtils.openWeChat; failure hides the activity's loading dialog and shows a toast. Progress is
 * ignored.
 */
package com.bradevik.common.activity.web;

import android.net.Uri;

import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.DownloadUtil;
import com.bradevik.basic.utils.UriConverter;

import java.io.File;

class WebDownloadListener implements DownloadUtil.OnDownloadListener {
    private final CommonWebViewActivity activity;

    public WebDownloadListener(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadSuccess(File file) {
        activity.runOnUiThread(() -> onDownloadSuccessInternal(file));
    }

    @Override
    public void onDownloading(int progress) {

    }

    @Override
    public void onDownloadFailed() {
        activity.runOnUiThread(() -> onDownloadFailedInternal());
    }

    private void onDownloadSuccessInternal(File file) {
        Uri photoUri = Uri.fromFile(file);
        UriConverter.saveImageToGallery(activity, photoUri);
        AppUtils.openWeChat(activity);
    }

    private void onDownloadFailedInternal() {
        activity.hideLoadingDialog();
        AppUtils.showToastMessage("下载失败！");
    }



}
