package com.bradevik.basic.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class FileUriUtils {

    private FileUriUtils() {
    }

    /**
     * A content Uri of the file that other apps may read, through the app's FileProvider.
     */
    public static Uri getUri(Context context, File file) {
        return FileProvider.getUriForFile(context, ImageUtils.AUTHORITY, file);
    }
}
