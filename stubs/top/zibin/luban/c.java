// Stand-in for Luban's image compressor (top.zibin:Luban, not served), under the shortened names
// PhotoPickerHelper calls: c.n(context).q(uris).w(targetDir).l(ignoreKb).k(). Each picture larger
// than the ignore size is decoded at a reduced size and written again as a JPEG; a smaller one is
// copied unchanged. The files go to the target folder (under the cache folder when not absolute).
package top.zibin.luban;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class c {
    /** Decoded pictures are scaled down by powers of two until the longer side is at most this. */
    private static final int MAX_SIDE = 1920;
    private static final int JPEG_QUALITY = 80;

    private final Context context;
    private List<Uri> uris = Collections.emptyList();
    private String targetDir;
    private int ignoreKb = 100;

    private c(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Starts a compression for this context. */
    public static c n(Context context) {
        return new c(context);
    }

    /** The pictures to compress. */
    public c q(List<Uri> uris) {
        this.uris = uris == null ? Collections.<Uri>emptyList() : uris;
        return this;
    }

    /** The folder the results are written to. */
    public c w(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    /** Pictures of at most this many KB are copied unchanged. */
    public c l(int ignoreKb) {
        this.ignoreKb = ignoreKb;
        return this;
    }

    /** Compresses every picture in order on the calling thread and returns the written files. */
    public List<File> k() throws IOException {
        File dir = outputDir();
        ContentResolver resolver = context.getContentResolver();
        List<File> results = new ArrayList<>();
        long stamp = System.currentTimeMillis();
        for (int i = 0; i < uris.size(); i++) {
            Uri uri = uris.get(i);
            File out = new File(dir, "luban_" + stamp + "_" + i + ".jpg");
            if (sizeOf(resolver, uri) <= ignoreKb * 1024L) {
                copy(resolver, uri, out);
            } else {
                compress(resolver, uri, out);
            }
            results.add(out);
        }
        return results;
    }

    private File outputDir() throws IOException {
        File dir = targetDir == null ? context.getCacheDir() : new File(targetDir);
        if (!dir.isAbsolute()) {
            dir = new File(context.getCacheDir(), targetDir);
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        return dir;
    }

    private static long sizeOf(ContentResolver resolver, Uri uri) throws IOException {
        long size = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = open(resolver, uri)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                size += read;
            }
        }
        return size;
    }

    private static void copy(ContentResolver resolver, Uri uri, File out) throws IOException {
        byte[] buffer = new byte[8192];
        try (InputStream in = open(resolver, uri); OutputStream os = new FileOutputStream(out)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
        }
    }

    private static void compress(ContentResolver resolver, Uri uri, File out) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(resolver, uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longSide / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = open(resolver, uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            // Not a picture the platform can decode: keep its bytes.
            copy(resolver, uri, out);
            return;
        }
        try (OutputStream os = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, os)) {
                throw new IOException("cannot write " + out);
            }
        } finally {
            bitmap.recycle();
        }
    }

    private static InputStream open(ContentResolver resolver, Uri uri) throws IOException {
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot read " + uri);
        }
        return in;
    }
}
