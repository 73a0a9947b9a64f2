/*
 * These are the extra keys shared by Album and the picker result, plus the listener fragment's
 * tag.
 */
package com.elvalio.baseui.album

const val FILTERS = "filters"
const val MAX_SIZE = "max_size"
const val CHOOSE_TYPE = "choose_type"

const val SELECTED = "selected"
const val USE_ORIGINAL_PHOTO = "use_original_photo"

val FRAGMENT_TAG = "AlbumListenerFragment"
