/*
 * One lease-loan message, with its amounts, times, tenant name and room detail all kept as
 * non-null strings.
 */
package com.bradevik.landlord.entity

data class Info(
    val create_time: String,
    // 放款总额
    val credit_amount: String,
    val credit_time: String,
    // 扣款金额
    val deduct_amount: String,
    // 扣款时间
    val deduct_time: String,
    val message_id: String,
    // 房客名字
    val rent_user_name: String,
    val room_detail: String
)
