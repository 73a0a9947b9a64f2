/*
 * Gathers OSS async tasks so that a single cancelAll call sets isCancel, forwards the cancel to
 * secondTask, and then cancels every stored task.
 */
package uploader.oss

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.elvalio.uploader.UploaderRequest
import java.util.LinkedList

class TaskCanceller : UploaderRequest {
    private val tasks: LinkedList<OSSAsyncTask<*>> = LinkedList<OSSAsyncTask<*>>()

    @Volatile
    var isCancel = false
    var secondTask: UploaderRequest? = null

    fun addTask(task: OSSAsyncTask<*>) {
        tasks.add(task)
    }

    override fun cancelAll() {
        isCancel = true
        secondTask?.cancelAll()
        for (task in tasks) {
            // Tasks that are already cancelled or completed are skipped. The list itself is never
            // cleared.
            if (!task.isCanceled && !task.isCompleted) {
                task.cancel()
            }
        }
    }
}
