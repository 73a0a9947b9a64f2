/*
 * Renders each house as a row showing its room detail, or its floor when the detail is empty,
 * above a nested list of its rooms. A tap on a room runs one of five actions chosen by actionType.
 * Callers set activity, reserve, addressPrefix and actionType on the adapter, and the click
 * handler reads them when the tap happens. The full address is addressPrefix, then the house's
 * room_detail, then the room's house_address. It goes out with the house or contract id, through
 * Router bundles to another screen or, for action 4, back to the hosting activity as its result.
 */
package com.bradevik.house.ui.choose.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.basic.router.Router
import com.bradevik.basic.utils.AppLogger
import com.bradevik.house.R
import com.bradevik.house.entity.HouseListEntity.HouseListBean
import com.bradevik.house.entity.HouseListEntity.HouseListBean.RoomListBean

class ChooseHouseAdapter : BaseQuickAdapter<HouseListBean, BaseViewHolder>(R.layout.layout_adapter_choose_house) {
    /**
     * Used only by action 4 to return a result and close; while it is null, that action does
     * nothing.
     */
    var activity: Activity? = null
    /**
     * Read only by action 0, which passes it on as isReserve.
     */
    var reserve = false
    /**
     * Leading part of the full address: a prefix "East Road " plus room_detail "Block 3 " plus
     * house_address "Room 2" gives "East Road Block 3 Room 2".
     */
    var addressPrefix: String = ""
    /**
     * Picks the tap action from 0 to 4; with any other value, a tap on a room does nothing.
     */
    var actionType: Int = 1
    public override fun convert(helper: BaseViewHolder?, item: HouseListBean?) {
        // Uses floor only when room_detail is empty and floor is not; if both are empty, the empty
        // room_detail is shown.
        if (TextUtils.isEmpty(item?.room_detail) && !TextUtils.isEmpty(item?.floor)) {
            helper!!.setText(R.id.tv_room_detail, item?.floor)
        } else {
            helper!!.setText(R.id.tv_room_detail, item?.room_detail)
        }
        // A new layout manager and inner adapter are made on every bind, so a recycled row never
        // keeps the room list of the house it showed before.
        val recyclerView: RecyclerView = helper.getView<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.isNestedScrollingEnabled = false
        val roomListAdapter: BaseQuickAdapter<RoomListBean, BaseViewHolder> =
            object : BaseQuickAdapter<RoomListBean, BaseViewHolder>(R.layout.recycle_item_choose_house_address) {
                public override fun convert(helper: BaseViewHolder, item: RoomListBean) {
                    if (TextUtils.isEmpty(item.house_address)) {
                        helper.setText(R.id.tv_house_address, "整套出租")
                    } else {
                        helper.setText(R.id.tv_house_address, item.house_address)
                    }
                }
            }
        recyclerView.adapter = roomListAdapter
        // A null room_list gives the inner adapter an empty list, so the row shows no rooms.
        roomListAdapter.setNewData(item?.room_list)
        // The listener captures this bind's item, so room_detail always comes from the house that
        // the tapped room belongs to.
        roomListAdapter.setOnItemClickListener { adapter, view, position ->
            val roomListBean:RoomListBean = adapter.data[position] as RoomListBean
            val houseAddress: String? = roomListBean.house_address
            val contractId: String? = roomListBean.contractId
            // Null values become empty strings here, so the full address never contains the text
            // "null".
            val roomDetail =  item?.room_detail?:""
            val allAddress: String = addressPrefix + roomDetail + (houseAddress ?: "")
            when (actionType) {
                0 -> {
                    AppLogger.logInfo("具体房间信息：$roomListBean")
                    //到新增合同页面
                    val bundle: Bundle = Bundle()
                    bundle.putString("houseId", roomListBean.house_id.toString())
                    bundle.putInt("noe", 0)
                    bundle.putString("detailAddress", allAddress)
                    bundle.putInt("entrance", 1)
                    bundle.putBoolean("isReserve", reserve)
                    Router.getInstance().navigateWithBundle("/contractModule/newOrEditContract", bundle)
                }
                1 -> {
                    //新增账单
                    val bundle:Bundle = Bundle()
                    bundle.putString("contractId", contractId)
                    bundle.putString("detailAddress", allAddress)
                    bundle.putInt("AddBillEntrance", 2)
                    Router.getInstance().navigateWithBundle("/billModule2/addBill", bundle)
                }
                2 -> {
                    //续约
                    val bundle:Bundle = Bundle()
                    bundle.putString("contractDetail", contractId)
                    bundle.putBoolean("isEdit", false)
                    bundle.putInt("er_entrance", 4)
                    Router.getInstance().navigateWithBundle("/contractModule/renewEdit", bundle)
                }
                3 -> {
                    //查看合同
                    val bundle:Bundle = Bundle()
                    bundle.putString("contractId", roomListBean.contractId)
                    bundle.putInt("entrance", 23)
                    Router.getInstance().navigateWithBundle("/contractModule/contractDetail", bundle)
                }
                4 -> {
                    val intent = Intent()
                    intent.putExtra("detailAddress",allAddress)
                    intent.putExtra("houseId",roomListBean.house_id.toString())
                    // When activity is null, both calls are skipped and the screen stays open.
                    activity?.setResult(Activity.RESULT_OK,intent)
                    activity?.finish()
                }
            }
        }
    }
}
