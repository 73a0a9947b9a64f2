/*
 * Lets the user pick one pay way in a dialog: newInstance stores the list in the arguments, and
 * onViewCreated reads it back, preselects a row and binds it to ChoosePayWayAdapter. Confirm
 * passes the chosen item's remark to onConfirmListener, while cancel dismisses.
 */
package com.bradevik.landlord.contract.monthly_payment.bill_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.BugManager
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.bill.R
import com.bradevik.landlord.contract.monthly_payment.vo.PayWayVo

class ChoosePayWayDialog : DialogFragment(), View.OnClickListener {

    companion object {
        const val TAG = "ChoosePayWayDialog"
        const val RENT_WAYS_KEY = "rentWays"

        /**
         * The list travels through the arguments bundle, so it is read back in onViewCreated
         * rather than kept only in a field.
         */
        fun newInstance(payWays: ArrayList<PayWayVo>): ChoosePayWayDialog {
            val dialog = ChoosePayWayDialog()
            val bundle = Bundle()
            bundle.putParcelableArrayList(RENT_WAYS_KEY, payWays)
            dialog.arguments = bundle
            return dialog
        }
    }

    private val adapter = ChoosePayWayAdapter()

    var rentWays: ArrayList<PayWayVo>? = null
    var onConfirmListener: OnConfirmListener? = null

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bltTvCancel -> {
                dismiss()
            }
            R.id.bltTvConfirm -> {
                // With no row selected a toast asks the user to choose. Otherwise the selected
                // item's remark is passed on, and this branch does not dismiss the dialog.
                if (adapter.selectedPosition == null) {
                    AppUtils.showToastMessage("您还没有选择支付方式哦~")
                } else {
                    val selectedPosition = adapter.selectedPosition!!
                    val selectedPayWay = adapter.getItem(selectedPosition)
                    onConfirmListener?.onConfirm(selectedPayWay?.remark)
                }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
                com.bradevik.landlord.R.layout.dialog_monthly_payment_choose_pay_way,
                container,
                false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rentWays = arguments?.getParcelableArrayList(RENT_WAYS_KEY)
        // Each item with payDay == 1 overwrites the selection, so the last such item wins, and
        // with none nothing is preselected.
        rentWays?.forEachIndexed { index, payWayVo ->
            if (payWayVo.payDay == 1) {
                //设置默认选中
                adapter.selectedPosition = index
            }
        }
        // The selection is set before the data so the first bind already checks the default row.
        adapter.setNewData(rentWays)
        adapter.bindToRecyclerView(requireView().findViewById(com.bradevik.landlord.R.id.rvPayWay))
        requireView().findViewById<BltTextView>(R.id.bltTvConfirm).setOnClickListener(this)
        requireView().findViewById<BltTextView>(R.id.bltTvCancel).setOnClickListener(this)
    }

    fun show(manager: FragmentManager) {
        // show commits a fragment transaction, which can throw, e.g. after the host state is
        // saved, so the error is reported instead of crashing.
        try {
            show(manager, TAG)
        } catch (th: Throwable) {
            BugManager.getInstance().reportException(th)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnConfirmListener {
        fun onConfirm(payWay: String?)
    }
}
