/*
 * Holds two private integer mode constants, visible only inside this object.
 */
package com.bradevik.bill.ui.living

/**
 * 生活缴费相关常量
 */
object LivingPayConstants {
    private const val MODE_NONE = 0
    private const val MODE_SINGLE = 1
}
