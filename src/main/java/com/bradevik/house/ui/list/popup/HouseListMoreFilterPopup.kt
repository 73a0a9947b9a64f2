/*
 * Builds a popup of paired filter options (contract, monthly pay, photo, device) plus a separate
 * withdrawing option, all read from and written back to one HouseSourcePresenter.ParamsBuilder.
 * initViews first checks options from the builder's current string values, then wires click
 * handlers that keep each pair exclusive and keep withdrawing apart from every pair option.
 * Confirm writes the checked state back into the same builder and passes it, with the popup
 * window, to the OnConfirmListener. The listener must be set beforehand, or confirm does nothing.
 * Either withdrawing is sent alone or the four pair filters are sent, never both.
 */
package com.bradevik.house.ui.list.popup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.PopupWindow
import android.widget.TextView
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.basic.widgets.popupwindow.BasePopup
import com.bradevik.house.R
import com.bradevik.house.ui.list.presenter.HouseSourcePresenter

class HouseListMoreFilterPopup(
    context: Context,
    private val paramsBuilder: HouseSourcePresenter.ParamsBuilder
) : BasePopup<HouseListMoreFilterPopup>() {
    private var onConfirmListener: OnConfirmListener? = null

    init {
        this.context = context
    }

    override fun initAttributes() {
        setContentView(R.layout.popup_more_filter)
    }

    override fun initViews(contentView: View, popupWindow: HouseListMoreFilterPopup?) {
        val params = paramsBuilder.params
        // Param values are read as String?, so a value of any other type would make the cast
        // throw. When is_shelves is "1", only withdrawing is restored, and the four pairs stay
        // unchecked even if their keys are present.
        val isShelvesValue = paramsBuilder.params["is_shelves"] as String?
        if ("1" == isShelvesValue) {
            val rbWithdrawing = contentView.findViewById<CheckedTextView>(R.id.rb_withdrawing)
            rbWithdrawing.isChecked = true
        } else {
            val rbHasRent = contentView.findViewById<CheckedTextView>(R.id.rb_has_rent)
            val rbHasNoRent = contentView.findViewById<CheckedTextView>(R.id.rb_has_no_rent)
            bindContractState(rbHasRent, rbHasNoRent, params)

            val rbPayByMonth = contentView.findViewById<CheckedTextView>(R.id.rb_pay_by_month)
            val rbPayOther = contentView.findViewById<CheckedTextView>(R.id.rb_pay_other)
            bindMonthlyPayState(rbPayByMonth, rbPayOther, params)

            val rbHasPhoto = contentView.findViewById<CheckedTextView>(R.id.rb_has_photo)
            val rbHasNoPhoto = contentView.findViewById<CheckedTextView>(R.id.rb_has_no_photo)
            bindPhotoState(rbHasPhoto, rbHasNoPhoto, params)

            val rbHasDevice = contentView.findViewById<CheckedTextView>(R.id.rb_has_device)
            val rbHasNotDevice = contentView.findViewById<CheckedTextView>(R.id.rb_has_not_device)
            bindDeviceState(rbHasDevice, rbHasNotDevice, params)
        }
        // The views are looked up again so the handlers below can use them in both branches. All
        // three binders get the same eight pair options.
        val rbHasRent = contentView.findViewById<CheckedTextView>(R.id.rb_has_rent)
        val rbHasDevice = contentView.findViewById<CheckedTextView>(R.id.rb_has_device)
        val rbHasNoRent = contentView.findViewById<CheckedTextView>(R.id.rb_has_no_rent)
        val rbPayByMonth = contentView.findViewById<CheckedTextView>(R.id.rb_pay_by_month)
        val rbPayOther = contentView.findViewById<CheckedTextView>(R.id.rb_pay_other)
        val rbHasPhoto = contentView.findViewById<CheckedTextView>(R.id.rb_has_photo)
        val rbHasNoPhoto = contentView.findViewById<CheckedTextView>(R.id.rb_has_no_photo)
        val rbHasNotDevice = contentView.findViewById<CheckedTextView>(R.id.rb_has_not_device)
        val rbWithdrawing = contentView.findViewById<CheckedTextView>(R.id.rb_withdrawing)
        bindWithdrawingToggle(
            rbWithdrawing, arrayOf(
                rbHasRent, rbHasDevice, rbHasNoRent, rbPayByMonth, rbPayOther,
                rbHasPhoto, rbHasNoPhoto, rbHasNotDevice
            )
        )
        bindExclusiveToggles(
            rbWithdrawing, arrayOf(
                rbHasRent, rbHasDevice, rbHasNoRent, rbPayByMonth, rbPayOther,
                rbHasPhoto, rbHasNoPhoto, rbHasNotDevice
            )
        )
        bindResetButton(
            contentView.findViewById<BltTextView>(R.id.bt_reset), rbWithdrawing, arrayOf(
                rbHasRent, rbHasDevice, rbHasNoRent, rbPayByMonth, rbPayOther,
                rbHasPhoto, rbHasNoPhoto, rbHasNotDevice
            )
        )
        contentView.findViewById<BltTextView>(R.id.bt_confirm).setOnClickListener {
            // Without a listener the builder is left untouched.
            if (onConfirmListener == null) {
                return@setOnClickListener
            }

            // clearShelfFilters runs first, and then exactly one of the two paths below writes new
            // values.
            paramsBuilder.clearShelfFilters()
            // Withdrawing is sent on its own: only setIsShelves(true) is applied, and the four
            // pair filters are skipped on this path.
            if (rbWithdrawing.isChecked) {
                paramsBuilder.setIsShelves(true)
                onConfirmListener?.onConfirm(getPopupWindow(), paramsBuilder)

                return@setOnClickListener
            }

            applyRentFilter(paramsBuilder, rbHasRent, rbHasNoRent)
            applyPayFilter(paramsBuilder, rbPayByMonth, rbPayOther)
            applyPhotoFilter(paramsBuilder, rbHasPhoto, rbHasNoPhoto)
            applyDeviceFilter(paramsBuilder, rbHasDevice, rbHasNotDevice)
            onConfirmListener?.onConfirm(getPopupWindow(), paramsBuilder)
        }
    }

    // Checking the withdrawing option clears every other option.
    private fun bindWithdrawingToggle(
        rbWithdrawing: CheckedTextView,
        rbs: Array<CheckedTextView>
    ) {
        // Unchecking withdrawing leaves the pair options as they are.
        rbWithdrawing.setOnClickListener {
            rbWithdrawing.toggle()
            if (rbWithdrawing.isChecked) {
                for (checkedTextView in rbs) {
                    if (checkedTextView.isChecked) {
                        checkedTextView.isChecked = false
                    }
                }
            }
        }
    }

    // Checking an option clears the withdrawing option and its sibling in the same group.
    private fun bindExclusiveToggles(
        rbWithdrawing: CheckedTextView,
        rbs: Array<CheckedTextView>
    ) {
        for (rb in rbs) {
            rb.setOnClickListener {
                rb.toggle()
                // Unchecking an option changes nothing else. Only a newly checked option clears
                // withdrawing and its sibling.
                if (!rb.isChecked) {
                    return@setOnClickListener
                }
                if (rbWithdrawing.isChecked) {
                    rbWithdrawing.isChecked = false
                }
                // Each option's parent must hold exactly its pair as children 0 and 1. For
                // example, clicking rb_has_photo at index 0 unchecks child 1, and clicking the
                // option at index 1 unchecks child 0.
                val parent = rb.parent as ViewGroup
                val rbCurrent = if (parent.indexOfChild(rb) == 0) {
                    parent.getChildAt(1) as CheckedTextView
                } else {
                    parent.getChildAt(0) as CheckedTextView
                }
                rbCurrent.isChecked = false
            }
        }
    }

    /**
     * Unchecks every option, including withdrawing, without touching the builder. The builder only
     * changes when confirm is pressed.
     */
    private fun bindResetButton(
        btReset: TextView,
        rbWithdrawing: CheckedTextView,
        rbs: Array<CheckedTextView>
    ) {
        btReset.setOnClickListener {
            for (checkedTextView in rbs) {
                if (checkedTextView.isChecked) {
                    checkedTextView.isChecked = false
                }
            }
            if (rbWithdrawing.isChecked) {
                rbWithdrawing.isChecked = false
            }
        }
    }

    /**
     * If both device options were checked, has-device would take priority. With neither checked,
     * the device filter is removed. The other three apply methods follow the same true, false,
     * remove order.
     */
    private fun applyDeviceFilter(
        paramsBuilder: HouseSourcePresenter.ParamsBuilder,
        rbHasDevice: CheckedTextView,
        rbHasNotDevice: CheckedTextView
    ) {
        if (rbHasDevice.isChecked) {
            paramsBuilder.setIsDevice(true)
            return
        }
        if (rbHasNotDevice.isChecked) {
            paramsBuilder.setIsDevice(false)
            return
        }
        paramsBuilder.removeIsDevice()
    }

    /**
     * Has-rent gives setIsContract(true), no-rent gives false, and neither removes the contract
     * filter.
     */
    private fun applyRentFilter(
        paramsBuilder: HouseSourcePresenter.ParamsBuilder,
        rbHasRent: CheckedTextView,
        rbHasNoRent: CheckedTextView
    ) {
        if (rbHasRent.isChecked) {
            paramsBuilder.setIsContract(true)
            return
        }
        if (rbHasNoRent.isChecked) {
            paramsBuilder.setIsContract(false)
            return
        }
        paramsBuilder.removeIsContract()
    }

    /**
     * Pay-by-month gives setIsMonthlyPay(true), pay-other gives false, and neither removes the
     * filter.
     */
    private fun applyPayFilter(
        paramsBuilder: HouseSourcePresenter.ParamsBuilder,
        rbPayByMonth: CheckedTextView,
        rbPayOther: CheckedTextView
    ) {
        if (rbPayByMonth.isChecked) {
            paramsBuilder.setIsMonthlyPay(true)
            return
        }
        if (rbPayOther.isChecked) {
            paramsBuilder.setIsMonthlyPay(false)
            return
        }
        paramsBuilder.removeIsMonthlyPay()
    }

    /**
     * Has-photo gives setIsPhoto(true), no-photo gives false, and neither removes the photo
     * filter.
     */
    private fun applyPhotoFilter(
        paramsBuilder: HouseSourcePresenter.ParamsBuilder,
        rbHasPhoto: CheckedTextView,
        rbHasNoPhoto: CheckedTextView
    ) {
        if (rbHasPhoto.isChecked) {
            paramsBuilder.setIsPhoto(true)
            return
        }
        if (rbHasNoPhoto.isChecked) {
            paramsBuilder.setIsPhoto(false)
            return
        }
        paramsBuilder.removeIsPhoto()
    }

    /**
     * "1" checks pay-by-month and "0" checks pay-other. Null or any other value leaves both
     * unchecked as the layout set them.
     */
    private fun bindMonthlyPayState(
        rbPayByMonth: CheckedTextView,
        rbPayOther: CheckedTextView,
        params: Map<String, Any?>
    ) {
        val isMonthlyPayValue = params["is_monthly_pay"] as String?

        when {
            "1" == isMonthlyPayValue -> rbPayByMonth.isChecked = true
            "0" == isMonthlyPayValue -> rbPayOther.isChecked = true
        }
    }

    /**
     * Same mapping for is_device: "1" checks has-device and "0" checks has-not-device.
     */
    private fun bindDeviceState(
        rbHasDevice: CheckedTextView,
        rbHasNotDevice: CheckedTextView,
        params: Map<String, Any?>
    ) {
        val isDeviceValue = params["is_device"] as String?

        when {
            "1" == isDeviceValue -> rbHasDevice.isChecked = true
            "0" == isDeviceValue -> rbHasNotDevice.isChecked = true
        }
    }

    /**
     * Same mapping for is_photo: "1" checks has-photo and "0" checks has-no-photo.
     */
    private fun bindPhotoState(
        rbHasPhoto: CheckedTextView,
        rbHasNoPhoto: CheckedTextView,
        params: Map<String, Any?>
    ) {
        val isPhotoValue = params["is_photo"] as String?

        when {
            "1" == isPhotoValue -> rbHasPhoto.isChecked = true
            "0" == isPhotoValue -> rbHasNoPhoto.isChecked = true
        }
    }

    /**
     * Same mapping for is_contract. For example, {"is_contract": "0"} checks rb_has_no_rent.
     */
    private fun bindContractState(
        rbHasRent: CheckedTextView,
        rbHasNoRent: CheckedTextView,
        params: Map<String, Any?>
    ) {
        val isContractValue = params["is_contract"] as String?

        when {
            "1" == isContractValue -> rbHasRent.isChecked = true
            "0" == isContractValue -> rbHasNoRent.isChecked = true
        }
    }

    fun getOnConfirmListener(): OnConfirmListener? {
        return onConfirmListener
    }

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener?) {
        this.onConfirmListener = onConfirmListener
    }

    /**
     * Receives the popup window and the same builder instance given to the constructor, already
     * updated by confirm.
     */
    interface OnConfirmListener {
        fun onConfirm(popupWindow: PopupWindow?, paramsBuilder: HouseSourcePresenter.ParamsBuilder?)
    }
}
