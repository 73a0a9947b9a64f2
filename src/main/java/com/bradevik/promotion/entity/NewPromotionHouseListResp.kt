/*
 * Describes a JSON response that Gson reads into nested, read-only Kotlin data classes. The top
 * level holds an optional plan-info block, a House list, a Subdistrice list, a balance and text
 * fields. Each House nests Rooms, and each Room nests SpeedPackages. Every field is nullable, and
 * even counts, prices and flags are Strings, so callers must handle null and parse numbers
 * themselves.
 */
package com.bradevik.promotion.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson matches each property by its SerializedName string rather than the Kotlin name, so
 * "banlance" fills balance. Renaming a property is harmless, but the annotation strings must match
 * the server keys exactly as written.
 */
data class NewPromotionHouseListResp(
    @SerializedName("extension_plan_info") val extensionPlanInfo: ExtensionPlanInfo?,
    @SerializedName("house_list") val houseList: List<House>?,
    @SerializedName("message") val message: String?,
    @SerializedName("subdistrice_list") val subdistriceList: List<Subdistrice>?,
    @SerializedName("title") val title: String?,
    @SerializedName("banlance") val balance: String?
) {
    /**
     * Holds two titled string lists, a back list and an instance list, plus its own message and
     * title, separate from the top-level ones.
     */
    data class ExtensionPlanInfo(
        @SerializedName("back_list") val backList: List<String>?,
        @SerializedName("back_title") val backTitle: String?,
        @SerializedName("instance_list") val instanceList: List<String>?,
        @SerializedName("instance_title") val instanceTitle: String?,
        @SerializedName("message") val message: String?,
        @SerializedName("title") val title: String?
    )

    /**
     * Shares its five location keys with Subdistrice and adds roomList. Nothing here checks
     * roomCount against the size of roomList.
     */
    data class House(
        @SerializedName("area_id") val areaId: String?,
        @SerializedName("room_count") val roomCount: String?,
        @SerializedName("room_list") val roomList: List<Room>?,
        @SerializedName("subdistrict_id") val subdistrictId: String?,
        @SerializedName("subdistrict_name") val subdistrictName: String?,
        @SerializedName("substrict_address") val substrictAddress: String?
    )

    /**
     * isUsingPackage is a String, so checks on it must compare text, not booleans.
     */
    data class Room(
        @SerializedName("extension_msg") val extensionMsg: String?,
        @SerializedName("extension_type") val extensionType: String?,
        @SerializedName("id") val id: String?,
        @SerializedName("month_rent") val monthRent: String?,
        @SerializedName("room_detail") val roomDetail: String?,
        @SerializedName("room_name") val roomName: String?,
        @SerializedName("room_name_alias") val roomNameAlias: String?,
        @SerializedName("vacancy_time") val vacancyTime: String?,
        @SerializedName("vacant_day") val vacantDay: String?,
        @SerializedName("package_list") val packageList: List<SpeedPackage>?,
        @SerializedName("package_price") val packagePrice: String?,
        @SerializedName("package_using_msg") val packageUsingMsg: String?,
        @SerializedName("is_using_package") val isUsingPackage: String?,
        @SerializedName("hire_way") val hireWay: String?
    )

    data class Subdistrice(
        @SerializedName("area_id") val areaId: String?,
        @SerializedName("room_count") val roomCount: String?,
        @SerializedName("subdistrict_id") val subdistrictId: String?,
        @SerializedName("subdistrict_name") val subdistrictName: String?,
        @SerializedName("substrict_address") val substrictAddress: String?
    )

    /**
     * Each package carries its own packagePrice string, distinct from the packagePrice field on
     * Room.
     */
    data class SpeedPackage(
        @SerializedName("package_id") val packageId: String?,
        @SerializedName("package_title") val packageTitle: String?,
        @SerializedName("package_price") val packagePrice: String?,
        @SerializedName("package_type") val packageType: String?
    )
}
