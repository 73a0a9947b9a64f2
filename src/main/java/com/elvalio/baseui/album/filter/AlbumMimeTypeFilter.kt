package com.elvalio.baseui.album.filter

import com.elvalio.baseui.entity.AlbumFile
import kotlinx.parcelize.Parcelize

/**
 * Keeps the files whose mime type is among the included ones (any, when none are given) and not
 * among the excluded ones.
 */
@Parcelize
class AlbumMimeTypeFilter(
    private val includes: ArrayList<String>?,
    private val excludes: ArrayList<String>?,
) : AlbumFileFilter {
    override fun filter(file: AlbumFile): Boolean {
        val mimeType = file.mimeType
        if (!includes.isNullOrEmpty() && !includes.contains(mimeType)) return false
        return excludes.isNullOrEmpty() || !excludes.contains(mimeType)
    }
}
