/*
 * Ensures the upload type and credential are initialized, then uploads copies of the files through
 * OSS when the type is 0 and through COS otherwise, passing the result to request.complete.
 */
package com.elvalio.uploader

import kotlinx.coroutines.delay

internal suspend fun smartUploadTask(
    request: WifiStateReceiver,
    files: List<UploadFileBean>,
    progressListener: UploaderProgressListener,
    resultListener: UploaderResultListener,
    remoteFileNames: List<String>,
    folder: String,
) {
    // -1 means the type has not been set yet; any other value skips initialization entirely.
    if (FileUploader.instance.uploadType == -1) {
        // Wait for a concurrent initialization before deciding whether to initialize
        while (FileUploader.instance.isBusy) {
            // Polls every 100 ms while isBusy stays set.
            delay(100)
        }
        // Checked again, because the wait may have ended after another caller finished
        // initializing.
        if (FileUploader.instance.uploadType == -1) {
            FileUploader.instance.apply { isInitializing = true }
            FileUploader.instance.initUploadType()
            FileUploader.instance.apply { isInitializing = false }
        }
    }
    // A request that is already done gets no upload, even if initialization just ran.
    if (request.isDone()) return
    // The bucket and the files' addresses are read once the lines above have the credential.
    val bucket = FileUploader.instance.credential?.bucket ?: ""
    // Each file is copied with fullPath taken from urlOf its name, so the caller's list is left
    // untouched.
    val uploads = files.map { it.copy(fullPath = FileUploader.instance.urlOf(it.name)) }
    when (FileUploader.instance.uploadType) {
        0 -> request.complete(
            FileUploader.instance.uploadByOss(
                uploads,
                progressListener,
                resultListener,
                remoteFileNames,
                bucket,
                folder,
            )
        )

        else -> request.complete(
            FileUploader.instance.uploadByCos(
                uploads,
                progressListener,
                resultListener,
                remoteFileNames,
                bucket,
                folder,
            )
        )
    }
}
