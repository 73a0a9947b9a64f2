/*
 * Shows a dimmed full-window dropdown that holds a white list of strings, built in code rather
 * than inflated from a layout. initView builds the container and the list, and onBindView connects
 * the list to the adapter and routes taps. A tap on the root view dismisses the popup, and a tap
 * on a row goes to the registered OnItemClickListener with its position and text. setItems and
 * setSelectedItem feed the adapter, which colors the row whose text equals the selected item.
 */
package com.bradevik.house.ui.list.popup

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.bradevik.basic.widgets.popupwindow.BasePopup
import com.bradevik.house.R

class MenuFilterPopup(context: Context) :BasePopup<MenuFilterPopup>() {

    /**
     * Assigned in initView and read in onBindView, so initView must run first or the lateinit
     * access throws.
     */
    private lateinit var dataView:RecyclerView
    private var listener:OnItemClickListener? = null
    private var rootLayout :View? = null

    interface OnItemClickListener {
        fun onItemClick(popup:MenuFilterPopup, position:Int, data:String?)
    }


    fun setItems(items:MutableList<String>?) {
        adapter.setNewData(items)
    }

    /**
     * Only stores the value, and rows take the new color when they are next bound, for example
     * after setItems.
     */
    fun setSelectedItem(selectedItem: String?) {
        adapter.selectedItem = selectedItem
    }

    private val adapter:Adapter by lazy {
        Adapter()
    }


    init {
        initPopup(context)
    }

    fun getOnItemClickListener() :OnItemClickListener? = listener

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }


    override fun initView() {
        // The container fills the window with a translucent color, and the list is added with
        // wrap-content height so a short list leaves the dimmed area visible below it.
        val container = FrameLayout(context)
        container.setBackgroundColor(ContextCompat.getColor(context, R.color.half_black_000000))
        container.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        val dataView = RecyclerView(context)
        dataView.layoutManager = LinearLayoutManager(context)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        dataView.setBackgroundColor(Color.WHITE)
        container.addView(dataView, params)
        rootLayout = container
        this.dataView = dataView
        contentView = container
    }

    @SensorsDataInstrumented
    private fun onDismissClick(popup :MenuFilterPopup, v:View) {
        popup.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun onAdapterItemClick(popup:MenuFilterPopup, adapter:BaseQuickAdapter<*, *>, view:View, position:Int) {
        // Reads the text from this popup's own adapter rather than from the callback's adapter
        // argument, and nothing happens when no listener is set.
        popup.listener?.onItemClick(popup, position, this.adapter.getItem(position))
    }

    class Adapter :BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        var selectedItem: String? = null
        override fun convert(helper: BaseViewHolder, item: String?) {
            // Rows are matched by string equality, so if the list holds duplicate texts every copy
            // of the selected one turns blue.
            helper.setText(android.R.id.text1, item)
            .setTextColor(android.R.id.text1, if (selectedItem == item) ContextCompat.getColor(mContext, R.color.blue_4e8cee) else ContextCompat.getColor(mContext, R.color.gray_666666))
        }
    }

    override fun onBindView(bindView: View, popup: MenuFilterPopup) {
        bindView.setOnClickListener { onDismissClick(this, it) }
        this.adapter.bindToRecyclerView(dataView)
        this.adapter.setOnItemClickListener { adapter, view, position ->
            onAdapterItemClick(this, adapter, view, position)
        }
    }


}
