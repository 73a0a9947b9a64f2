/*
 * Receives the result of the app icon load started by page 0 of showPage and puts the bitmap into
 * the activity's logo view, or null on failure. Each callback first checks the weak reference and
 * isFinishing, so a result that arrives after the activity finishes is dropped.
 */
package com.talnobex.insightvision.openadsdk.download;

import android.app.Activity;
import android.graphics.Bitmap;

import com.talnobex.insightvision.openadsdk.image.IImageCallBack;

import java.lang.ref.WeakReference;

/**
 * 图片加载回调
 */
public final class ImageLoadCallback implements IImageCallBack {
    public final DownloadAppActivity activity;
    public final WeakReference<DownloadAppActivity> activityRef;

    public ImageLoadCallback(DownloadAppActivity activity) {
        this.activity = activity;
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void onFailure(String error) {
        Activity a = activityRef.get();
        if (a != null && !a.isFinishing()) {
            this.activity.appLogoView.setImageBitmap(null);
        }
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        Activity a = activityRef.get();
        if (a != null && !a.isFinishing()) {
            this.activity.appLogoView.setImageBitmap(bitmap);
        }
    }
}
