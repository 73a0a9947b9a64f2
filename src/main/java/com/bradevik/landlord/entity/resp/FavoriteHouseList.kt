/*
 * Holds one list entry: a description and an id, both nullable.
 */
package com.bradevik.landlord.entity.resp

class FavoriteHouseList {

    /**
     *房源描述
     */
    var favorite_house_desc: String? = null
    /**
     *房源ID
     */
    var favorite_virtual_house_id: String? = null
}
