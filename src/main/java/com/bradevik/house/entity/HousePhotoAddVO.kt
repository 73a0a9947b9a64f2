/*
 * A list item with no data whose only role is to report item type 3.
 */
package com.bradevik.house.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class HousePhotoAddVO : MultiItemEntity {

    override fun getItemType(): Int {
        return 3
    }
}
