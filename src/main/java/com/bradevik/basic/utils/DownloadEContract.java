package com.bradevik.basic.utils;

import android.app.Activity;
import android.net.Uri;

import java.io.File;

/**
 * What happens with a downloaded electronic contract: the user is told where it was saved and it
 * is opened in a PDF viewer.
 */
public class DownloadEContract {

    private final Activity activity;

    public DownloadEContract(Activity activity) {
        this.activity = activity;
    }

    public void onSaveSuccess(File file) {
        AppUtils.showToastMessage("合同已保存到" + file.getAbsolutePath());
        open(file);
    }

    public void open(File file) {
        UriConverter.openFileUri(activity, Uri.fromFile(file));
    }
}
