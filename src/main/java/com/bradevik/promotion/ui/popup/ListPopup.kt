/*
 * Shows a popup with a vertical list of items and reports the position the user picks. The caller
 * fills it with setData, can pre-mark a row with selectItem, and receives the tapped index through
 * selectListener. Tapping a row stores it as selected, closes the popup, then invokes the
 * callback. A click on the root view closes it without a callback.
 */
package com.bradevik.promotion.ui.popup

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradevik.basic.widgets.popupwindow.BasePopup
import com.bradevik.promotion.R
import com.bradevik.promotion.ui.adapter.ListPopupAdapter

class ListPopup(context: Context) : BasePopup<ListPopup>() {
    //小区
    private val subdistrictAdapter = ListPopupAdapter()

    init {
        setContext(context)
    }

    override fun initAttributes() {
        setContentView(R.layout.popup_promotion_subdistrict)
    }

    var selectListener: ((Int) -> Unit)? = null
    override fun initViews(view: View, popup: ListPopup) {
        view.setOnClickListener { dismiss() }
        val rvSubdistricts = view.findViewById<RecyclerView>(R.id.rvSubdistricts)
        rvSubdistricts.layoutManager = LinearLayoutManager(view.context)
        subdistrictAdapter.bindToRecyclerView(rvSubdistricts)
        subdistrictAdapter.setOnItemClickListener { _, _, position ->
            subdistrictAdapter.selectedPosition = position
            dismiss()
            selectListener?.invoke(position)
        }
    }

    fun selectItem(position: Int) {
        subdistrictAdapter.selectedPosition = position
    }

  public fun setData(subdistricts : List<Any>){
      subdistrictAdapter.setNewData(subdistricts)
  }
}
