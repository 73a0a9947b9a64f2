/*
 * Declares the view callback a presenter uses to display a lease-loan message.
 */
package com.bradevik.landlord.house.leaseloan.view.interfaces

import com.bradevik.basic.ui.mvp2.BaseView
import com.bradevik.landlord.entity.LeaseLoanMessage

interface ILeaseLoanMessageView : BaseView {
    fun showMessage(message: LeaseLoanMessage)
}
