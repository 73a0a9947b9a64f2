/*
 * Pairs a nullable item of any type with an integer type tag that defaults to 0.
 */
package com.elvalio.baseui.entity

data class ItemWithType<T>(val item: T?, val itemType: Int = 0)
