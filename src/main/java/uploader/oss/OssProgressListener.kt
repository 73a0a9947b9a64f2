/*
 * Turns OSS byte counts into a fraction of the total and passes it on, with the raw counts, to the
 * subclass.
 */
package uploader.oss

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback

/**
 * Turns OSS byte counts into a fraction.
 */
abstract class OssProgressListener<T> : OSSProgressCallback<T> {
    override fun onProgress(request: T, currentSize: Long, totalSize: Long) {
        // A zero or negative total gives 0 instead of being divided by; for example, 512 of 2048
        // gives 0.25.
        onProgress(if (totalSize > 0) currentSize.toFloat() / totalSize else 0f, currentSize, totalSize)
    }

    abstract fun onProgress(progress: Float, currentSize: Long, totalSize: Long)
}
