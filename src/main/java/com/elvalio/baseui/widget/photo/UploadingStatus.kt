/*
 * A photo item status that lays a full-size progress view over the container while attached.
 * Progress is read and written directly on that view.
 */
package com.elvalio.baseui.widget.photo

import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * @className UploadingStatus
 */
class UploadingStatus(container: PhotoItemView) : PhotoItemStatus(container) {

    private val uploadProgressView: PhotoItemProgressView by lazy {
        PhotoItemProgressView(context).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun attachToContainer() {
        container.addView(uploadProgressView)
    }

    override fun detachFromContainer() {
        container.removeView(uploadProgressView)
    }

    /**
     * Reading the progress creates the progress view even if the status was never attached.
     */
    fun getProgress() = uploadProgressView.progress

    fun setProgress(value: Int) {
        // Writes only on a real change, so repeated values do not trigger the view's setter.
        if (value != uploadProgressView.progress) {
            uploadProgressView.progress = value
        }
    }
}
