/*
 * Reads and writes whole files as UTF-8 text and catches IOException, so callers get null or false
 * instead. Reading goes through StreamUtils.readToString. copyStream is the buffered copy loop
 * that StreamUtils also uses.
 */
package com.bradevik.basic.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reading and writing whole text files; failures give null or false instead of exceptions.
 */
public final class FileIoUtils {

    private FileIoUtils() {
    }

    public static String readFile(File file) {
        // Null, a missing path or a directory returns null without opening anything.
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return StreamUtils.readToString(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean writeFile(File file, String text) {
        File parent = file.getParentFile();
        // Missing parent folders are made first. The mkdirs result is not checked, so if it fails
        // the error appears as an IOException from FileOutputStream and the method returns false.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // Null text leaves an empty file. An existing file is overwritten, not appended to.
            out.write(text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean delete(File file) {
        // Returns false for null or missing files as well as for failed deletes.
        return file != null && file.exists() && file.delete();
    }

    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        // read returns -1 only at end of stream, and each pass writes only the bytes just read: a
        // 10000-byte stream is written as 8192 and then 1808 bytes. Neither stream is closed here.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        out.flush();
    }
}
