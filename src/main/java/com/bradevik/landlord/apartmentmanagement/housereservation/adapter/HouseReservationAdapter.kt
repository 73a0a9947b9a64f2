/*
 * Binds each reservation card in a list: the memo text, a set of action buttons shown or hidden by
 * testing the status string, and a nested list of name/value rows. Button taps are registered as
 * child clicks through BaseQuickAdapter, so the click listener attached to this adapter handles
 * them. Each card's inner list keeps one SubItemAdapter, created on the first bind and given new
 * data on later binds.
 */
package com.bradevik.landlord.apartmentmanagement.housereservation.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.basic.widgets.recyclerview.NoRecyclerView
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.resp.HouseReservationListResp.HouseReservationItem
import com.bradevik.landlord.entity.resp.HouseReservationListResp.ReservationItem

class HouseReservationAdapter :
    BaseQuickAdapter<HouseReservationItem, BaseViewHolder>(R.layout.item_house_reservation) {

    var onButtonClickListener: ((id: Int, order_num: Int) -> Unit)? = null

    override fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        super.setOnItemChildClickListener(listener)
    }

    override fun convert(helper: BaseViewHolder, item: HouseReservationItem) {
        helper.itemView.run {
            findViewById<TextView>(R.id.tvRemarkInfor).text = item.memo
            helper.addOnClickListener(R.id.rlRemarkInfor)
            // In setGone the second argument is the visible condition (true shows, false hides).
            // These are substring tests, not equality. For status "0", share, change date and look
            // house show, while reappointment and visited stay hidden. For "1", share and change
            // date show, and so does breach contract below.
            helper.addOnClickListener(R.id.btShare).setGone(
                R.id.btShare, item.status.contains("0")
                        || item.status.contains("1")
            )
            helper.addOnClickListener(R.id.btReappointment).setGone(
                R.id.btReappointment,
                item.status.contains("2") || item.status.contains("3")
            )
            helper.addOnClickListener(R.id.btChangeDate).setGone(
                R.id.btChangeDate, item.status.contains("0")
                        || item.status.contains("1")
            )
            helper.addOnClickListener(R.id.btLookHouse)
                .setGone(R.id.btLookHouse, item.status.contains("0"))
            // Shown for status "2" or "3". The label reads "viewed, no interest" when the status
            // contains "2" and "viewed, pending follow-up" otherwise.
            helper.setGone(
                R.id.btVisitedProperty,
                item.status.contains("2") || item.status.contains("3")
            )
                .setText(
                    R.id.btVisitedProperty,
                    if (item.status.contains("2")) "已看房-无意向" else "已看房-待跟进"
                )
            //违约解除合同按钮仅在状态为 "1" 时显示
            helper.setGone(
                R.id.btTenantBreachContract, item.status == "1"
            )
            // setVisible hides the mark but keeps its space, unlike setGone. The check is exact
            // inequality, so every status except "0" shows it.
            helper.setVisible(R.id.ivMark,item.status!="0")
            // Recycled card views keep their inner adapter, so it is created only once per view
            // and its data is replaced on each bind.
            if (findViewById<NoRecyclerView>(R.id.rvRooms).adapter == null) {
                SubItemAdapter().bindToRecyclerView(findViewById<NoRecyclerView>(R.id.rvRooms))
            }
            (findViewById<NoRecyclerView>(R.id.rvRooms).adapter as SubItemAdapter).apply {
                setNewData(item.info_item)
                setOnItemChildClickListener { adapter, view, position ->

                }
            }
        }
    }

    /**
     * Shows each ReservationItem as a row with the title from name and the text from value.
     */
    class SubItemAdapter :
        BaseQuickAdapter<ReservationItem, BaseViewHolder>(R.layout.item_house_reservation_sub) {
        override fun convert(helper: BaseViewHolder, item: ReservationItem) {
            helper.itemView.run {
                findViewById<TextView>(R.id.tvTitle).text = item.name
                findViewById<TextView>(R.id.tvValue).text = item.value
            }
        }
    }

}
