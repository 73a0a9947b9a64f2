/*
 * Holds six nullable strings; two share their names with the fields of FavoriteHouseList.
 */
package com.bradevik.landlord.entity.resp

class HouseReservationEditResp {

    var favorite_house_desc: String? = null

    var memo: String? = null

    var renter_mobile: String? = null

    var renter_name: String? = null

    var wechat_id: String? = null

    var favorite_virtual_house_id: String? = null


}
