// Stand-in for the Phoenix picker (com.guoxiaoxing.phoenix), which no registry serves: Phoenix.with starts the pick
// options; Phoenix.result turns the platform picker's answer into files: each picked document is copied into the
// app's cache, and that copy is the entity's local path.
package com.guoxiaoxing.phoenix.picker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Phoenix {
    private static Context appContext;

    private Phoenix() {
    }

    public static PhoenixOption with() {
        return new PhoenixOption();
    }

    /** Keeps the application context that result() copies the picked files with. */
    public static void remember(Activity activity) {
        appContext = activity.getApplicationContext();
    }

    public static String mimeOf(int fileType) {
        return fileType == MimeType.IMAGE ? "image/*" : fileType == MimeType.VIDEO ? "video/*" : "*/*";
    }

    /** The picked files; empty when nothing was picked or a file couldn't be read. */
    public static List<MediaEntity> result(Intent data) {
        List<MediaEntity> result = new ArrayList<>();
        if (data == null || appContext == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        File dir = new File(appContext.getCacheDir(), "phoenix");
        dir.mkdirs();
        for (Uri uri : uris) {
            String path = "file".equals(uri.getScheme()) ? uri.getPath() : copy(uri, dir);
            if (path != null) {
                MediaEntity entity = new MediaEntity();
                entity.setLocalPath(path);
                result.add(entity);
            }
        }
        return result;
    }

    private static String copy(Uri uri, File dir) {
        File target = new File(dir, System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()));
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return target.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
