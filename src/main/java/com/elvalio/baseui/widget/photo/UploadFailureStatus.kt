/*
 * A photo item status that covers the whole container with a failure view while attached and
 * removes it on detach. The view is built on first attach and reused afterwards.
 */
package com.elvalio.baseui.widget.photo

import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * @className UploadFailureStatus
 */
class UploadFailureStatus(container: PhotoItemView) : PhotoItemStatus(container) {

    private val failureView: PhotoItemUploadFailureView by lazy {
        PhotoItemUploadFailureView(context).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun attachToContainer() {
        container.addView(failureView)
    }

    override fun detachFromContainer() {
        container.removeView(failureView)
    }
}
