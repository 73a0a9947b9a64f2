/*
 * Shows a dialog listing Subdistrict.Temp entries, where each row pairs its attrName label with a
 * numeric field that edits that entry's attrVal in place. The list comes from the fragment
 * arguments, which Parceler copies into data in onViewCreated before the adapter receives it, so
 * data is only filled once the view exists. Save hands the same edited list to confirmCallback
 * without closing the dialog, and Cancel closes it.
 */
package com.bradevik.house.ui.list

import android.os.Bundle
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzh.compiler.parceler.Parceler
import com.lzh.compiler.parceler.annotation.Arg
import com.bradevik.basic.widgets.SimpleTextWatcher
import com.bradevik.basic.widgets.recyclerview.NoRecyclerView
import com.bradevik.componentservice.entity.Subdistrict
import com.bradevik.house.R

class EditHouseNumberDialog : BltBaseDialog(), View.OnClickListener {

    @Arg("data")
    var data: ArrayList<Subdistrict.Temp>? = null

    var confirmCallback:((ArrayList<Subdistrict.Temp>?) -> Unit)? = null

    private val adapter = TempAdapter()

    // True when no entry is left without a value.
    fun isAllFilled(): Boolean {
        // A null list counts as filled. For example, values "3" and " " give false, because the
        // blank one fails isNullOrBlank.
        return data?.all { !it.attrVal.isNullOrBlank() } ?: true
    }

    override fun onClick(v: View) {
        // Buttons are matched by looking their ids up in the current view, so if view is null
        // neither branch runs.
        if (v == view?.findViewById<TextView>(R.id.tvSave)) {
            confirmCallback?.invoke(data)
        } else if (v == view?.findViewById<TextView>(R.id.tvCancel)) {
            dismissSafely()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_edit_house_number, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before setNewData below, or the adapter would receive data while it is
        // still null.
        Parceler.toEntity(this, arguments)
        adapter.bindToRecyclerView(view.findViewById<NoRecyclerView>(R.id.rvHouseNumber))
        adapter.setNewData(data)
        view.findViewById<TextView>(R.id.tvSave).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class TempAdapter() : BaseQuickAdapter<Subdistrict.Temp, BaseViewHolder>(R.layout.recycle_item_house_source_edit_house_number) {
        public override fun convert(helper: BaseViewHolder, item: Subdistrict.Temp) {
            helper.itemView.apply {
                findViewById<TextView>(R.id.tvUnit).text = item.attrName
                findViewById<EditText>(R.id.etInput).apply {
                    setRawInputType(InputType.TYPE_CLASS_NUMBER)
                    setText(item.attrVal)
                    setSelection(this.text.length)

                    (tag as TextWatcher?)?.also {
                        removeTextChangedListener(it)
                    }

                    val watcher = object :SimpleTextWatcher(){
                        override fun onTextChanged(text: String?) {
                            // adapterPosition is read when the text changes rather than at bind
                            // time, so the write goes to the entry the row shows at that moment.
                            // The safe call skips the write when getItem gives null.
                            getItem(helper.adapterPosition)?.attrVal = text
                        }
                    }
                    addTextChangedListener(watcher)
                    tag = watcher
                }
            }
        }
    }
}
