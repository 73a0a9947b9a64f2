package app.loading

import androidx.fragment.app.FragmentManager
import com.bradevik.basic.ui.component.BaseDialogFragment
import com.bradevik.basic.ui.component.OnDismissListener
import java.util.PriorityQueue

/**
 * Dialog队列，用于管理Activity中的多个Dialog
 *
 *
 * 当多个Dialog需要在同一个Activity中依次显示时，可以使用Dialog队列.
 * 队列中的Dialog会按照加入队列的顺序依次显示，可以设置优先级进行排序.
 */
class DialogQueue(private val fragmentManager: FragmentManager) {
    /**
     * A smaller value sorts first, so PRIORITY_URGENT (0) comes before PRIORITY_LOW (3). Equal
     * priorities fall back to insertion order.
     */
    private val queue: PriorityQueue<DialogEntry> = PriorityQueue<DialogEntry>(Comparator { first: DialogEntry, second: DialogEntry ->
        val result = first.priority.compareTo(second.priority)
        if (result == 0) { // 优先级相同，FIFO
            return@Comparator first.order.compareTo(second.order)
        }
        result
    })
    /**
     * Grows on every add, giving equal-priority entries FIFO order.
     */
    private var insertionSeq = 0

    /**
     * 是否有Dialog正在显示
     */
    private var showing = false

    /**
     * 获取下一个要显示的Dialog
     *
     * @return 下一个DialogEntry，如果队列为空则返回null
     */
    fun pollNext(): DialogEntry? {
        if (queue.isEmpty()) {
            return null
        }
        return queue.poll()
    }

    /**
     * 入队一个Dialog，添加到队列尾部
     *
     * @param dialog 要显示的Dialog
     */
    fun enqueue(dialog: BaseDialogFragment) {
        // Only queues the dialog. Nothing is displayed until showNext runs.
        enqueueWithPriority(dialog, PRIORITY_NORMAL)
    }

    /**
     * 入队一个带优先级的Dialog
     *
     * @param dialog   要显示的Dialog
     * @param priority 优先级
     * @see .PRIORITY_URGENT
     * @see .PRIORITY_HIGH
     * @see .PRIORITY_NORMAL
     * @see .PRIORITY_LOW
     */
    fun enqueueWithPriority(dialog: BaseDialogFragment, priority: Int) {
        addToQueue(dialog, null, priority)
    }

    /**
     * 添加Dialog到队列
     *
     * @param dialog   要显示的Dialog
     * @param tag      Dialog的标签
     * @param priority 优先级
     */
    fun addToQueue(dialog: BaseDialogFragment, tag: String?, priority: Int) {
        // Every queued dialog gets a dismiss listener, so any dismissal clears showing and pulls
        // the next entry.
        queue.add(DialogEntry(dialog, tag, priority, insertionSeq++))

        // 监听关闭，显示下一个Dialog
        dialog.addOnDismissListener(object : OnDismissListener {
            override fun onDismiss(dialog: BaseDialogFragment) {
                showing = false
                showNext()
            }
        })
    }


    /**
     * 显示一个Dialog
     *
     * @param dialog 要显示的Dialog
     */

    fun show(dialog: BaseDialogFragment) {
        showWithPriority(dialog, PRIORITY_NORMAL)
    }

    /**
     * 显示一个带优先级的Dialog
     *
     * @param dialog   要显示的Dialog
     * @param priority 优先级
     * @see .PRIORITY_URGENT
     * @see .PRIORITY_HIGH
     * @see .PRIORITY_NORMAL
     * @see .PRIORITY_LOW
     */
    fun showWithPriority(dialog: BaseDialogFragment, priority: Int) {
        showWithTag(dialog, null, priority)
    }

    /**
     * 显示一个带标签和优先级的Dialog
     *
     * @param dialog   要显示的Dialog
     * @param tag      Dialog的标签
     * @param priority 优先级
     * @see .PRIORITY_URGENT
     * @see .PRIORITY_HIGH
     * @see .PRIORITY_NORMAL
     * @see .PRIORITY_LOW
     */
    fun showWithTag(dialog: BaseDialogFragment, tag: String?, priority: Int) {
        addToQueue(dialog, tag, priority)
        showNext()
    }

    /**
     * @return 关联的FragmentManager
     */
    fun getFragmentManager(): FragmentManager = fragmentManager

    /**
     * 显示下一个Dialog
     */
    fun showNext() {
        // Only one dialog is shown at a time. The dismiss listener clears this flag.
        if (showing) {
            // 已经在显示中
            return
        }
        val next = pollNext()
            ?: // 队列为空
            return
        // Untagged dialogs of the same class end up with the same tag.
        val tag = next.tag ?: next.dialog.javaClass.simpleName
        try {
            next.dialog.show(fragmentManager, tag)
            showing = true
        } catch (e: Exception) {
            e.printStackTrace()
            showing = false
        }
    }

    /**
     * Lower number means higher priority; see the comparator.
     */
    companion object {
        /**
         * 紧急优先级
         */
        const val PRIORITY_URGENT: Int = 0

        /**
         * 高优先级
         */
        const val PRIORITY_HIGH: Int = 1

        /**
         * 普通优先级
         */
        const val PRIORITY_NORMAL: Int = 2

        /**
         * 低优先级
         */
        const val PRIORITY_LOW: Int = 3
    }
}
