/*
 * Adapts the COS byte callback into one that also passes a 0 to 1 fraction, which subclasses
 * receive.
 */
package app.uploader

import com.tencent.cos.xml.listener.CosXmlProgressListener

/**
 * Turns COS byte counts into a fraction.
 */
abstract class CosProgressListener : CosXmlProgressListener {
    override fun onProgress(complete: Long, target: Long) {
        // A zero total reads as 0; otherwise 512 of 2048 bytes gives 0.25.
        onProgress(if (target > 0) complete.toFloat() / target else 0f, complete, target)
    }

    abstract fun onProgress(progress: Float, currentSize: Long, totalSize: Long)
}
