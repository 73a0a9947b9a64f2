package com.bradevik.landlord.entity.resp

import com.google.gson.annotations.SerializedName

/**
 * 月付账单详情
 */
class MonthlyPaymentBillDetailResp {
    /**
     * 实体房名称
     */
    @SerializedName("land_name")
    var name: String? = null

    /**
     * 实体房地址
     */
    @SerializedName("address")
    var address: String? = null

    /**
     * 合同id
     */
    @SerializedName("compact_id")
    var compactId: String? = null

    /**
     * 账单id
     */
    @SerializedName("order_id")
    var orderId: String? = null

    /**
     * 账单最大金额
     */
    @SerializedName("bill_amount")
    var billAmount: String? = null

    /**
     * 每月租金
     */
    @SerializedName("month_rent")
    var monthlyRent: String? = null

    /**
     * 租期
     */
    @SerializedName("total_lease")
    var totalLease: String? = null

    /**
     * 预缴租期
     */
    @SerializedName("paid_month")
    var prepaidLease: String? = null

    /**
     * 是否到期支付
     */
    @SerializedName("pay_status")
    var isFinishPay: Int? = null

    /**
     * 垫付金额
     */
    @SerializedName("advance_amount")
    var currentMatAmount: String? = null

    /**
     * 提示信息
     */
    @SerializedName("list")
    var list: MutableList<ListResp>? = null

    /**
     * 逾期未处理标签
     */
    @SerializedName("is_overdue")
    var isOverdue: Int? = null

    /**
     * 逾期弹窗
     */
    @SerializedName("warning_content")
    var warningContent: String? = null

    /**
     * 是否签约
     */
    @SerializedName("is_need_sign_protocol")
    var isNeedSignProtocol: String? = null

    /**
     * 已选择的支付方式
     */
    @SerializedName("deduct_way_select")
    var deductWaySelect: String? = null

    /**
     * 查看详情
     */
    @SerializedName("lease_detail_list")
    var leaseDetailList: MutableList<LeaseDetailListResp>? = null

    /**
     * 是否可以选择支付方式
     */
    @SerializedName("tag")
    var tag: Int? = null

    /**
     * 合同类型
     */
    @SerializedName("protocol_type")
    var protocolType: String? = null

    /**
     * 租金支付方式类型
     */
    @SerializedName("rent_way")
    var rentWay: MutableList<RentWayResp>? = null

    /**
     * 租金支付方式
     */
    @SerializedName("deduct_way")
    var deductWay: MutableList<DeductWayResp>? = null

    /**
     * 房东违规处罚处置规则
     */
    @SerializedName("violation_dispose_rules_title")
    var violationDisposeRulesTitle: String? = null

    /**
     * 房东违规处罚处置规则
     */
    @SerializedName("violation_dispose_rules_url")
    var violationDisposeRulesUrl: String? = null


    /**
     * 还款或扣款方式详情
     */
    class DeductWayResp {

        /**
         * 还款或扣款方式
         */
        @SerializedName("deduct_way")
        var deductWayId: String? = null

        /**
         * 还款或扣款方式标题
         */
        @SerializedName("title")
        var title: String? = null

        /**
         * 还款或扣款方式描述
         */
        @SerializedName("describe")
        var describe: String? = null

        /**
         * 是否推荐
         */
        @SerializedName("is_recommend")
        var isRecommend: Int? = null

        /**
         * 是否选择：当前支付方式 1： 正常 0: 不可选择
         */
        @SerializedName("is_select")
        var isSelected: Int? = null
    }

    /**
     * 租金支付方式
     */
    class RentWayResp {

        /**
         * 租金支付方式
         */
        @SerializedName("is_financial")
        var rentWayId: String? = null

        /**
         * 租金支付方式标题
         */
        @SerializedName("title")
        var title: String? = null

        /**
         * 租金支付方式描述
         */
        @SerializedName("describe")
        var describe: String? = null

        /**
         * 是否推荐
         */
        @SerializedName("is_recommend")
        var isRecommend: Int? = null

        /**
         * 是否选择：当前支付方式
         */
        @SerializedName("is_select")
        var isSelected: Int? = null
    }

    /**
     * 查看详情
     */
    class LeaseDetailListResp {

        /**
         * 标题
         */
        @SerializedName("title")
        var title: String? = null

        /**
         * 内容
         */
        @SerializedName("content")
        var content: String? = null
    }

    /**
     * 提示语具体内容
     */
    class ListResp {
        /**
         * 提示语标题
         */
        @SerializedName("title")
        var title: String? = null

        /**
         * 提示内容
         */
        @SerializedName("content")
        var content: String? = null

        /**
         * 提示语类型：1查看月付详情，2点击去查看待签约协议书，3点击去支付首期租金
         */
        @SerializedName("action")
        var action: Int? = null

        /**
         * 提示语
         */
        @SerializedName("warning_tips")
        var warningTips: String? = null
    }
}
