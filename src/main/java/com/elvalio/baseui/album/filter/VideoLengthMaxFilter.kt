/*
 * Keeps every album file whose mediaType is 1, and any other file only if its duration is at most
 * maxVideoLength.
 */
package com.elvalio.baseui.album.filter

import com.elvalio.baseui.entity.AlbumFile
import kotlinx.parcelize.Parcelize

@Parcelize
class VideoLengthMaxFilter(val maxVideoLength: Int) : AlbumFileFilter {
    override fun filter(albumFile: AlbumFile): Boolean {
        return if (albumFile.mediaType == 1) {
            true
        } else albumFile.duration <= maxVideoLength
    }
}
