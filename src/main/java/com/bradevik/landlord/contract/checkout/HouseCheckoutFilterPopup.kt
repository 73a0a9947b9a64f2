/*
 * Shows a date filter popup with two date ranges, apply and checkout, each in a DateRangeView, and
 * passes taps on to a Listener. setupPopup loads the layout and initViews binds the views and sets
 * the click handlers. The caller handles the picker taps and hands the chosen dates back through
 * setApplyDates or setCheckoutDates, which store them and format them into the views. Confirm
 * reports the four stored dates, not the shown text. The view fields stay null until initViews
 * runs, so a setter called earlier stores its dates but changes no text.
 */
package com.bradevik.landlord.contract.checkout

import android.view.View
import android.widget.TextView
import com.bradevik.basic.utils.DateFormatHelper
import com.bradevik.basic.widgets.DateRangeView
import com.bradevik.basic.widgets.popupwindow.BasePopup
import com.bradevik.landlord.R
import java.util.Date

class HouseCheckoutFilterPopup :
    BasePopup<HouseCheckoutFilterPopup>(),
    View.OnClickListener {
    private var applyDateRangeView: DateRangeView? = null
    private var checkoutDateRangeView: DateRangeView? = null
    private var noLimitView: TextView? = null
    private var confirmView: TextView? = null
    private var listener: Listener? = null
    /**
     * These four dates are what the picker callbacks and onConfirm receive. They change only
     * through setApplyDates and setCheckoutDates.
     */
    private var applyStartDate: Date? = null
    private var applyEndDate: Date? = null
    private var checkoutStartDate: Date? = null
    private var checkoutEndDate: Date? = null

    override fun setupPopup() {
        setContentView(R.layout.popup_date_filter_checkout)
        setFocusAndOutsideEnable(false).setBackgroundDimEnable(false)
    }

    /**
     * Only text and status are reset here, not the stored dates. A later confirm still reports the
     * old dates unless the caller also passes nulls to setApplyDates and setCheckoutDates.
     */
    fun resetDateViews() {
        applyDateRangeView?.setStartText("最早日期")
        applyDateRangeView?.setEndText("最晚日期")
        checkoutDateRangeView?.setStartText("最早日期")
        checkoutDateRangeView?.setEndText("最晚日期")

        // Status 0 is the same value that setApplyStatus and setCheckoutStatus write for false.
        applyDateRangeView?.setStartStatus(0)
        checkoutDateRangeView?.setStartStatus(0)
        applyDateRangeView?.setEndStatus(0)
        checkoutDateRangeView?.setEndStatus(0)
    }

    fun getListener(): HouseCheckoutFilterPopup.Listener? = listener

    override fun initViews(view: View?, popup: HouseCheckoutFilterPopup?) {
        if (view == null) return
        // Tapping the backdrop only dismisses the popup and does not notify the listener.
        view.findViewById<View>(R.id.viewBg).setOnClickListener {
            dismiss()
        }
        applyDateRangeView = view.findViewById(R.id.dateRangeViewRenterApplyDate)
        checkoutDateRangeView = view.findViewById(R.id.dateRangeViewRenterCheckoutDate)
        confirmView = view.findViewById(com.bradevik.bill.R.id.bltTvConfirm)
        noLimitView = view.findViewById(R.id.bltTvNoLimit)
        // The click passes the current stored range so the listener can seed its picker with it.
        applyDateRangeView!!.setOnStartClickListener {
            listener?.onRenterApplyClick(this, applyStartDate, applyEndDate)
        }
        // Start and end of a range open the same picker
        applyDateRangeView!!.setOnEndClickListener(applyDateRangeView!!.onStartClickListener)
        checkoutDateRangeView!!.setOnStartClickListener {
            listener?.onRenterCheckoutClick(this, checkoutStartDate, checkoutEndDate)
        }
        checkoutDateRangeView!!.setOnEndClickListener(checkoutDateRangeView!!.onStartClickListener)
        confirmView!!.setOnClickListener(this)
        noLimitView!!.setOnClickListener(this)
    }

    fun setCheckoutDates(
        startDate: Date?,
        endDate: Date?
    ) {
        checkoutStartDate = startDate
        checkoutEndDate = endDate
        // Setting text through a safe call means nothing shows before initViews, but the dates at
        // 70 and 71 are kept either way.
        checkoutDateRangeView?.setStartText(DateFormatHelper.getInstance().formatDate(startDate))
        checkoutDateRangeView?.setEndText(DateFormatHelper.getInstance().formatDate(endDate))
    }

    fun setCheckoutStatus(
        isStartEnable: Boolean,
        isEndEnable: Boolean
    ) {
        // True maps to 1 and false to 0. For example, setCheckoutStatus(true, false) gives start 1
        // and end 0.
        checkoutDateRangeView?.setStartStatus(if (isStartEnable) 1 else 0)
        checkoutDateRangeView?.setEndStatus(if (isEndEnable) 1 else 0)
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setApplyDates(
        startDate: Date?,
        endDate: Date?
    ) {
        applyStartDate = startDate
        applyEndDate = endDate
        applyDateRangeView?.setStartText(DateFormatHelper.getInstance().formatDate(startDate))
        applyDateRangeView?.setEndText(DateFormatHelper.getInstance().formatDate(endDate))
    }

    fun setApplyStatus(
        isStartEnable: Boolean,
        isEndEnable: Boolean
    ) {
        applyDateRangeView?.setStartStatus(if (isStartEnable) 1 else 0)
        applyDateRangeView?.setEndStatus(if (isEndEnable) 1 else 0)
    }

    /**
     * Neither branch dismisses the popup, so closing it after confirm or no-limit is up to the
     * listener.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            com.bradevik.bill.R.id.bltTvConfirm -> listener?.onConfirm(
                this,
                applyStartDate,
                applyEndDate,
                checkoutStartDate,
                checkoutEndDate
            )

            R.id.bltTvNoLimit -> listener?.onNoLimit(this)
        }
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the events it
     * handles.
     */
    interface Listener {
        fun onRenterApplyClick(
            popup: HouseCheckoutFilterPopup,
            startDate: Date?,
            endDate: Date?
        ) {
        }

        fun onRenterCheckoutClick(
            popup: HouseCheckoutFilterPopup,
            startDate: Date?,
            endDate: Date?
        ) {
        }

        fun onConfirm(
            popup: HouseCheckoutFilterPopup,
            applyStartDate: Date?,
            applyEndDate: Date?,
            checkoutStartDate: Date?,
            checkoutEndDate: Date?
        ) {
        }

        fun onNoLimit(popup: HouseCheckoutFilterPopup) {
        }
    }
}
