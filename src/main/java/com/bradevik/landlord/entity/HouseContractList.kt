/*
 * Wraps an optional list of house contracts. Each contract has a required id and optional tenant,
 * signer, date, rent and status fields, all kept as strings.
 */
package com.bradevik.landlord.entity

class HouseContractList(val list: List<Item>?) {

    class Item(
        val contract_id: String,
        val user_name: String?,
        val user_mobile: String?,
        val can_call_mobile: String?,
        val sign_user_name: String?,
        val sign_user_mobile: String?,
        val contract_date_desc: String?,
        val month_rent: String?,
        val contract_status: String?,
        val contract_status_desc: String?
    )

}
