/*
 * Binds one row per room for setting its share of a payment. Each row holds a checkable room name
 * with head count, the effective percentage, an editable percentage field and a nested list of
 * renter chips. Percent input is written back into the row's HouseBean as a fraction, so the bean
 * list itself holds the edited state. Tapping a renter selects only that renter, copies their head
 * count into the room and fires onPeopleCntChange. Clicks on the room name go to the adapter's
 * child-click listener.
 */
package com.bradevik.bill.ui.living.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvalio.baseui.toast.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.widgets.SimpleTextWatcher
import com.bradevik.bill.R
import com.bradevik.bill.entity.PaymentSetEntity
import java.text.DecimalFormat

//房屋占比
class HousePaymentSetAdapter :
    BaseQuickAdapter<PaymentSetEntity.HouseBean, BaseViewHolder>(R.layout.item_payment_set) {
    // 3 makes the percentage input editable
    var editMode: Int = 1
    /**
     * Groups thousands and keeps two decimals: 1234.5 formats as "1,234.50", and a ratio of 0.25
     * times 100 as "25.00".
     */
    private val decimalFormat = DecimalFormat("#,##0.00")
    /**
     * Called with no arguments after a renter tap has changed a room's head count, once the room
     * data already holds the new count.
     */
    var onPeopleCntChange: () -> Unit = {}
    /**
     * Ids are simply row positions, so an item's id changes when rows are inserted or moved.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Lists a room's renters as chips marked selected by isSelect "1"; after a tap exactly one
     * chip is marked.
     */
    class RentersAdapter :
        BaseQuickAdapter<PaymentSetEntity.ContractList, BaseViewHolder>(R.layout.item_meter_share_way_renter) {

        var onPeopleCntChange: (peopleCnt: String) -> Unit = {}
        override fun convert(helper: BaseViewHolder, item: PaymentSetEntity.ContractList) {
            helper.setText(android.R.id.text1, item.userName)
            // The chip background must be a GradientDrawable, because its fill colour is changed
            // in place to show selection.
            val background = helper.getView<TextView>(android.R.id.text1).background
            val gradientDrawable = background as GradientDrawable
            if (item.isSelect == "1") {
                helper.setTextColor(android.R.id.text1, Color.parseColor("#3489FF"))
                gradientDrawable.setColor(Color.parseColor("#E2EDFD"))
            } else {
                helper.setTextColor(android.R.id.text1, Color.parseColor("#999999"))
                gradientDrawable.setColor(Color.parseColor("#EEEEEE"))
            }
        }

        init {
            // Marks the tapped renter "1" and every other renter "0", redraws all chips, then
            // reports the tapped renter's people_num, or "0" when it is null.
            setOnItemClickListener { _, _, position ->
                data.forEachIndexed { index, contractList ->
                    if (index == position) {
                        contractList.isSelect = "1"
                    } else {
                        contractList.isSelect = "0"
                    }
                }
                notifyDataSetChanged()
                onPeopleCntChange(data[position].people_num ?: "0")
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: PaymentSetEntity.HouseBean?) {
        // The room's count: as loaded, as set on the occupancy screen, or the tapped renter's.
        var peopleCnt = "${item?.peopleNum ?: 0}"
        helper.setText(R.id.ctv, "${item?.roomName}(${peopleCnt}人)")
            .setText(
                R.id.tvCurPercent,
                "当前生效${decimalFormat.format(item?.realRatio?.toFloat()?.times(100))}"
            ).addOnClickListener(R.id.ctv)
        val curCheckBox = helper.getView<CheckedTextView>(R.id.ctv)
        // The check state and its drawable both follow isSelect, which is "1" when the room is
        // chosen.
        curCheckBox.isChecked = "1" == item?.isSelect
        if (curCheckBox.isChecked) {
            curCheckBox.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.rc_ic_checkbox_full,
                0,
                0,
                0
            )
        } else {
            curCheckBox.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.rc_ic_checkbox_none,
                0,
                0,
                0
            )
        }
        // A recycled view still carries the previous bind's watcher in its tag. It is removed
        // before setText, so filling the field does not write into the previous row's item.
        val etPercent = helper.getView<EditText>(R.id.etPercent)
        (etPercent.tag as? TextWatcher)?.let { etPercent.removeTextChangedListener(it) }
        etPercent.tag = null
        // A stored ratio of "0.25" is shown as "25.00"; a ratio that fails isStringValid leaves
        // the field empty.
        if (AppUtils.isStringValid(item?.ratio)) {
            etPercent.setText(decimalFormat.format(item?.ratio?.toFloat()?.times(100)))
        } else {
            etPercent.setText("")
        }
        if (editMode == 3) {
            etPercent.isEnabled = true
            // In edit mode only the first row requests focus.
            if (helper.bindingAdapterPosition == 0) {
                etPercent.isFocusable = true
                etPercent.isFocusableInTouchMode = true
                etPercent.requestFocus()
            }
        } else {
            etPercent.isEnabled = false
        }
        // The tag holds this bind's watcher, so the next bind of a recycled view removes it
        // before adding its own.
        if (etPercent.tag == null) {
            val watcher = object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable?) {
                    super.afterTextChanged(editable)
                    // editMode is read when the text changes, not when the watcher is made, so a
                    // later mode change takes effect without rebinding.
                    if (editMode == 3) {
                        // Empty input, or input starting with ".", resets both ratios to "0.00"
                        // and shows a warning instead of parsing.
                        if (!AppUtils.isStringValid(editable.toString()) || editable.toString()
                                .startsWith(".")
                        ) {
                            item?.ratio = "0.00"
                            item?.realRatio = item?.ratio
                            ToastUtils.showWarning("输入不合法")
                        } else {
                            if (AppUtils.isStringValid(editable.toString())) {
                                // Input is a percentage: typing "25" stores ratio "0.25", copies
                                // it to realRatio and shows "当前生效25.00%".
                                item?.ratio = "${editable.toString().toFloat() / 100}"
                            }
                            if (AppUtils.isStringValid(item?.ratio)) {
                                item?.realRatio = item?.ratio
                                helper.setText(
                                    R.id.tvCurPercent,
                                    "当前生效" + decimalFormat.format(editable.toString().toFloat()) + "%"
                                )
                            } else {
                                helper.setText(R.id.tvCurPercent, "0.00")
                            }
                        }

                    }
                }
            }
            etPercent.tag?.apply {
                if (this is TextWatcher) {
                    etPercent.removeTextChangedListener(this)
                }
            }
            etPercent.addTextChangedListener(watcher)
            etPercent.tag = watcher
        }

        val renterList = helper.getView<RecyclerView>(R.id.rvRenters)
        if (renterList.layoutManager == null) {
            renterList.layoutManager = FlexboxLayoutManager(mContext)
        }
        // A fresh renter adapter is made on each bind, so the callback below holds this bind's
        // item and holder.
        val membersAdapter = RentersAdapter()
        membersAdapter.setNewData(item?.contractList)
        renterList.adapter = membersAdapter
        // The renter list is visible only when the room has renters.
        helper.setGone(R.id.rvRenters, !item?.contractList.isNullOrEmpty())
        // A renter tap sets this row's head count, then notifies the outer listener.
        membersAdapter.onPeopleCntChange = {
            peopleCnt = it
            item?.peopleNum = it.toIntOrNull() ?: 0
            helper.setText(R.id.ctv, "${item?.roomName}(${peopleCnt}人)")
            onPeopleCntChange()
        }
    }
}
