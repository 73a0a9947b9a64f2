/*
 * Binds each fee request to a list row whose label joins the fee and charge names and whose amount
 * field is editable only when the item allows typing. The delete icon reports the item and its
 * position to an optional listener. Typed amounts stay in the row views until collectFeeAmounts
 * copies them into the items, so call it before reading prices.
 */
package com.bradevik.house.ui.config

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.bradevik.house.R
import com.bradevik.house.entity.FeeItemReq

import itemlist.ItemListHolder

class FeeConfigItemBinder : ItemListHolder<FeeItemReq>() {
    private var deleteListener: ((Int, FeeItemReq) -> Unit)? = null

    fun getDeleteListener() = deleteListener
    fun setDeleteListener(value: ((Int, FeeItemReq) -> Unit)?) {
        deleteListener = value
    }

    override fun getLayoutId(): Int {
        return R.layout.item_new_fee_config
    }

    override fun bindItem(itemView: View, data: FeeItemReq, i: Int) {
        itemView.findViewById<TextView>(R.id.tvFeeName).text = data.feeName + data.chargeName
        itemView.findViewById<EditText>(R.id.etFeeAmount).isEnabled = data.isCanTypeAmount
        if (!itemView.findViewById<EditText>(R.id.etFeeAmount).isEnabled) {
            itemView.findViewById<EditText>(R.id.etFeeAmount).hint = ""
        }
        itemView.findViewById<ImageView>(R.id.ivDelete).setOnClickListener {
            // The index is looked up at click time, so it reflects removals since binding; indexOf
            // finds the first equal item and gives -1 if the item is gone.
            deleteListener?.invoke(items.indexOf(data), data)
        }
    }

    fun collectFeeAmounts() {
        container.apply {
            for (pos in 0 until childCount) {
                // Rows and items are paired by position, so child 2 fills items[2].price with its
                // trimmed text.
                val feeItemReq = items[pos]
                getChildAt(pos).apply {
                    feeItemReq.price =
                        findViewById<EditText>(R.id.etFeeAmount).text?.toString()?.trim()
                }
            }
        }
    }
}
