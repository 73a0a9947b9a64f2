/*
 * Shows a popup listing areas as expandable title rows, each followed by its subdistrict rows,
 * which the user ticks on and off. Callers load areas through setUnitList, which hands them to the
 * nested UnitAdapter. The adapter flattens the areas into one list and keeps each row's checked
 * flag on the SubdistrictEntity itself. The confirm button reads the checked ids back out of the
 * adapter, turns them into a Gson JSON array and passes it to OnUnitConfirmListener with the
 * count. Reset clears every flag and then goes through the same confirm path.
 */
package com.bradevik.house.ui.list.popup

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.widget.Checkable
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.GsonUtil
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.basic.widgets.popupwindow.BasePopup
import com.bradevik.componentservice.entity.AreaEntity
import com.bradevik.componentservice.entity.SubdistrictEntity
import com.bradevik.house.R

/**
 * @Description 选择楼宇-单元
 */
class SelectUnitPopup(context: Context) : BasePopup<SelectUnitPopup>() {
    /**
     * Created lazily on first use, so setUnitList may run before or after initViews and both reach
     * the same adapter instance.
     */
    private val adapter by lazy { UnitAdapter() }
    var onUnitConfirmListener: OnUnitConfirmListener? = null

    init {
        this.context = context
    }

    override fun initAttributes() {
        setLayoutId(R.layout.popup_choose_unit)
    }

    override fun initViews(contentView: View, popup: SelectUnitPopup) {
        contentView.findViewById<RecyclerView>(R.id.rv_unit).let {
            it.layoutManager = LinearLayoutManager(context)
            addUnitDecoration(contentView)
            adapter.bindToRecyclerView(it)
        }

        // The listener receives the JSON of the checked ids and their count when the id list
        // passes AppUtils.isCollectionNotEmpty, and null with 0 otherwise. Nothing is sent when no
        // listener is set.
        contentView.findViewById<BltTextView>(R.id.bt_confirm).setOnClickListener {
            if (onUnitConfirmListener != null) {
                val ids = adapter.checkedUnitIds()
                if (AppUtils.isCollectionNotEmpty(ids)) {
                    val json = GsonUtil.getGson().toJson(ids)
                    onUnitConfirmListener?.onConfirm(popupWindow, json, ids?.size ?: 0)
                } else {
                    onUnitConfirmListener?.onConfirm(popupWindow, null, 0)
                }
            }
        }

        // Flags are cleared before the click is replayed, so the confirm handler reads the emptied
        // selection and reports it to the listener.
        contentView.findViewById<BltTextView>(R.id.bt_reset).setOnClickListener {
            adapter.clearChecked()
            contentView.findViewById<BltTextView>(R.id.bt_confirm).performClick()
        }
    }

    /**
     * Draws a 1dp bar at the bottom of unit rows, starting 20dp from the left edge and running to
     * the row's right edge. It is drawn in onDrawOver, so it sits on top of the row content.
     */
    private fun addUnitDecoration(contentView: View) {
        val start = AppUtils.dp2px(context, 20f)
        val height = AppUtils.dp2px(context, 1f)
        val paint = Paint().apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.default_divider_color)
        }
        contentView.findViewById<RecyclerView>(R.id.rv_unit).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                val childCount = parent.childCount
                if (childCount <= 0) {
                    return
                }
                for (i in 0 until childCount) {
                    val child = parent.getChildAt(i)
                    // Rows without tv_unit, such as area titles, get no divider.
                    child.findViewById<View>(R.id.tv_unit) ?: continue
                    // Only draw the divider between two consecutive unit rows (or after the last one)
                    if (i < childCount - 1) {
                        // A unit row followed by a title row gets no bar, so no line appears just
                        // above a title. The last visible child skips this check and always gets
                        // one.
                        parent.getChildAt(i + 1).findViewById<View>(R.id.tv_unit) ?: continue
                    }

                    val leftFloat = 1f * start
                    val topFloat = 1f * child.bottom - height
                    val rightFloat = 1f * child.right
                    val bottomFloat = 1f * child.bottom
                    c.drawRect(leftFloat, topFloat, rightFloat, bottomFloat, paint)
                }
            }
        })
    }

    fun setUnitList(list: List<AreaEntity>?) {
        adapter.setUnits(list)
    }

    /**
     * Title rows toggle expand or collapse when tapped, and unit rows toggle their checked flag.
     * Only the entries in data are visited by the check helpers.
     */
    class UnitAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {
        init {
            addItemType(ITEM_TYPE_TITLE, R.layout.recycle_item_popup_unit_title)
            addItemType(ITEM_TYPE_UNIT, R.layout.recycle_item_unit)
            onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
                if (getItemViewType(position) == ITEM_TYPE_UNIT) {
                    toggleChecked(position)
                } else if (getItemViewType(position) == ITEM_TYPE_TITLE) {
                    val abstractExpandableItem = getItem(position) as AbstractExpandableItem<*>?
                    if (abstractExpandableItem?.isExpanded == true) {
                        collapse(position)
                    } else {
                        expand(position)
                    }
                }
            }
        }

        /**
         * 反选
         */
        fun toggleChecked(position: Int) {
            // Positions past the end of the list are ignored, and so are rows that are not
            // SubdistrictEntity.
            val list = mData?.takeIf { it.size > position } ?: return
            val entity = list[position]!!
            if (entity !is SubdistrictEntity) return
            // Writing it as "!= true" flips false to true and true to false.
            entity.isChecked = entity.isChecked != true
            // Only the row on screen is repainted directly; a row that is off screen picks up the
            // flag from the entity when convert binds it again.
            refreshCheckState(position)
        }

        /**
         * 清空所有已选中状态
         */
        fun clearChecked() {
            if (mData == null || mData?.size!! <= 0) return
            for ((position, entity) in mData.withIndex()) {
                if (entity is SubdistrictEntity) {
                    entity.isChecked = false
                    refreshCheckState(position)
                }
            }
        }

        override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
            if (null == helper) return
            if (null == item) return
            when (item.itemType) {
                ITEM_TYPE_TITLE -> {
                    val abstractExpandableItem = item as AbstractExpandableItem<*>
                    // The arrow drawable follows isExpanded, so after expand or collapse the title
                    // must be rebound for the arrow to change.
                    helper.setText(android.R.id.text1, (item as AreaEntity).areaName)
                    helper.getView<TextView>(android.R.id.text1).setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            if (abstractExpandableItem.isExpanded) R.drawable.ic_arrow_up_house_list else R.drawable.ic_arrow_down_house_list,
                            0
                    )
                }
                ITEM_TYPE_UNIT -> {
                    convertUnit(helper, item as SubdistrictEntity)
                }
            }
        }


        private fun convertUnit(helper: BaseViewHolder, item: SubdistrictEntity) {
            helper.setText(R.id.tv_unit, item.subdistrictName)
                    .setChecked(R.id.tv_unit, item.isChecked)
        }

        /**
         * Returns null for an empty adapter, and an empty list when rows exist but none is
         * checked.
         */
        fun checkedUnitIds(): MutableList<Long>? {
            val mData = data
            if (mData == null || mData.size == 0) return null

            val ids = mutableListOf<Long>()
            for (entity in data) {
                if (entity is SubdistrictEntity && entity.isChecked) {
                    ids.add(entity.subdistrictId)
                }
            }
            return ids
        }

        /**
         * A null or empty input clears the list. Example: two areas with 3 and 0 subdistricts give
         * news of 2 titles, and after expandAll the data holds 5 rows.
         */
        fun setUnits(list: List<AreaEntity?>?) {
            if (list.isNullOrEmpty()) {
                setNewData(null)
                return
            }

            val news = mutableListOf<MultiItemEntity?>()
            for (area in list) {
                // Each area is reset to collapsed first, so expandAll below inserts its sub-items.
                area?.isExpanded = false
                news.add(area)
                if (area?.subdistricts.isNullOrEmpty()) continue
                area?.setSubItems(area.subdistricts)
            }
            // setNewData must come before expandAll, which works over the data just set.
            setNewData(news)
            expandAll()
        }

        private fun refreshCheckState(position: Int) {
            // findViewByPosition returns null for rows that are not laid out, and those are
            // skipped.
            val rootView = recyclerView.layoutManager!!.findViewByPosition(position) ?: return
            val item = data[position]!!
            if (item is SubdistrictEntity) {
                (rootView.findViewById<BltTextView>(R.id.tv_unit) as Checkable).isChecked = item.isChecked
            }
        }

        companion object {
            const val ITEM_TYPE_TITLE = 1
            const val ITEM_TYPE_UNIT = 2
        }
    }

    interface OnUnitConfirmListener {
        /**
         * ids is a JSON array string of subdistrict ids, or null when none are checked. size is
         * the number of ids.
         */
        fun onConfirm(popupWindow: PopupWindow?, ids: String?, size: Int)
    }
}
