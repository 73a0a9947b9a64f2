package com.elvalio.baseui.entity

/**
 * Told which photos were added to a photo grid.
 */
fun interface PhotoSelectCallback {
    fun onPhotosAdded(photos: List<PhotoEntity>)
}
