package com.bradevik.application.ui.record;

import android.content.Context;

import java.io.File;

/**
 * File helpers for the video recorder.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * Makes the directory at path and its missing parents; true when it exists afterwards.
     */
    public static boolean createDirectory(Context context, String path) {
        if (path == null) {
            return false;
        }
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
