package com.elvalio.baseui.widget.photo

import android.content.Context

/**
 * A state of a photo item, which shows itself by adding views to the item.
 */
abstract class PhotoItemStatus(protected val container: PhotoItemView) {

    protected val context: Context
        get() = container.context

    abstract fun attachToContainer()

    abstract fun detachFromContainer()
}
