package app.loading

import com.bradevik.basic.ui.component.BaseDialogFragment

/**
 * Dialog条目
 */
class DialogEntry(val dialog: BaseDialogFragment, val tag: String?, val priority: Int, val order: Int) {

    /**
     * 构造函数
     *
     * @param dialog   Dialog
     * @param priority 优先级
     * @param order    入队顺序
     */
    constructor(dialog: BaseDialogFragment, priority: Int, order: Int) : this(dialog, null, priority, order)
}
