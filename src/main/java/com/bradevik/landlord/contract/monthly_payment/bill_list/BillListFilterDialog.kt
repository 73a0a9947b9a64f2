/*
 * Shows six mutually exclusive bill-date filter buttons in a bottom sheet and reports the chosen
 * one as a number from 1 to 6. Callers set filterType and a listener, then call show. When the
 * view is created, initViews wires the buttons, preselects the one matching filterType, and only
 * then attaches check listeners. Checking any button later calls onFilterClick with its number and
 * closes the dialog. The cancel button is only meant to close it.
 */
package com.bradevik.landlord.contract.monthly_payment.bill_list

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bradevik.basic.utils.CheckGroupUtils
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.landlord.R

class BillListFilterDialog : DialogFragment(), View.OnClickListener {

    /**
     * Holds the six filter buttons in the order of their codes 1 to 6. It is filled in initViews,
     * so it cannot be read before onViewCreated.
     */
    private lateinit var buttonFilters: Array<BltTextView>
    /**
     * Null by default, in which case onFilterChecked reports nothing but still dismisses the
     * dialog.
     */
    var filterClickListener: OnFilterClickListener? = null
        private set

    // 当前选中的筛选项, 取值 1~6
    var filterType: Int = 1

    private fun initViews() {
        buttonFilters = arrayOf(
            requireView().findViewById(R.id.bltTvPayAtToday),
            requireView().findViewById(R.id.bltTvPayLastThreeDays),
            requireView().findViewById(R.id.bltTvPayLastSevenDays),
            requireView().findViewById(R.id.bltTvPayLastOneMonth),
            requireView().findViewById(R.id.bltTvPayLastThreeMonths),
            requireView().findViewById(R.id.bltTvPayLastSixMonths),
        )
        // The buttons are passed as varargs to CheckGroupUtils for exclusive checking. They then
        // get two fill colours and two text colours for their states.
        CheckGroupUtils.bindExclusiveChecked(*buttonFilters)
        CheckGroupUtils.bindSolidColor(
            ContextCompat.getColor(activity!!, R.color.ching_00b0bd),
            ContextCompat.getColor(activity!!, R.color.color_f6f6f6),
            *buttonFilters
        )
        CheckGroupUtils.bindTextColor(
            Color.WHITE,
            ContextCompat.getColor(activity!!, R.color.black_333333),
            *buttonFilters
        )
        // Today is checked first as the default. updateCheckedState then checks the button for
        // filterType, so a value outside 1..6 leaves Today selected.
        requireView().findViewById<BltTextView>(R.id.bltTvPayAtToday).setChecked(true)
        requireView().findViewById<BltTextView>(R.id.bltTvCancel).setOnClickListener(this)
        updateCheckedState()
        // 监听选中状态变化事件, 并执行回调
        for (buttonFilter in buttonFilters) {
            // The listeners are added after the preselection, so the initial setChecked calls do
            // not fire a callback and an immediate dismiss.
            buttonFilter.addOnCheckChangeListener { view, isChecked ->
                onFilterChecked(this, view, isChecked)
            }
        }
    }

    private fun onFilterChecked(
        dialog: BillListFilterDialog,
        view: BltTextView,
        isChecked: Boolean
    ) {
        // Unchecking the previously selected button also fires this, but only the newly checked
        // one is reported. For example, checking bltTvPayLastSevenDays calls onFilterClick(3) and
        // then dismisses.
        if (!isChecked) return
        when (view.id) {
            R.id.bltTvPayAtToday -> dialog.filterClickListener?.onFilterClick(1)
            R.id.bltTvPayLastThreeDays -> dialog.filterClickListener?.onFilterClick(2)
            R.id.bltTvPayLastSevenDays -> dialog.filterClickListener?.onFilterClick(3)
            R.id.bltTvPayLastOneMonth -> dialog.filterClickListener?.onFilterClick(4)
            R.id.bltTvPayLastThreeMonths -> dialog.filterClickListener?.onFilterClick(5)
            R.id.bltTvPayLastSixMonths -> dialog.filterClickListener?.onFilterClick(6)
        }
        dialog.dismiss()
    }

    /**
     * 更新选中状态
     */
    private fun updateCheckedState() {
        when (filterType) {
            1 -> requireView().findViewById<BltTextView>(R.id.bltTvPayAtToday).setChecked(true)
            2 -> requireView().findViewById<BltTextView>(R.id.bltTvPayLastThreeDays)
                .setChecked(true)

            3 -> requireView().findViewById<BltTextView>(R.id.bltTvPayLastSevenDays)
                .setChecked(true)

            4 -> requireView().findViewById<BltTextView>(R.id.bltTvPayLastOneMonth)
                .setChecked(true)

            5 -> requireView().findViewById<BltTextView>(R.id.bltTvPayLastThreeMonths)
                .setChecked(true)

            6 -> requireView().findViewById<BltTextView>(R.id.bltTvPayLastSixMonths)
                .setChecked(true)
        }
    }

    override fun onClick(view: View?) {
        if (view!!.id == com.bradevik.bill.R.id.bltTvCancel) {
            this.dismiss()
        }
    }

    /**
     * Returns a BottomSheetDialog, so the layout inflated in onCreateView is shown as a bottom
     * sheet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(context!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.monthly_payment_bill_list_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    fun show(manager: FragmentManager) {
        // Uses a fixed tag, so every shown instance is registered under the same name in the
        // FragmentManager.
        super.show(manager, "BillListFilterDialog")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnFilterClickListener {
        fun onFilterClick(filterType: Int)
    }

    /**
     * The property's setter is private, so this is the public way to set the receiver or clear it
     * with null.
     */
    fun setOnFilterClickListener(listener: OnFilterClickListener?) {
        this.filterClickListener = listener
    }
}
