/*
 * Sets the activity's presenterView to a new UploadContractPhotoViewImpl that takes the activity
 * as both arguments.
 */
package com.bradevik.landlord.contract.contractphoto

object ContractPhotoViewInjector {
    fun attachViewImpl(activity: UploadContractPhotoActivity) {
        activity.presenterView = UploadContractPhotoViewImpl(activity, activity)
    }
}
