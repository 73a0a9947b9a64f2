/*
 * Runs an image pick from the album or the camera for a PickerConfig and delivers copies of the
 * chosen images to a PickerListener. start chooses by mode: 0 opens the album for one image, 2
 * launches the camera, and 1 or any other value opens the album up to the configured maximum.
 * Album results and camera shots that need compression go through compressAndReturn. It copies or
 * re-encodes each image into a new .jpg-named file on a background thread and posts the list back
 * on the main thread. An empty pick reports null data instead. Every onComplete call here passes
 * null as the second argument, and onError is never called.
 */
package com.bradevik.basic.photopicker;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.elvalio.baseui.album.Album;
import com.elvalio.baseui.album.filter.AlbumFileFilter;
import com.elvalio.baseui.album.filter.AlbumMimeTypeFilter;
import com.elvalio.baseui.entity.AlbumFile;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.FileIoUtils;
import com.bradevik.basic.utils.ImageUtils;
import com.bradevik.basic.utils.UriConverter;
import com.bradevik.basic.utils.satistics.SensorsTracker;

import io.reactivex.ObservableEmitter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

class PhotoPickerHelper {

    /**
     * Supplies the context, mode, maximum count, compress flag, selected files, compress size and
     * the directory path returned by getAuthority.
     */
    private PickerConfig host;

    private PickerListener<ArrayList<BltFile>> listener;


    public PhotoPickerHelper(
        PickerConfig host,
        PickerListener<ArrayList<BltFile>> callback) {

        this.host = host;
        listener = callback;
    }

    /**
     * Uses the same filter list as pickImagesWithFilter; the only difference is the maximum of 1.
     */
    private void pickSingleImage() {
        ArrayList<AlbumFileFilter> filters = new ArrayList<>();
        filters.add(new AlbumMimeTypeFilter(null, new ArrayList<>(Collections.singletonList("image/gif"))));
        openAlbum(filters, 1);
    }

    /**
     * Request code 10 is fixed, and the album's result is routed to onAlbumResult.
     */
    private void openAlbum(ArrayList<AlbumFileFilter> filters, int max) {
        new Album()
            .setChooseType(Album.CHOOSE_TYPE_PHOTO)
            .setMaxSelectSize(max)
            .setFilters(filters)
            .start(host.getContext(), 10/*RequestCode*/,
                this::onAlbumResult);
    }

    @Nullable
    private BitmapFactory.Options decodeBounds(ContentResolver contentResolver, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream is = contentResolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(is, null, options);
        } catch (IOException e) {
            return null;
        }
        return options;
    }

    private void pickImagesWithFilter() {
        ArrayList<AlbumFileFilter> filters = new ArrayList<>();
        filters.add(new AlbumMimeTypeFilter(null, new ArrayList<>(Collections.singletonList("image/gif"))));

        openAlbum(filters, host.getMaxCount());
    }

    /**
     * Scales the image so that its longer side is at most 2400 px. It does this by setting
     * inDensity to that side and inTargetDensity to 2400, which BitmapFactory applies as a scale
     * ratio. For example, a 3000x4000 image uses the ratio 2400/4000 and decodes at about
     * 1800x2400. Images whose longer side is 2400 or less keep their size. With null options, the
     * stream is decoded at full size.
     */
    private Bitmap decodeScaled(InputStream is, @Nullable BitmapFactory.Options options) {
        if (options == null) {
            return BitmapFactory.decodeStream(is);
        }
        // Must be reset, because decodeBounds left it true and a decode in that state returns no
        // bitmap.
        options.inJustDecodeBounds = false;
        int height = options.outHeight;
        int width = options.outWidth;
        // Square images take the height branch; for example, 3000x3000 scales by 2400/3000.
        if (height >= width) { // 以高为基准
            if (height > 2400) {
                options.inDensity = height;
                options.inTargetDensity = 2400;
            }
        } else { // 以宽为基准
            if (width > 2400) {
                options.inDensity = width;
                options.inTargetDensity = 2400;
            }
        }
        return BitmapFactory.decodeStream(is, null, options);
    }

    /**
     * Creates the getAuthority directory if it is missing; whether mkdirs succeeds is not checked.
     */
    private void ensureOutputDir() {
        File out = new File(host.getAuthority());
        if (!out.exists()) {
            //noinspection ResultOfMethodCallIgnored
            out.mkdirs();
        }
    }

    /**
     * Returns the host's selected files whose absolute path equals no path in albumFiles,
     * comparing every pair. When AppUtils.isCollectionNotEmpty rejects either list, the result is
     * an empty list rather than the host's list.
     */
    private ArrayList<File> excludeSelected(ArrayList<com.yanzhenjie.album.AlbumFile> albumFiles) {
        ArrayList<File> distinct = new ArrayList<>();
        if (AppUtils.isCollectionNotEmpty(albumFiles) && AppUtils.isCollectionNotEmpty(host.getSelectedFiles())) {
            for (File file : host.getSelectedFiles()) {
                boolean isExisting = false;
                for (com.yanzhenjie.album.AlbumFile albumFile : albumFiles) {
                    if (albumFile.getPath().equals(file.getAbsolutePath())) {
                        isExisting = true;
                        break;
                    }
                }

                if (!isExisting) {
                    distinct.add(file);
                }
            }
        }
        return distinct;
    }

    private ArrayList<Uri> toUriList(ArrayList<AlbumFile> mAlbumFiles) {
        ArrayList<Uri> uris = new ArrayList<>(mAlbumFiles.size());
        for (AlbumFile file : mAlbumFiles) {
            uris.add(file.getUri());
        }
        return uris;
    }

    /**
     * Matches by exact absolute-path string, so two different spellings of the same file are not
     * treated as equal.
     */
    private boolean isExisting(BltFile bltFile) {
        if (AppUtils.isCollectionNotEmpty(host.getSelectedFiles())) {
            for (File file : host.getSelectedFiles()) {
                if (file.getAbsolutePath().equals(bltFile.getPath())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns null, not an empty list, when the input fails the emptiness check; only the path of
     * each new album entry is set.
     */
    private ArrayList<com.yanzhenjie.album.AlbumFile> toAlbumFiles(List<File> selectedFiles) {
        if (!AppUtils.isCollectionNotEmpty(selectedFiles)) {
            return null;
        }
        ArrayList<com.yanzhenjie.album.AlbumFile> retVals = new ArrayList<>(selectedFiles.size());
        for (File file : selectedFiles) {
            com.yanzhenjie.album.AlbumFile albumFile = new com.yanzhenjie.album.AlbumFile();
            albumFile.setPath(file.getAbsolutePath());
            retVals.add(albumFile);
        }
        return retVals;
    }

    public void start() {
        switch (host.getMode()) {
            case 0: {
                pickSingleImage();
                break;
            }
            case 2: {
                launchCamera();
                break;
            }
            // Mode 1 and any unrecognized mode both lead to the multi-select album.
            case 1:
            default: {
                pickImagesWithFilter();
                break;
            }
        }
    }

    /**
     * outputFilePath is the camera's result and is only tested for emptiness; the file that is
     * scanned and returned is filePath, the path chosen in launchCamera.
     */
    private void onCameraResult(Context context, String filePath, String outputFilePath) {
        if (!TextUtils.isEmpty(outputFilePath)) {
            UriConverter.scanFile(context, Uri.fromFile(new File(filePath)));
            if (host.getCompress()) {
                AlbumFile albumFile = new AlbumFile();
                albumFile.setUri(Uri.fromFile(new File(filePath)));
                // compress is passed as true because host.getCompress() was just checked;
                // compressAndReturn still re-encodes only if the file passes its size test.
                compressAndReturn(Collections.singletonList(albumFile), true);
            } else {
                // Without compression the camera file is returned as-is, as both paths.
                BltFile bltFile = new BltFile(filePath);
                bltFile.setCompressedPath(filePath);
                listener.onComplete(new ArrayList<>(Collections.singletonList(bltFile)), null);
            }
        } else {
            listener.onComplete(null, null);
        }
    }

    /**
     * The cancel flag is not read; only the emptiness check on the list decides between processing
     * the files and reporting null. The method returns Unit because the album expects a Kotlin
     * function.
     */
    private Unit onAlbumResult(ArrayList<AlbumFile> mAlbumFiles, Boolean cancel) {
        if (AppUtils.isCollectionNotEmpty(mAlbumFiles)) {
            compressAndReturn(mAlbumFiles, host.getCompress());
        } else {
            listener.onComplete(null, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * onCompressStart always fires first, even for an empty list, which then completes at once on
     * the calling thread with an empty list. Otherwise the files are processed in order on a new
     * thread.
     */
    private void compressAndReturn(List<AlbumFile> albumFiles, boolean compress) {
        listener.onCompressStart();
        ensureOutputDir();
        if (albumFiles.isEmpty()) {
            listener.onComplete(new ArrayList<>(), null);
            return;
        }

        // perform compression in background
        new Thread() {
            @Override
            public void run() {
                ContentResolver contentResolver = host.getContext().getContentResolver();
                ArrayList<BltFile> compressedFiles = new ArrayList<>(albumFiles.size());
                for (AlbumFile file : albumFiles) {
                    // The suffix is the number of files already added, not the loop position, so
                    // it counts successes only. The .jpg extension is used even when the bytes are
                    // copied unchanged.
                    File outputFile = new File(ImageUtils.imageDirPath, System.currentTimeMillis() + "_" + compressedFiles.size() + ".jpg");
                    try (InputStream is = contentResolver.openInputStream(file.getUri()); FileOutputStream os = new FileOutputStream(outputFile)) {
                        try (BufferedOutputStream bos = new BufferedOutputStream(os)) {
                            // Re-encoding happens only with compress. Files over 800 KiB (819200
                            // bytes), or with an unknown size of 0, are downscaled and written as
                            // JPEG at quality 85. All others are copied byte for byte.
                            if (compress && (file.getSize() == 0 || file.getSize() > 800 * 1024)) {
                                // decodeBounds reads the header through a second stream, so is is
                                // still unread when decodeScaled decodes it.
                                Bitmap bitmap = decodeScaled(is, decodeBounds(contentResolver, file.getUri()));
                                if (bitmap == null) {
                                    // Turns a failed decode into an IOException, so the catch
                                    // below falls back to a raw copy.
                                    throw new IOException("Cannot decode image: " + file.getUri());
                                }
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, bos);
                            } else {
                                FileIoUtils.copyStream(is, bos);
                            }
                            BltFile bltFile = new BltFile();
                            bltFile.setPath(outputFile.getAbsolutePath());
                            bltFile.setCompressedPath(outputFile.getAbsolutePath());
                            // Both paths point at the new output file; the source location is not
                            // kept.
                            compressedFiles.add(bltFile);
                        }
                    } catch (IOException e) {
                        // On any IOException the raw bytes are copied again from a fresh stream. The
                        // copy is added to the result list when it holds any bytes.
                        copyUriToFile(contentResolver, file.getUri(), outputFile, e);
                        // An output file of length 0 is left out of the results but is not
                        // deleted.
                        if (outputFile.length() > 0) {
                            BltFile bltFile = new BltFile();
                            bltFile.setPath(outputFile.getAbsolutePath());
                            bltFile.setCompressedPath(outputFile.getAbsolutePath());
                            compressedFiles.add(bltFile);
                        }
                    }
                }
                // Posting to the main looper makes onComplete arrive on the main thread; the list
                // is shorter than the input when an image could not be processed at all.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onComplete(compressedFiles, null);
                    }
                });
            }
        }.start();
    }

    /**
     * e is the original failure from compressAndReturn. That exception, not e1, is what gets
     * tracked under CopyFileException, by its class name and message.
     */
    private void copyUriToFile(ContentResolver contentResolver, Uri albumFile, File outputFile, IOException e) {
        try (InputStream is = contentResolver.openInputStream(albumFile)) {
            try (FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
                FileIoUtils.copyStream(is, fileOutputStream);
            }
        } catch (IOException e1) {
            e1.printStackTrace();
            Map<String, Object> map = new HashMap<>();
            map.put("ExceptionName", e.getClass().getSimpleName());
            map.put("ExceptionMessage", e.getMessage());
            SensorsTracker.track("CopyFileException", map);
        }
    }

    /**
     * Gets its file list from top.zibin.luban.c, built from the context, the uris, the
     * getAuthority path and getCompressSize. Each returned file becomes both path and compressed
     * path, and the whole list is emitted once before the emitter completes.
     */
    private void compressWithLuban(List<Uri> uris, ObservableEmitter<ArrayList<BltFile>> emitter) throws IOException {
        List<File> files = top.zibin.luban.c.n(host.getContext())
            .q(uris)
            .w(host.getAuthority())
            .l(host.getCompressSize())
            .k();
        ArrayList<BltFile> compressedFiles = new ArrayList<>();
        for (File file : files) {
            BltFile bltFile = new BltFile();
            bltFile.setCompressedPath(file.getAbsolutePath());
            bltFile.setPath(file.getAbsolutePath());
            compressedFiles.add(bltFile);
        }
        emitter.onNext(compressedFiles);
        emitter.onComplete();
    }

    private void launchCamera() {
        Context context = host.getContext();
        // The photo path is fixed before the camera starts. It uses the external cache directory
        // when one exists and the internal cache otherwise, and it is named by the current
        // millisecond.
        String string = context.getExternalCacheDir() != null ?
            new File(context.getExternalCacheDir(), System.currentTimeMillis() + ".jpg").getAbsolutePath() :
            new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg").getAbsolutePath();
        new com.yanzhenjie.album.api.camera.AlbumCamera(host.getContext())
            .image()
            .filePath(string)
            .onResult(result -> PhotoPickerHelper.this.onCameraResult(context, string, result))
            .start();
    }
}
