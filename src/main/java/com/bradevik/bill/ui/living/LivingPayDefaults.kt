/*
 * Holds one private integer default flag, set to 1, visible only inside this object.
 */
package com.bradevik.bill.ui.living

/**
 * 生活缴费相关默认值
 */
object LivingPayDefaults {
    private const val DEFAULT_FLAG: Int = 1
}
