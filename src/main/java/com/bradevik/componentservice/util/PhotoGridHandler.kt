/*
 * Photo grid handler whose handleBigPhoto opens the common photo viewer with all photo URIs in the
 * grid, starting at the chosen one.
 */
package com.bradevik.componentservice.util

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.elvalio.baseui.entity.PhotoEntity
import com.elvalio.baseui.widget.PhotoGridView
import com.bradevik.basic.router.Router

open class PhotoGridHandler(activity: FragmentActivity, private val photoAdapter: PhotoGridView.PhotoAdapter) : PhotoGridView.SimpleOperatorHandler(activity, photoAdapter) {

    override fun handleBigPhoto(position: Int) {
        var photoPos = 0
        // index of the last added photo within imgList
        var imgIndex = -1
        val photoList = photoAdapter.currentList
        val imgList = ArrayList<Uri>()
        // Entries that are not PhotoEntity, or that have no imageUri, are skipped, so adapter
        // positions and viewer indexes differ. For example, [photo a, other item, photo c] with
        // position 2 gives [a, c] and photoPos 1. A position on a skipped entry leaves photoPos at
        // 0.
        photoList.forEachIndexed { index, any ->
            if (any is PhotoEntity) {
                any.imageUri?.let {
                    imgList.add(it)
                    imgIndex++
                    if (index == position) {
                        photoPos = imgIndex
                    }
                }
            }
        }
        val b = Bundle()
        b.putParcelableArrayList("photos", imgList)
        b.putInt("currentIndex", photoPos)
        Router.getInstance().navigateWithBundle("/common/photo", b)
    }

    override fun handleUploadPhoto(position: Int) {
    }

}
