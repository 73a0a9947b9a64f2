/*
 * Pairs any data value with a fixed item type, so multi-type adapters can choose a layout per row.
 */
package com.bradevik.promotion.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class MultiItemEntityWrapper<T>(private val type: Int, val data: T) : MultiItemEntity {
    override fun getItemType(): Int = type
}
