/*
 * Models a reservation list: a nullable list of HouseReservationItem, each carrying nullable
 * strings, a non-null status and an optional list of ReservationItem name/value pairs.
 */
package com.bradevik.landlord.entity.resp

class HouseReservationListResp {

    /**
     * 数据列表
     */
    var list: List<HouseReservationItem>? = null


    /**
     * Only status defaults to an empty string; every other field, including info_item, may be
     * null.
     */
    class HouseReservationItem{

        /**
         *备注信息
         */
        var memo : String?=null

        /**
         * 是否可以转定
         */
        var able_change_order_time : String?=null

        /**
         *是否可以重新预约
         */
        var able_re_appointment : String?=null
        /**
         *预约ID
         */
        var appointment_id : String?=null
        /**
         *个人信息list
         */
        var info_item:List<ReservationItem>?=null
        /**
         * 状态
         */
        var status : String=""

    }

    /**
     * Seven nullable strings with camelCase names, unlike the snake_case names of the other
     * classes here.
     */
    class HouseReservationInfor{
        /**
         *创建人信息
         */
        var createPersion : String? = null
        /**
         *备注信息
         */
        var remarkInfor : String? = null
        /**
         *意向房源
         */
        var intendedRoomType : String? = null
        /**
         *渠道来源
         */
        var channelSource : String? = null
        /**
         *租客名称
         */
        var tenantName : String? = null
        /**
         *预约时间
         */
        var timeAppointment : String?=null
        /**
         *租客手机号码
         */
        var tenantPhone : String? = null}

    /**
     * One name/value pair in HouseReservationItem.info_item; both sides may be null.
     */
    class ReservationItem{
        /**
         *name
         */
        var name : String?=null
        /**
         *value
         */
        var value : String?=null
    }
}
