/*
 * Uploads a local file through FileUploader from a single shared instance, retrying on failure and
 * reporting to an optional listener. uploadFile starts uploadWithRetry at attempt 0, and each
 * failure calls uploadWithRetry again with the count raised by one until it reaches maxRetry. For
 * example, maxRetry 2 allows up to three uploads in all. Progress fractions are scaled to whole
 * percentages before they reach the listener, and ThrottledUploadListener can thin them out
 * further. The caller's errorMessage string is echoed unchanged into the success and progress
 * callbacks.
 */
package com.bradevik.basic.oss;

import com.elvalio.uploader.FileUploader;
import com.elvalio.uploader.UploadFileBean;
import com.elvalio.uploader.UploaderResultListener;
import com.elvalio.uploader.exception.ClientException;
import com.elvalio.uploader.exception.ServiceException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public class OssUploadFileManager {

    /**
     * requestId receives the uploaded bean's name, and errorMessage is the caller's own string
     * passed back as given, not a description of a failure.
     */
    public interface OnUploadFileListener {
        void onUploadSuccess(String requestId, String errorMessage, String filePath);

        void onUploadProgress(String requestId, String errorMessage, String filePath, int progress);

        void onReUploadFailed(String message);
    }

    /**
     * The instance is created when this holder class is first initialized, which happens on the
     * first get() call, so the JVM's class initialization builds it lazily and only once.
     */
    public static class InstanceHolder {
        private final static OssUploadFileManager instance = new OssUploadFileManager();

        private InstanceHolder() {
        }

        public static OssUploadFileManager get() {
            return instance;
        }
    }

    public static OssUploadFileManager getInstance() {
        return InstanceHolder.get();
    }

    /**
     * imageUrl is a local file path that is wrapped in a File; retryCount counts the failures so
     * far. Each retry builds a new File and starts a new upload with fresh callbacks.
     */
    private void uploadWithRetry(String imageUrl, int retryCount, int maxRetry, OnUploadFileListener listener, String errorMessage) {
        File file = new File(imageUrl);
        FileUploader.upload(
                file,
                ((uploadFileBean, progress, currentSize, totalSize) -> {
                    notifyProgress(listener, errorMessage, imageUrl, uploadFileBean, progress, currentSize, totalSize);
                }),
                new UploaderResultListener() {
                    @Override
                    public void onSuccess(@NonNull UploadFileBean uploadFileBean, boolean allSuccess) {
                        if (null != listener) {
                            listener.onUploadSuccess(uploadFileBean.getName(), errorMessage, imageUrl);
                        }
                    }

                    @Override
                    public void onFail(@NonNull UploadFileBean bean, @Nullable ClientException clientException, @Nullable ServiceException serviceException) {
                        // The failure is reported only once no retries remain. If both exceptions
                        // are set, the listener gets two messages.
                        if (retryCount < maxRetry) {
                            // The retry starts at once with no delay and reuses the same listener
                            // and message.
                            uploadWithRetry(imageUrl, retryCount + 1, maxRetry, listener, errorMessage);
                            return;
                        }
                        if (clientException != null) {
                            if (listener != null) {
                                listener.onReUploadFailed("网络异常~");
                            }
                        }
                        if (serviceException != null) {
                            if (listener != null) {
                                listener.onReUploadFailed("服务器异常，请稍后再试~");
                            }
                        }
                    }
                }
        );
    }

    public void uploadFile(String file, int maxRetry, OnUploadFileListener l, String errorMsg) {
        uploadWithRetry(file, 0, maxRetry, l, errorMsg);
    }

    /**
     * progress is scaled by 100 and truncated by the int cast, so 0.456f becomes 45 and 0.999f
     * becomes 99. currentSize and totalSize are received but not used.
     */
    private static void notifyProgress(OnUploadFileListener listener, String errorMsg, String imageUrl, UploadFileBean uploadFileBean, float progress, long currentSize, long totalSize) {
        if (listener != null) {
            listener.onUploadProgress(uploadFileBean.getName(), errorMsg, imageUrl, (int) (progress * 100));
        }
    }

    /**
     * Private, so the holder's instance is the only one that can exist.
     */
    private OssUploadFileManager() {
    }

    /**
     * Base listener with empty callbacks. It forwards progress to onThrottledProgress only when
     * the value changed and more than 100 ms passed since the last forwarded value, or the value
     * reached 100.
     */
    public static class ThrottledUploadListener implements OnUploadFileListener {
        /**
         * -1 means nothing has been forwarded yet, so a first progress value of 0 still counts as
         * a change.
         */
        private int lastProgress = -1;
        private long lastNotifyTime = -1;

        @Override
        public void onUploadSuccess(String requestId, String errorMessage, String filePath) {

        }

        /**
         * Overriding this method bypasses the throttle; subclasses receive the filtered values
         * through onThrottledProgress instead.
         */
        @Deprecated
        @Override
        public void onUploadProgress(String requestId, String errorMessage, String filePath, int progress) {
            // Repeated values are rejected before the clock is read, so identical updates never
            // reset the timer.
            if (lastProgress != progress) {
                long currentTimeMillis = System.currentTimeMillis();
                // lastNotifyTime starts at -1, so the first change always passes. Values below 100
                // within 100 ms of the last one are dropped, not held for later.
                if (currentTimeMillis - lastNotifyTime > 100 || progress >= 100) {
                    // Example: 10 arrives at t and passes; 12 arrives at t+50 ms and is dropped,
                    // with lastProgress still 10; 100 arrives at t+60 ms and passes because it
                    // reached 100.
                    onThrottledProgress(requestId, errorMessage, filePath, progress);
                    lastProgress = progress;
                    lastNotifyTime = currentTimeMillis;
                }
            }
        }

        /**
         * Empty hook for subclasses, called only with values that passed the throttle.
         */
        public void onThrottledProgress(String requestId, String errorMessage, String filePath, int progress) {
        }

        @Override
        public void onReUploadFailed(String message) {
        }
    }
}
