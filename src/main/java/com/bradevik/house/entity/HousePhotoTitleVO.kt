/*
 * A list header item of type 2 holding an area label, its numeric area and a public/private flag
 * that defaults to false.
 */
package com.bradevik.house.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class HousePhotoTitleVO : MultiItemEntity {

    var housePhotoLocationString: String? = null
    var housePhotoLocation: Int? = null
    var hasSetPublicOrPrivateUse: Boolean = false

    override fun getItemType(): Int {
        return 2
    }
}
