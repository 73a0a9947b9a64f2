/*
 * Downloads a URL asynchronously with one shared OkHttpClient and writes the body to a .tmp file
 * in the target directory, renaming it to the final name once the stream ends. The listener is
 * called on OkHttp's callback thread: onDownloading with a percentage after each chunk, then
 * onDownloadSuccess. onDownloadFailed is called for network errors, non-2xx responses and
 * exceptions while writing. The file name is the caller's, or the text after the URL's last slash
 * when that name is empty.
 */
package com.bradevik.basic.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    private static DownloadUtil instance;
    private final OkHttpClient client;
    private DownloadUtil() {
        client = new OkHttpClient();
    }

    public static DownloadUtil getInstance() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    @NonNull
    private String getFileName(String url) {
        // Example: a URL ending in /files/app.apk gives app.apk; a URL ending in a slash gives an
        // empty name, and any query string stays part of the name.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    @NonNull
    private String getTempFileName(String url) {
        return url.substring(url.lastIndexOf("/") + 1)+".tmp";
    }

    /**
     * Returns the absolute path used as the parent of both the temp file and the final file.
     */
    private String ensureDirectory(String dirPath) throws IOException {
        File file = new File(dirPath);
        if (!file.mkdirs()) {
            file.createNewFile();
        }
        return file.getAbsolutePath();
    }

    /**
     * @param url                下载连接
     * @param destFileDir        下载的文件储存目录
     * @param fileName           保存文件名,为空的时候默认为链接最后的名字
     * @param listener           下载监听
     */
    public void download(final String url, final String destFileDir, @Nullable String fileName, final OnDownloadListener listener) {
        // A malformed URL makes the request builder throw here on the caller's thread, before any
        // listener call.
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // Returns before any file is created; the finally block still closes the body
                    // stream.
                    if (!response.isSuccessful()) {
                        listener.onDownloadFailed();
                        return;
                    }
                    // Runs inside the try block. An IOException here calls onDownloadFailed.
                    String savePath = ensureDirectory(destFileDir);
                    long total = response.body().contentLength();
                    // The temp name adds .tmp to the same base name that the final file will use.
                    File fileTemp = new File(savePath, TextUtils.isEmpty(fileName)?getTempFileName(url):String.format("%s.tmp", fileName));
                    fos = new FileOutputStream(fileTemp);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Example: 512 of 2048 bytes gives 0.25 * 100 = 25.
                        int progress = (int) (sum * 1.0f / total * 100);
                        listener.onDownloading(progress);
                    }
                    fos.flush();
                    File file = new File(savePath, TextUtils.isEmpty(fileName)?getFileName(url):fileName);
                    fileTemp.renameTo(file);
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    listener.onDownloadFailed();
                } finally {
                    // Each close has its own try, so an exception while closing the input still
                    // lets the output stream close.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}
