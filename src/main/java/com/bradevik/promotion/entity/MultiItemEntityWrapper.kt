package com.bradevik.promotion.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * itemType selects the adapter view type; data is carried unchanged.
 */
class MultiItemEntityWrapper<T>(override val itemType: Int, val data: T) : MultiItemEntity
