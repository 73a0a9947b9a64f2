/*
 * Spaces room cells two per row, treating each run of consecutive room-type adapter items as its
 * own grid. For each room cell it scans back and forward to the nearest non-room items, derives
 * the cell's index in that run and the run's row count, and picks top, side and bottom insets from
 * them. Other item types get no offsets set here.
 */
package com.bradevik.house.ui.list.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bradevik.basic.utils.DimensionUtils
import com.bradevik.house.ui.list.adapter.HouseSourceAdapter

class RoomItemItemDecoration(private val houseSourceAdapter: HouseSourceAdapter) : RecyclerView.ItemDecoration() {

    private val sideSpacing = DimensionUtils.dpToPx(10.5f).toInt()
    private val lastRowBottomSpacing = DimensionUtils.dpToPxInt(20).toInt()
    private val firstRowTopSpacing = DimensionUtils.dpToPxInt(14).toInt()
    private val rowSpacing = DimensionUtils.dpToPxInt(7).toInt()

    private val spanCount = 2

    /**
     * 返回该组房间之前最近一个非房间条目的position
     */
    private fun findRoomGroupStart(position: Int): Int {
        var adapterPosition = position - 1
        // Returns -1 when rooms run back to the start of the list.
        while (adapterPosition >= 0 && houseSourceAdapter.getItemViewType(adapterPosition) == HouseSourceAdapter.TYPE_ROOM) {
            adapterPosition--
        }
        return adapterPosition
    }

    /**
     * 返回该组房间之后第一个非房间条目的position
     */
    private fun findRoomGroupEnd(position: Int): Int {
        var adapterPosition = position + 1
        if (adapterPosition < houseSourceAdapter.itemCount) {
            while (adapterPosition < houseSourceAdapter.itemCount && houseSourceAdapter.getItemViewType(adapterPosition) == HouseSourceAdapter.TYPE_ROOM) {
                adapterPosition++
            }
        }
        // Returns itemCount when the rooms run to the end of the list, so the count derived from
        // it is still right.
        return adapterPosition
    }

    private fun isFirstRow(index: Int): Boolean {
        return index < spanCount
    }

    private fun isFirstColumn(index: Int): Boolean {
        return index % spanCount == 0
    }

    /**
     * One-based, so it can be compared with the one-based row total computed in getItemOffsets.
     */
    private fun getRowIndex(index: Int): Int {
        return index / spanCount + 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        val itemViewType = houseSourceAdapter.getItemViewType(adapterPosition)

        if (itemViewType == HouseSourceAdapter.TYPE_ROOM) {
            val startRoomPosition = findRoomGroupStart(adapterPosition)
            val endRoomPosition = findRoomGroupEnd(adapterPosition)

            // Both bounds are exclusive. With a header at 0, rooms at 1–5 and a footer at 6, the
            // count is 6 - 0 - 1 = 5, and the room at position 3 has index 2.
            val totalRoomCount = endRoomPosition - startRoomPosition - 1

            val roomIndex = adapterPosition - startRoomPosition - 1

            //行数
            val totalRowIndex = (totalRoomCount - 1) / spanCount + 1

            // For a run of 5, rows = (5 - 1) / 2 + 1 = 3. Index 2 is in row 2 and the left column,
            // so it gets rowSpacing on top, sideSpacing on the left and no bottom. Index 4 falls
            // in row 3 and gets lastRowBottomSpacing.
            val top = if (isFirstRow(roomIndex)) firstRowTopSpacing else rowSpacing
            val right = if (isFirstColumn(roomIndex)) 0 else sideSpacing
            val bottom = if (totalRowIndex == getRowIndex(roomIndex)) lastRowBottomSpacing else 0
            val left = if (isFirstColumn(roomIndex)) sideSpacing else 0

            outRect.set(left, top, right, bottom)
        }
    }
}
