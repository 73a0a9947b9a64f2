/*
 * A list item with no data that only reports item type 5.
 */
package com.bradevik.house.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class HousePhotoFooterVO : MultiItemEntity {

    override fun getItemType(): Int {
        return 5
    }
}
