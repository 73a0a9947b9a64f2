package com.bradevik.basic.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Hands files to the system gallery and to other apps.
 */
public final class UriConverter {

    private UriConverter() {
    }

    /**
     * Tells the media scanner about a new file.
     */
    public static void scanFile(Context context, Uri uri) {
        // The broadcast carries the file's Uri so that the scanner adds it to the media database.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    public static void notifyGallery(Context context, Uri uri) {
        scanFile(context, uri);
    }

    /**
     * Copies a picture into the shared image collection; returns its new Uri, or null on failure.
     */
    public static Uri saveToGallery(Context context, Uri source) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        String name = source.getLastPathSegment() == null ? System.currentTimeMillis() + ".jpg" : source.getLastPathSegment();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        // The MIME type comes from the extension, falling back to image/jpeg when the extension is
        // unknown.
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType(name, "image/jpeg"));
        // insert creates an empty entry first, which the copy below fills or the catch deletes.
        Uri target = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (target == null) {
            return null;
        }
        try (InputStream in = resolver.openInputStream(source); OutputStream out = resolver.openOutputStream(target)) {
            // If the provider gives no stream for either Uri, the method returns null.
            if (in == null || out == null) {
                return null;
            }
            FileIoUtils.copyStream(in, out);
            return target;
        } catch (Exception e) {
            e.printStackTrace();
            // If the copy fails, the half-written entry is deleted so that no broken picture stays
            // in the gallery.
            resolver.delete(target, null, null);
            return null;
        }
    }

    public static Uri saveImageToGallery(Context context, Uri source) {
        return saveToGallery(context, source);
    }

    /**
     * Opens the file in an app that views its type.
     */
    public static void openFileUri(Activity activity, Uri uri) {
        if (activity == null || uri == null) {
            return;
        }
        Uri shared = "file".equals(uri.getScheme()) && uri.getPath() != null
                ? FileUriUtils.getUri(activity, new File(uri.getPath())) : uri;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(shared, mimeType(uri.toString(), "*/*"));
        // The read grant lets the receiving app open the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            AppUtils.showToastMessage("没有可以打开此文件的应用");
        }
    }

    private static String mimeType(String name, String fallback) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(name);
        // The extension is lowercased before lookup, so "PDF" and "pdf" give the same type.
        String type = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        return type == null ? fallback : type;
    }
}
