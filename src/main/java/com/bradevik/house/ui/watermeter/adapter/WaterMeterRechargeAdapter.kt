/*
 * Binds recharge records into rows. Each row's time, status, amount and source come from its own
 * record, but the room number is one value that the owner supplies through setRoomNum.
 */
package com.bradevik.house.ui.watermeter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.house.R
import com.bradevik.house.ui.watermeter.entity.RechargeWaterRecodeEntity

class WaterMeterRechargeAdapter :
    BaseQuickAdapter<RechargeWaterRecodeEntity, BaseViewHolder>(R.layout.adapter_recharge_water_record) {
    var onButtonClickListener: ((Int, Int) -> Unit)? = null


    override fun setOnItemChildClickListener(mOnItemChildClickListener: OnItemChildClickListener?) {
        super.setOnItemChildClickListener(mOnItemChildClickListener)
    }

    override fun convert(helper: BaseViewHolder, item: RechargeWaterRecodeEntity) {
        // The room label is formatted from the shared roomNum, so "101" becomes "房号：101".
        helper
            .setText(
                R.id.tv_recharge_room_num, "房号：%s".format(
                    roomNum
                )
            )
            .setText(R.id.tv_record_time, item.recharge_time)
            .setText(R.id.bltRechargeStatus, item.recharge_status)
            .setText(R.id.tv_recharge_water_money, item.recharge_amount)
            .setText(R.id.tv_meter_record, item.recharge_from)
    }

    /**
     * Must be set through setRoomNum before the first row is bound, because convert reads it for
     * each row and a lateinit property cannot be read before it is assigned.
     */
    private lateinit var roomNum: String

    fun setRoomNum(roomNum: String) {
        this.roomNum = roomNum
    }
}
