/*
 * Models the promotion home page response that Gson builds from JSON, with each property bound to
 * a snake_case key through @SerializedName. The top-level class holds a question section, a
 * plan-info section, a title logo string and a list of package groups, and each group holds its
 * own packages. Every nested class except PackageType is Parcelable through @Parcelize, so those
 * can go into a Bundle or Intent on their own, while a whole group cannot.
 */
package com.bradevik.promotion.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 推广首页响应类
 */
data class NewPromotionMainResp(
    @SerializedName("extension_package_question")
    val extensionPackageQuestion: ExtensionPackageQuestion,
    @SerializedName("extension_plan_info")
    val extensionPlanInfo: ExtensionPlanInfo,
    @SerializedName("package_title_logo")
    val packageTitleLogo: String?,
    @SerializedName("package_type_list")
    val packageTypeList: List<PackageType>
) {
    @Parcelize
    data class Package(
        @SerializedName("package_content")
        val packageContent: String?,
        @SerializedName("package_discount")
        val packageDiscount: String?,
        @SerializedName("package_discount_logo")
        val packageDiscountLogo: String?,
        @SerializedName("package_discount_price_end")
        val packageDiscountPriceEnd: String?, // 折扣结束金额
        @SerializedName("package_discount_price_start")
        val packageDiscountPriceStart: String?, // 折扣开始金额
        @SerializedName("package_id")
        val packageId: String?,
        @SerializedName("package_price_end")
        val packagePriceEnd: String?, // 套餐结束金额
        @SerializedName("package_price_start")
        val packagePriceStart: String?, // 套餐开始金额
        @SerializedName("package_title")
        val packageTitle: String?
    ):Parcelable

    /**
     * Groups packages under two title strings, and packageIsDiscount stays a raw string rather
     * than a Boolean. The group is not Parcelable, so pass its packageList items instead of the
     * group itself.
     */
    data class PackageType(
        @SerializedName("package_is_discount")
        val packageIsDiscount: String?,
        @SerializedName("package_list")
        val packageList: List<Package>,
        @SerializedName("package_type_title1")
        val packageTypeTitle1: String?,
        @SerializedName("package_type_title2")
        val packageTypeTitle2: String?
    )

    /**
     * Question section: a title and message, plus a clause title with its list of clause strings.
     */
    @Parcelize
    data class ExtensionPackageQuestion(
        @SerializedName("clause_list")
        val clauseList: List<String>,
        @SerializedName("clause_title")
        val clauseTitle: String?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("title")
        val title: String?
    ):Parcelable

    /**
     * Plan-info section with its own title and message, plus two titled string lists: backList
     * under backTitle and instanceList under instanceTitle.
     */
    @Parcelize
    data class ExtensionPlanInfo(
        @SerializedName("back_list")
        val backList: List<String>,
        @SerializedName("back_title")
        val backTitle: String?,
        @SerializedName("instance_list")
        val instanceList: List<String>,
        @SerializedName("instance_title")
        val instanceTitle: String?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("title")
        val title: String?
    ):Parcelable


}
