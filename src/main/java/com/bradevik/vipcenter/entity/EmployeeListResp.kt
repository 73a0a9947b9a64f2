package com.bradevik.vipcenter.entity

/**
 * Every field is nullable, so a response may leave out any of them.
 */
class EmployeeListResp(
    val notice_str: String?,
    val list: List<Item>?
) {

    class Item(
        val name: String?,
        val mobile: String?,
        val role_name: String?
    )
}
