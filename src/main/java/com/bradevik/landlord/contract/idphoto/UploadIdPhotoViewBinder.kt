/*
 * Gives the activity a new UploadIdPhotoViewImpl built with the activity as both arguments.
 */
package com.bradevik.landlord.contract.idphoto

object UploadIdPhotoViewBinder {

    fun bindView(activity: UploadIdPhotoActivity) {
        activity.view = UploadIdPhotoViewImpl(activity, activity)
    }
}
