/*
 * Wraps a nullable list of FavoriteHouseList entries, so callers must handle null.
 */
package com.bradevik.landlord.entity.resp

class FavoriteHouseResp {

    var list: List<FavoriteHouseList>? = null
}
