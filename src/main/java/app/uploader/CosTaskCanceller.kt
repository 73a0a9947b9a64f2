/*
 * Collects the COS upload tasks of one request, so that cancelAll stops them together and sets the
 * flag isCancelled reports.
 */
package app.uploader

import com.elvalio.uploader.UploaderRequest
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The COS uploads of one request, cancelled together.
 */
class CosTaskCanceller : UploaderRequest {
    private val tasks = CopyOnWriteArrayList<COSXMLUploadTask>()

    /**
     * Volatile, so a cancel made on one thread is seen by uploads checking isCancelled on another.
     */
    @Volatile
    private var cancelled = false

    fun addTask(task: COSXMLUploadTask) {
        tasks.add(task)
    }

    fun isCancelled(): Boolean = cancelled

    override fun cancelAll() {
        cancelled = true
        tasks.forEach { it.cancel() }
    }
}
