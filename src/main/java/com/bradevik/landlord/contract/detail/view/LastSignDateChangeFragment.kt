/*
 * Lets the user pick a new last-sign date, with the old one shown for reference. Set the old date
 * through setOldLastSignDate before a pick, because it bounds the picker's range, and read the
 * choice with getNewLastSignDate. Every accessor goes through view!!, so call them all only
 * between onViewCreated and the destruction of the view.
 */
package com.bradevik.landlord.contract.detail.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bradevik.basic.utils.DateFormatHelper
import com.bradevik.basic.utils.DateUtil
import com.bradevik.landlord.R
import com.bradevik.landlord.base.dialog.DateRangeChooseDialogFragment
import org.joda.time.DateTime
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class LastSignDateChangeFragment : Fragment(), View.OnClickListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_last_sign_date_change, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        view!!.findViewById<TextView>(R.id.tv_new_last_sign_date).setOnClickListener(this)
    }

    fun getNewLastSignDate(): String {
        // Returns whatever the text view currently shows, which is the layout's initial text until
        // a date is confirmed.
        return view!!.findViewById<TextView>(R.id.tv_new_last_sign_date).text.toString()
    }

    fun setOldLastSignDate(lastSignDate: String) {
        view!!.findViewById<TextView>(R.id.tv_old_last_sign_date).text = lastSignDate
    }

    override fun onClick(v: View?) {
        when (v) {
            view!!.findViewById<TextView>(R.id.tv_new_last_sign_date) -> {
                showDateRangePicker()
            }
        }
    }

    /**
     * 展示日期选择
     */
    private fun showDateRangePicker() {
        //限制日期范围
        val dateRangeChooseDialogFragment = DateRangeChooseDialogFragment()
        //是否标记今天
        dateRangeChooseDialogFragment.setSchemeDate(Date(), -9855503, getString(R.string.rent_term_start_date))
        // Both ends of the range are rebuilt at midnight from the formatted date, so the picker
        // compares whole days.
        dateRangeChooseDialogFragment.setSelectedDate(Date())
        var format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var calendar = Calendar.getInstance()
        calendar.time = Date()
        var time = format.format(calendar.time)
        // dropLastWhile removes trailing empty pieces, which leaves year, month and day at indices
        // 0 to 2.
        var begin = time.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var beginDate = DateTime(begin[0].toInt(), begin[1].toInt(), begin[2].toInt(), 0, 0, 0, 0)

        // 可选的最晚日期为原日期距今天数再加两天
        calendar.add(Calendar.DAY_OF_MONTH, DateUtil.getDaysFromToday(view!!.findViewById<TextView>(R.id.tv_old_last_sign_date).text.toString()).toInt() + 2)
        time = format.format(calendar.time)
        var end = time.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // The offset added above is the value DateUtil.getDaysFromToday gives for the old date,
        // plus two; if it gives 5, the last selectable day is 7 days after today.
        var endDate = DateTime(end[0].toInt(), end[1].toInt(), end[2].toInt(), 0, 0, 0, 0)

        dateRangeChooseDialogFragment.setRange(Date(beginDate.millis), Date(endDate.millis))
        dateRangeChooseDialogFragment.show(childFragmentManager)
        // Only a non-null selection updates the new-date text; the dialog closes either way.
        dateRangeChooseDialogFragment.setOnConfirmListener { dialog, t2 ->
            t2?.let {
                view!!.findViewById<TextView>(R.id.tv_new_last_sign_date).text = DateFormatHelper.getInstance().formatDate(t2)
            }
            dialog.dismiss()
        }
    }
}
