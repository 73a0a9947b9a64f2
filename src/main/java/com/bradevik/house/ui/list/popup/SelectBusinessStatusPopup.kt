/*
 * Shows a wrapping grid of title and option rows split into three single-choice groups, and
 * reports the chosen adapter positions on confirm. The inner adapter keeps one selected position
 * per group and repaints rows by position, and a click is routed to a group purely by its position
 * range. onBindView makes a tap on the root view dismiss the popup and makes the confirm button
 * pass the three positions to OnBusinessConfirmListener. The reset button restores the defaults
 * and then confirms. restoreSelection presets the first two groups from a comma-separated string.
 */
package com.bradevik.house.ui.list.popup

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.android.flexbox.FlexboxLayoutManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.bradevik.basic.entity.SimpleMultiItemEntity
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.basic.widgets.popupwindow.BasePopup
import com.bradevik.componentservice.entity.CoEntity
import com.bradevik.house.R

class SelectBusinessStatusPopup(context: Context) :BasePopup<SelectBusinessStatusPopup>(){

    /**
     * View types registered in the adapter: TYPE_TITLE rows use the title layout, and TYPE_ITEM
     * rows are the selectable options.
     */
    companion object {
        const val TYPE_TITLE = 1
        const val TYPE_ITEM = 2
    }

    var confirmListener:OnBusinessConfirmListener? = null
        private set

    interface OnBusinessConfirmListener {
        fun onConfirmClick(popup:SelectBusinessStatusPopup?, firstIndex:Int, secondIndex:Int, thirdIndex:Int)
    }

    private val adapter:BusinessStatusAdapter by lazy {
        BusinessStatusAdapter(null)
    }

    init {
        initPopup(context)
    }

    @SensorsDataInstrumented
    private fun onDismissClick(popup:SelectBusinessStatusPopup, v:View) {
        popup.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onConfirmButtonClick(popup: SelectBusinessStatusPopup, view: View) {
        // With a listener set, the popup stays open and the listener decides what happens next;
        // without one, the tap only closes the window.
        if (confirmListener != null) {
            val firstIdx = adapter.firstSelected
            val secondIdx = adapter.secondSelected
            val thirdIdx = adapter.thirdSelected
            confirmListener?.onConfirmClick(popup, firstIdx, secondIdx, thirdIdx)
        }else {
            popupWindow.dismiss()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onResetButtonClick(popup: SelectBusinessStatusPopup, bindView: View, view: View) {
        // The defaults are positions 1, 6 and 10, one per group, and the programmatic confirm
        // click then reports them at once, e.g. onConfirmClick(popup, 1, 6, 10).
        popup.adapter.selectFirst(1)
        popup.adapter.selectSecond(6)
        popup.adapter.selectThird(10)
        bindView.findViewById<BltTextView>(R.id.bt_confirm).performClick()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    inner class BusinessStatusAdapter :BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

        /**
         * Adapter positions of the chosen row in each group, with -1 meaning none; they are list
         * positions, not indexes within a group.
         */
        var firstSelected = -1
            private set
        var secondSelected = -1
            private set
        var thirdSelected = -1
            private set

        constructor(data:List<MultiItemEntity>?) : super(data) {
            addItemType(TYPE_TITLE, R.layout.recycle_item_popup_business_title)
            addItemType(TYPE_ITEM, R.layout.recycle_item_business_popup)
            setOnItemClickListener { adapter, view, position ->
                onSelectItemClick(this, adapter, view, position)
            }
        }

        private fun onSelectItemClick(adapter:BusinessStatusAdapter, ad: BaseQuickAdapter<*, *>, view: View, position:Int) {
            val item = getItem(position)
            // Rows whose item is not a SimpleMultiItemEntity ignore clicks.
            if (item !is SimpleMultiItemEntity) {
                return
            }

            // Each position range belongs to one selection group
            when {
                // Positions 0 to 4 belong to the first group, 5 to 8 to the second, and 9 and
                // above to the third, so a tap at position 7 calls selectSecond(7). These bounds,
                // like the reset and restore defaults, follow the order of the item list, so
                // reordering the items means changing them too.
                position <= 4 -> {
                    adapter.selectFirst(position)
                }
                position in 5..8 -> {
                    adapter.selectSecond(position)
                }
                else -> {
                    adapter.selectThird(position)
                }
            }
        }

        override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
            if (helper == null) {
                return
            }

            if (item == null) {
                return
            }

            if (item.itemType == TYPE_ITEM) {

                // A row is highlighted when its position equals any of the three selections, with
                // blue text on a light fill, and is otherwise gray on white; the fill is set only
                // when the view is a BltTextView.
                if (helper.adapterPosition == firstSelected || helper.adapterPosition == secondSelected || helper.adapterPosition == thirdSelected) {
                    helper.setTextColor(android.R.id.text1, ContextCompat.getColor(mContext, R.color.color_text_blue))
                    if (helper.getView<View>(android.R.id.text1) is BltTextView) {
                        (helper.getView<View>(android.R.id.text1) as BltTextView).setSolidColor(ContextCompat.getColor(mContext, R.color.color_edf3fd))
                    }
                }else {
                    helper.setTextColor(android.R.id.text1, ContextCompat.getColor(mContext, R.color.color_text_gray))
                    if (helper.getView<View>(android.R.id.text1) is BltTextView) {
                        (helper.getView<View>(android.R.id.text1) as BltTextView).setSolidColor(ContextCompat.getColor(mContext, R.color.white))
                    }
                }

                // Company entries show their name, or their id when the name is empty.
                if (item is CoEntity) {
                    helper
                            .setText(android.R.id.text1, if (TextUtils.isEmpty(item.coName)) item.coId.toString() else item.coName)
                            .setBackgroundRes(android.R.id.text1, R.color.default_background_color)
                }else if (item is SimpleMultiItemEntity) {
                      helper.setText(android.R.id.text1, item.text)
                }


            } else {
                // Rows that are not options are cast straight to SimpleMultiItemEntity, so title
                // items must be of that type or binding throws.
                helper.setText(android.R.id.text1, (item as SimpleMultiItemEntity).text)
            }
        }

        /**
         * Stores the new position and notifies both the new and the previous one so that the old
         * row loses its highlight; going from 2 to 3 rebinds rows 3 and 2. Passing -1 clears the
         * group and rebinds only the old row.
         */
        fun selectFirst(firstSelected: Int) {
            val currentSelected = this.firstSelected
            this.firstSelected = firstSelected
            if (firstSelected > -1) {
                notifyItemChanged(firstSelected)
            }
            if (currentSelected > -1) {
                notifyItemChanged(currentSelected)
            }
        }

        /**
         * Same scheme as selectFirst, applied to the second group.
         */
        fun selectSecond(secondSelected: Int) {
            val currentSelected = this.secondSelected
            this.secondSelected = secondSelected
            if (secondSelected > -1) {
                notifyItemChanged(secondSelected)
            }
            if (currentSelected > -1) {
                notifyItemChanged(currentSelected)
            }
        }

        /**
         * Same scheme as selectFirst, applied to the third group.
         */
        fun selectThird(thirdSelected: Int) {
            val currentSelected = this.thirdSelected
            this.thirdSelected = thirdSelected
            if (thirdSelected > -1) {
                notifyItemChanged(thirdSelected)
            }
            if (currentSelected > -1) {
                notifyItemChanged(currentSelected)
            }
        }

    }

    override fun initView() {

        setContentLayout(R.layout.popup_choose_unit)
    }

    override fun onBindView(bindView: View, popup: SelectBusinessStatusPopup?) {
        bindView.setOnClickListener {
            onDismissClick(this, it)
        }
        // Flexbox lets the option rows wrap across lines instead of stacking one per line.
        bindView.findViewById<RecyclerView>(R.id.rv_unit).layoutManager = FlexboxLayoutManager(context)
        adapter.bindToRecyclerView(bindView.findViewById<RecyclerView>(R.id.rv_unit))

        bindView.findViewById<BltTextView>(R.id.bt_confirm).setOnClickListener{
            onConfirmButtonClick(this, it)
        }

        bindView.findViewById<BltTextView>(R.id.bt_reset).setOnClickListener{
            onResetButtonClick(this,bindView,it)
        }

    }

    /**
     * Expects at least two comma-separated integers: "3,7" selects positions 3 and 7, while "0,2"
     * is raised to 1 and 6 so that each lands in its own group. Fewer fields or non-numeric text
     * throws. A null or empty value falls back to 1 and 6, and the third group is left unchanged.
     */
    fun restoreSelection(businessStatus:String?) {
        if (!TextUtils.isEmpty(businessStatus)) {
            val split = businessStatus!!.split(",").toTypedArray()
            val firstSelectedIdx = split[0].toInt().coerceAtLeast(1)
            val secondSelectedIdx = split[1].toInt().coerceAtLeast(6)
            adapter.selectFirst(firstSelectedIdx)
            adapter.selectSecond(secondSelectedIdx)
        }else {
            adapter.selectFirst(1)
            adapter.selectSecond(6)
        }
    }

    fun setItems(items:List<MultiItemEntity>?) {
        adapter.setNewData(items)
    }

    /**
     * Public way to set confirmListener, whose property setter is private.
     */
    fun setOnBusinessConfirmListener (confirmListener:OnBusinessConfirmListener?) {
        this.confirmListener = confirmListener
    }

}
