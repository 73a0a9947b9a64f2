/*
 * Popup that inflates the bill-detail warning tips layout at the given width and wrapped height.
 * The context is handed to BasePopup in init, and no view setup is done once the view is ready.
 */
package com.bradevik.landlord.contract.monthly_payment.bill_detail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bradevik.basic.widgets.popupwindow.BasePopup
import com.bradevik.landlord.R

internal class WarningTipsPopup(context: Context, private val width: Int) :
        BasePopup<WarningTipsPopup>() {

    init {
        setContext(context)
    }

    override fun setContentLayout() {
        setContentView(R.layout.popup_window_warning_tips_bill_detail, width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onPopupViewReady(view: View?, popup: WarningTipsPopup?) {

    }


}
