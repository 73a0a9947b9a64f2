package com.bradevik.basic.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's folders for saved pictures and documents (each path ends with a separator), made by
 * initDirs at start, and the authority of its FileProvider.
 */
public final class ImageUtils {

    public static final String AUTHORITY = "com.bradevik.landlord.FileProvider";

    public static String imageDirPath;
    public static String docDirPath;
    /** The same folders as imageDirPath and docDirPath. */
    public static String IMAGE_DIR_PATH;
    public static String DOC_DIR_PATH;

    private ImageUtils() {
    }

    public static void initDirs(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        imageDirPath = IMAGE_DIR_PATH = makeDir(new File(base, "image"));
        docDirPath = DOC_DIR_PATH = makeDir(new File(base, "doc"));
    }

    private static String makeDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
