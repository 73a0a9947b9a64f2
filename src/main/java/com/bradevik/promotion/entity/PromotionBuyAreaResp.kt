/*
 * Gson-mapped response for buying trading areas in a city. The filter lists nest areas over their
 * trading areas. tradingAreaList holds the purchasable entries, each with a buy status and text
 * fields.
 */
package com.bradevik.promotion.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PromotionBuyAreaResp {

    @SerializedName("city_name")
    var cityName: String? = null

    @SerializedName("coin_num")
    var coinNum: String? = null

    @SerializedName("filter_area_list")
    var filterAreaList: List<FilterAreaListResp>? = null

    /**
     * Stays 0 when the key is absent from the JSON.
     */
    @SerializedName("trading_area_count")
    var tradingAreaCount = 0

    @SerializedName("trading_area_list")
    var tradingAreaList: List<TradingAreaListResp>? = null

    class FilterAreaListResp {

        @SerializedName("area_id")
        var areaId: String? = null

        @SerializedName("area_name")
        var areaName: String? = null

        @SerializedName("filter_trading_area_list")
        var filterTradingAreaList: List<FilterTradingAreaListResp>? = null

        /**
         * Returns the area name, or an empty string when it is null, so anything that renders the
         * object through toString shows its name.
         */
        override fun toString(): String {
            return areaName ?: ""
        }
    }

    class FilterTradingAreaListResp {

        @SerializedName("trading_area_id")
        var tradingAreaId: String? = null

        @SerializedName("trading_area_name")
        var tradingAreaName: String? = null
    }

    class TradingAreaListResp {

        /**
         * Expose only takes effect when Gson is built with excludeFieldsWithoutExposeAnnotation.
         * There it keeps buyDays out of both serialization and deserialization, so the value is
         * set only on the client and starts at 0.
         */
        @Expose(deserialize = false, serialize = false)
        var buyDays: Int = 0

        /**
         * Integer status code that defaults to 0 when the key is missing.
         */
        @SerializedName("buy_status")
        var buyStatus: Int = 0

        @SerializedName("cannot_buy_reason")
        var cannotBuyReason: String? = null

        @SerializedName("remark")
        var remark: String? = null

        @SerializedName("rent_num_text")
        var rentNumText: String? = null

        @SerializedName("trading_area_id")
        var tradingAreaId: String? = null

        @SerializedName("trading_area_name")
        var tradingAreaName: String? = null

    }

}
