/*
 * Downloads a file through a Retrofit service and streams the response body into a temporary file.
 * It reports integer percent progress as it goes, and on completion renames the temp file to the
 * final one and reports success; any error reports failure. The listener is the only channel back
 * to the caller. The threads that onNext, onError and onComplete run on are set by the
 * RxLifecycleUtils transformer.
 */
package com.bradevik.componentservice.update;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import observer.DebounceObserver;
import api.params.RxLifecycleUtils;

import com.bradevik.basic.net.RetrofitUtil;
import com.yl.lib.privacy_proxy.PrivacyProxyCall;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

public class UpdateUtils {
    private static UpdateUtils instance;
    private final OkHttpClient client = new OkHttpClient();

    private UpdateUtils() {
    }

    /**
     * The temp file sits in the same directory, so creating the final file's parent covers both.
     */
    private void ensureParentDir(File saveFile) {
        File apkParentDir = saveFile.getParentFile();
        if (!apkParentDir.exists()) apkParentDir.mkdirs();
    }


    /**
     * Created lazily on first use and shared by every caller after that.
     */
    public static UpdateUtils getInstance() {
        if (instance == null) {
            synchronized (UpdateUtils.class) {
                if (instance == null) {
                    instance = new UpdateUtils();
                }
            }
        }
        return instance;
    }

    @NonNull
    public static String getFileName(String url, boolean tmp) {
        String fileName = "";
        if (!TextUtils.isEmpty(url)) {
            if (tmp) {
                fileName = url.substring(url.lastIndexOf("/") + 1) + ".tmp";
            } else {
                fileName = url.substring(url.lastIndexOf("/") + 1);
            }
        }
        return fileName;
    }

    private String createStorageDir(String dirName) throws IOException {
        File dir = new File(PrivacyProxyCall.Proxy.getExternalStorageDirectory(), dirName);
        if (!dir.mkdirs()) {
            dir.createNewFile();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Copies in 8 KiB chunks. Percent is totalSize / length * 100 in float, so 4096 of 16384 bytes
     * gives 25. When the length is unknown (not above 0), no progress is reported. Both streams
     * are closed by try-with-resources, and exceptions propagate to the caller.
     */
    private static void writeResponseToFile(File outFile, DownloadListener listener, ResponseBody responseBody) throws Exception {
        long length = responseBody.contentLength();
        try (BufferedInputStream bis = new BufferedInputStream(responseBody.byteStream());
             BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(outFile));
        ) {
            byte[] bytes = new byte[8 * 1024];
            int readSize;
            long totalSize = 0;
            while ((readSize = bis.read(bytes)) != -1) {
                bos.write(bytes, 0, readSize);
                totalSize += readSize;
                if (length > 0) {
                    listener.onDownloading((int) (totalSize * 1.0f / length * 100));
                }
            }
        }
    }

    /**
     * The whole body is written inside doOnNext, before the observer's onNext. A write failure
     * therefore ends in onError, and onComplete runs only after the temp file is fully written.
     */
    public void downloadFile(String downloadUrl, File outputFile, File outTmpFile, DownloadListener listener) {


        ensureParentDir(outputFile);

        Retrofit retrofit = RetrofitUtil.getFallbackRetrofit();
        retrofit.create(DownloadApiStores.class)
                .downloadFile(downloadUrl)
                .doOnNext(responseBody -> {
                    writeResponseToFile(outTmpFile, listener, responseBody);
                })
                .compose(RxLifecycleUtils.ioToMainObservable())
                .subscribe(new DebounceObserver<ResponseBody>() {
                    @Override
                    public void onNext(@NonNull ResponseBody responseBody) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        listener.onDownloadFailed();
                    }

                    @Override
                    public void onComplete() {
                        // The final file appears only after a full write, which is what the
                        // cached-file check in UpdateService relies on.
                        outTmpFile.renameTo(outputFile);
                        listener.onDownloadSuccess(outputFile);
                    }

                });
    }

    /**
     * One of onDownloadSuccess or onDownloadFailed is called per downloadFile, from the observer's
     * onComplete or onError; onDownloading may be called many times before that.
     */
    public interface DownloadListener {
        void onDownloading(int progress);

        void onDownloadSuccess(File outputFile);

        void onDownloadFailed();
    }
}
