/*
 * A list header item of type 4, like HousePhotoTitleVO (type 2), with an added editable flag that
 * defaults to true.
 */
package com.bradevik.house.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class HousePhotoFirstTitleVO : MultiItemEntity {

    var housePhotoLocationString: String? = null
    var housePhotoLocation: Int? = null
    var hasSetPublicOrPrivateUse: Boolean = false//是否已批量设置过私有化
    var editable = true

    override fun getItemType(): Int {
        return 4
    }
}
