/*
 * Shows a grouped room list in which subdistrict header rows come before their room rows, and
 * keeps the checked rooms as ids in selectedRoomIds, which both row types read and change. Tapping
 * a room row toggles its id, then redraws that row and the header found by searching upward.
 * Tapping a header selects all of its rooms, or clears them if all were already selected. Each tap
 * then calls onSelectionChanged. calculateTotalPrice sums the prices of selected rooms that
 * indexRooms has already put into roomsById.
 */
package com.bradevik.promotion.ui.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.toColorInt
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.basic.utils.DimensionUtils
import com.bradevik.promotion.R
import com.bradevik.promotion.entity.MultiItemEntityWrapper
import com.bradevik.promotion.entity.NewPromotionHouseListResp
import com.bradevik.promotion.entity.NewPromotionMainResp
import java.math.BigDecimal
import kotlin.math.roundToInt

/**
 * 房源加速包房源列表
 */
class NewPromotionHouseListAdapter :
    BaseMultiItemQuickAdapter<MultiItemEntityWrapper<*>, BaseViewHolder>(null) {

    /**
     * Holds room ids for both row types; a room with a null id is stored as "".
     */
    val selectedRoomIds: MutableSet<String> = mutableSetOf()
    /**
     * Filled only by indexRooms and read by calculateTotalPrice to get each room's price.
     */
    val roomsById: MutableMap<String, NewPromotionHouseListResp.Room> = mutableMapOf()
    /**
     * Rebuilt on every calculateTotalPrice call, with every selected id mapped to the same
     * package.
     */
    val packagesByRoomId: MutableMap<String, NewPromotionMainResp.Package> = mutableMapOf()

    /**
     * Called after every room or header tap, once the selection and the row redraws are done.
     */
    var onSelectionChanged: (() -> Unit)? = null

    init {
        // The layout id is also the item type, so convert and the neighbour checks compare item
        // types against layout ids.
        addItemType(R.layout.item_new_promotion_house_list, R.layout.item_new_promotion_house_list)
        addItemType(
            R.layout.item_new_promotion_house_list_subdistrict,
            R.layout.item_new_promotion_house_list_subdistrict
        )
    }


    /**
     * This position is captured at bind time and used only for the rounded corners; click handlers
     * read bindingAdapterPosition again when the tap happens.
     */
    public override fun convert(helper: BaseViewHolder, item: MultiItemEntityWrapper<*>) {
        val position = helper.bindingAdapterPosition

        if (item.itemType == R.layout.item_new_promotion_house_list) {
            // 更新圆角
            updateItemBackground(helper, position)

            val itemData = item.data as NewPromotionHouseListResp.Room

            // 更新单个房源加速包状态
            val tvPackageName = helper.getView<TextView>(R.id.tvPackageName)
            // The tag's background must be a GradientDrawable or this cast throws; its colour is
            // changed in place on every bind.
            val drawable = tvPackageName.background as GradientDrawable
            if (itemData.packageUsingMsg.isNullOrEmpty()) {
                drawable.setColor("#EEEEEE".toColorInt())
                helper.setText(R.id.tvPackageName, "暂无房源加速包")
                    .setTextColor(R.id.tvPackageName, "#ABABAB".toColorInt())
            } else {
                drawable.setColor("#FFEFE2".toColorInt())
                helper.setText(R.id.tvPackageName, itemData.packageUsingMsg)
                    .setTextColor(R.id.tvPackageName, "#FF7700".toColorInt())
            }

            // A non-empty alias wins over roomName; for example, detail "D", empty alias and name
            // "N" gives the title "D-N", and with no name at all the title is just "D".
            val houseName = if (itemData.roomNameAlias.isNullOrEmpty()) {
                itemData.roomName
            } else {
                itemData.roomNameAlias
            }
            val title = if (houseName.isNullOrEmpty()) {
                itemData.roomDetail
            } else {
                itemData.roomDetail + "-" + houseName
            }
            // The rent drops ".00", so "2500.00" shows as "2500"; a null rent leaves an empty
            // number between the label and the unit.
            helper.setText(R.id.tvHouseName, title)
                .setText(R.id.tvEmptyDays, "空置天数：${itemData.vacantDay}天")
                .setText(R.id.tvMonthRent, "租金：" + itemData.monthRent?.replace(".00", "").orEmpty() + "元/月")
                .setChecked(R.id.cbChecked, selectedRoomIds.contains(itemData.id))
            // The listener is replaced on each bind so it closes over the current item and the
            // current selection set.
            helper.itemView.setOnClickListener {
                if (selectedRoomIds.contains(itemData.id)) {
                    selectedRoomIds.remove(itemData.id)
                } else {
                    selectedRoomIds.add(itemData.id ?: "")
                }
                // The header is redrawn as well because its checkbox shows whether all of its
                // rooms are selected.
                notifyItemChanged(helper.bindingAdapterPosition, true)
                notifyItemChanged(findSubdistrictPosition(helper.bindingAdapterPosition), true)
                onSelectionChanged?.invoke()
            }
        } else if (item.itemType == R.layout.item_new_promotion_house_list_subdistrict) {
            // A header row carries the House with its room list, and the header comes directly
            // before those rooms.
            val itemData = item.data as NewPromotionHouseListResp.House

            helper.setText(R.id.tvText1, "${itemData.subdistrictName}(${itemData.roomCount}间)")
            // 更新 CheckBox
            val isAllSelected =
                itemData.roomList.orEmpty().all { selectedRoomIds.contains(it.id) }
            helper.setChecked(R.id.cbChecked, isAllSelected)
            helper.itemView.setOnClickListener {
                // This is worked out again at tap time because the rooms may have been toggled one
                // by one since the bind.
                val isAllSelected =
                    itemData.roomList.orEmpty().all { selectedRoomIds.contains(it.id) }
                itemData.roomList?.forEach {
                    if (!isAllSelected) {
                        selectedRoomIds.add(it.id ?: "")
                    } else {
                        selectedRoomIds.remove(it.id ?: "")
                    }
                }
                // Redraws the header and the rows right after it, which only works if its rooms
                // directly follow it in the data.
                notifyItemRangeChanged(
                    helper.bindingAdapterPosition,
                    1 + (itemData.roomList?.size ?: 0),
                    true
                )
                onSelectionChanged?.invoke()
            }
        }
    }

    /**
     * 更新Item背景
     */
    private fun updateItemBackground(holder: BaseViewHolder, position: Int) {
        // The dp value is turned into pixels, which GradientDrawable corner radii expect.
        val radius = DimensionUtils.dpToPx(8)
        val radii = FloatArray(8) // 圆角半径 [左上x, 左上y, 右上x, 右上y, 右下x, 右下y, 左下x, 左下y]
        val drawable =
            holder.itemView.background as? GradientDrawable
                ?: GradientDrawable() // 如果有现有背景则复用，否则新建
        // 更新颜色
        drawable.setColor(Color.WHITE)
        // 处理顶部圆角 0 1 2 3
        radii.fill(
            if (
                position == 0 || getItemViewType(position - 1) ==
                R.layout.item_new_promotion_house_list_subdistrict
            ) {
                radius
            } else {
                0f
            },
            0,
            4,
        )
        // 处理底部圆角 4 5 6 7
        var isBottomRadius = false
        // The bottom corners are rounded on the last row or before a header; the || stops position
        // + 1 from being read past the end, just as position == 0 guards the top check.
        if (
            position == data.lastIndex ||
            getItemViewType(position + 1) == R.layout.item_new_promotion_house_list_subdistrict
        ) {
            isBottomRadius = true
            radii.fill(
                radius,
                4,
                8,
            )
        } else {
            isBottomRadius = false
            radii.fill(
                0f,
                4,
                8,
            )
        }
        // 应用圆角
        drawable.cornerRadii = radii
        holder.itemView.background = drawable
        // The layout params must be MarginLayoutParams; the margin is set back to 0 on other rows
        // because recycled views keep the old value.
        val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = if (position == data.lastIndex) DimensionUtils.dpToPx(20).roundToInt() else 0
        // 单独控制 Divider 的可见性
        holder.setVisible(R.id.viewDivider, !isBottomRadius)
    }

    /**
     * 向上查找当前房源所属小区的位置
     * @param currentPosition 当前item的位置
     * @return 所属小区item的位置
     */
    private fun findSubdistrictPosition(currentPosition: Int): Int {
        // 一直向上查找直到找到小区item
        var position = currentPosition
        // Each room row needs a header somewhere above it; otherwise the index falls below 0 and
        // the list access throws.
        while (data[position].getItemType() != R.layout.item_new_promotion_house_list_subdistrict) {
            position--
        }
        return position
    }

    /**
     * 将房间按ID建立索引
     */
    fun indexRooms(rooms: List<NewPromotionHouseListResp.Room>) {
        // A null id throws here, and a repeated id replaces the earlier room.
        rooms.forEach { roomsById[it.id!!] = it }
    }

    /**
     * 计算总价
     */
    fun calculateTotalPrice(packages: NewPromotionMainResp.Package): BigDecimal {
        packagesByRoomId.clear()
        selectedRoomIds.forEach { packagesByRoomId[it] = packages }
        var totalPrice = BigDecimal.ZERO
        // Selected ids with no indexed room add nothing, and a null price counts as 0; for
        // example, prices "10.5" and "20" give 30.5. The package argument does not change the sum,
        // and a price that is not a number makes BigDecimal throw.
        packagesByRoomId.forEach { (roomId, _) ->
            val room = roomsById[roomId] ?: return@forEach
            totalPrice = totalPrice.add(BigDecimal(room.packagePrice ?: "0"))
        }
        return totalPrice
    }

}
