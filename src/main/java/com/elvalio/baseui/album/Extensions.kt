/*
 * These suspend helpers act on MediaStore images by display name, on the IO dispatcher. Each uses
 * the external images URI only when the flag is true and external storage is mounted, and the
 * internal URI otherwise. One deletes the rows whose DISPLAY_NAME equals the receiver string. The
 * other inserts a new row with that name through PrivacyProxyResolver and returns the resulting
 * Uri.
 */
package com.elvalio.baseui.album

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.yl.lib.privacy_proxy.PrivacyProxyResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun String.deletePhotoWithThisName(context: Context, useExternalStorage: Boolean = true) {
    withContext(Dispatchers.IO) {
        val externalStorage = Environment.getExternalStorageState()
        if (useExternalStorage && externalStorage == Environment.MEDIA_MOUNTED) {
            // The name is passed as a selection argument rather than joined into the clause. Every
            // matching row is removed, and the deleted count is discarded.
            context.contentResolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DISPLAY_NAME + "=?", arrayOf(this@deletePhotoWithThisName))
        } else {
            context.contentResolver.delete(MediaStore.Images.Media.INTERNAL_CONTENT_URI, MediaStore.Images.Media.DISPLAY_NAME + "=?", arrayOf(this@deletePhotoWithThisName))
        }
    }
}

suspend fun String.photoNameToUri(context: Context, useExternalStorage: Boolean = true): Uri? {
    return withContext(Dispatchers.IO) {
        // Only DISPLAY_NAME is set, so other columns are left to the provider.
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, this@photoNameToUri)
        }

        val externalStorage = Environment.getExternalStorageState()
        if (useExternalStorage && externalStorage == Environment.MEDIA_MOUNTED) {
            PrivacyProxyResolver.Proxy.insert(context.contentResolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } else {
            PrivacyProxyResolver.Proxy.insert(context.contentResolver, MediaStore.Images.Media.INTERNAL_CONTENT_URI, values)
        }
    }
}
