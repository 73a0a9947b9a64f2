/*
 * Shows a date-range filter popup and reports the user's choices to a Listener instead of acting
 * on them itself. initAttributes supplies the layout, and initViews then binds the views and wires
 * the clicks, so the view fields stay null until it has run and the setters before that only store
 * dates or do nothing. The caller opens its own date picker from onDateRangeClick and pushes the
 * result back through setDateRange and setDateRangeStatus. The stored startDate and endDate are
 * what onConfirm reports and what onDateRangeClick passes out.
 */
package com.bradevik.repair.popup

import android.view.View
import android.widget.TextView
import com.bradevik.basic.utils.DateFormatHelper
import com.bradevik.basic.utils.satistics.SensorsTracker
import com.bradevik.basic.widgets.DateRangeView
import com.bradevik.basic.widgets.popupwindow.BasePopup
import com.bradevik.repair.R
import java.util.Date

class RepairListFilterPopup : BasePopup<RepairListFilterPopup>(), View.OnClickListener {

    private var dateRangeView: DateRangeView? = null
    private var noLimitTextView: TextView? = null
    private var confirmTextView: TextView? = null

    private var listener: Listener? = null


    /**
     * Both dates start null and change only through setDateRange.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null

    override fun initAttributes() {
        setContentView(R.layout.popup_filter_repair_list)
    }

    /**
     * Only the visible texts and statuses are reset here; startDate and endDate keep their values,
     * so a later onConfirm still reports them.
     */
    fun resetDateRange() {
        dateRangeView?.setStartText("最早日期")
        dateRangeView?.setEndText("最晚日期")
        dateRangeView?.setStartStatus(0)
        dateRangeView?.setEndStatus(0)
    }

    override fun initViews(view: View?, popup: RepairListFilterPopup?) {
        // A null root view ends setup early and leaves every view field null.
        val rootView = view ?: return
        SensorsTracker.ignoreView(rootView)
        // A tap on the background view dismisses the popup without calling the listener.
        rootView.findViewById<View>(R.id.viewBg).setOnClickListener(this::onBackgroundClick)
        dateRangeView = rootView.findViewById(R.id.dateRangeViewRenterApplyDate)
        noLimitTextView = rootView.findViewById(R.id.bltTvNoLimit)
        confirmTextView = rootView.findViewById(R.id.bltTvConfirm)

        noLimitTextView!!.setOnClickListener(this)
        confirmTextView!!.setOnClickListener(this)

        dateRangeView!!.setOnStartClickListener(this::notifyDateRangeClick)
        // The end side reuses the start side's listener, so tapping either end calls
        // notifyDateRangeClick with both current dates.
        dateRangeView!!.setOnEndClickListener(dateRangeView!!.onStartClickListener)

    }

    private fun onBackgroundClick(anchorView: View?) {
        dismiss()
    }


    private fun notifyDateRangeClick(anchorView: View?) {
        listener?.onDateRangeClick(this, startDate, endDate)
    }


    fun setListener(listener: Listener): RepairListFilterPopup {
        this.listener = listener
        return this
    }

    /**
     * Stores the dates and writes them to the view through DateFormatHelper; if initViews has not
     * run yet, only the dates are stored.
     */
    fun setDateRange(startDate: Date?, endDate: Date?) {
        this.startDate = startDate
        this.endDate = endDate
        dateRangeView?.setStartText(DateFormatHelper.getInstance().formatDate(startDate))
        dateRangeView?.setEndText(DateFormatHelper.getInstance().formatDate(endDate))
    }

    /**
     * The view takes status as an int, so true maps to 1 and false to 0, the same 0 that
     * resetDateRange sets.
     */
    fun setDateRangeStatus(startStatus: Boolean, endStatus: Boolean) {
        dateRangeView?.setStartStatus(if (startStatus) 1 else 0)
        dateRangeView?.setEndStatus(if (endStatus) 1 else 0)
    }


    override fun onClick(v: View?) {
        // The clicked view is matched against the stored fields, so only the confirm and no-limit
        // views reach the listener; any other view is ignored.
        when (v) {
            confirmTextView -> {
                listener?.onConfirm(this, startDate, endDate)
            }

            noLimitTextView -> {
                listener?.onNoLimit(this)
            }

        }
    }

    interface Listener {
        fun onNoLimit(popup: RepairListFilterPopup)
        fun onConfirm(popup: RepairListFilterPopup, startDate: Date?, endDate: Date?)
        fun onDateRangeClick(
            popup: RepairListFilterPopup,
            startDate: Date?,
            endDate: Date?
        )
    }
}
