/*
 * Shows a paged list of operation records for one door lock, filtered by a date range the user
 * picks. launch passes the lock id as an extra, and initView reads it, sets up the list, the two
 * date fields and the refresh layout, then makes the first request. Each date field keeps its
 * chosen Date in its tag, which the pickers read to check the range before calling loadRecords.
 * loadRecords posts the lock id, the dates and the page to the server and hands the reply to
 * PageResultObserver, which fills the adapter and writes the loaded page back into page.
 */
package com.bradevik.landlord.device.doorlock

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.noober.background.BackgroundLibrary
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.DateFormatHelper
import com.bradevik.basic.utils.DateUtil
import com.bradevik.basic.utils.DimensionUtils
import com.bradevik.basic.widgets.BltRefreshLayoutX
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.basic.widgets.datepicker.date.DatePickerDialogFragment
import com.bradevik.landlord.R
import com.bradevik.landlord.device.doorlock.adapter.LockOperatorRecordAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class LockOperatorRecordActivity : BltBaseActivity() {
    companion object {
        @JvmStatic
        fun launch(from: Activity, deviceId: String?) {
            val intent = Intent(from, LockOperatorRecordActivity::class.java)
            intent.putExtra("device_id", deviceId)
            from.startActivity(intent)
        }
    }

    var adapter: LockOperatorRecordAdapter = LockOperatorRecordAdapter()
    private lateinit var deviceId: String
    /**
     * Last page loaded successfully. Only PageResultObserver advances it, so load-more asks for
     * page + 1 and a failed request leaves it unchanged.
     */
    internal var page: Int = 1
    /**
     * Sent as start_date and end_date. Both stay empty until a date is picked, so the first load
     * and any refresh before that send empty strings even though the fields show dates.
     */
    private var startDate: String = ""
    private var endDate: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so it is in place when setContentView inflates the layout.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lock_operator_record)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        // A retry from the loading status view repeats the current page with the current dates.
        mLoadingStatusComponent.bind(findViewById<BltRefreshLayoutX>(R.id.bltRefreshLayout)) {
            loadRecords(false, page, startDate, endDate)
        }
        initView()
    }

    private fun initView() {
        // A missing extra becomes an empty string, and loadRecords then sends no request.
        deviceId = intent.getStringExtra("device_id") ?: ""
        val rvRecord = findViewById<RecyclerView>(R.id.rvRecord)
        adapter.bindToRecyclerView(rvRecord)
        adapter.setEmptyView(R.layout.part_no_data, rvRecord)
        rvRecord.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.bottom = DimensionUtils.dpToPxInt(10).toInt()
            }
        })
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val c: Calendar = Calendar.getInstance()
        // The default range runs from 30 days ago, at the current time of day, to the start of
        // tomorrow.
        c.add(Calendar.DATE, -30)
        val bltTvStartDate = findViewById<BltTextView>(R.id.bltTvStartDate)
        bltTvStartDate.text = dateFormat.format(c.time)
        val bltTvEndDate = findViewById<BltTextView>(R.id.bltTvEndDate)
        bltTvEndDate.text = dateFormat.format(DateUtil.getTomorrowStart().time)
        // The tags hold the Date values that the pickers preselect and compare, so they must be
        // set before any click.
        bltTvStartDate.tag = c.time
        bltTvEndDate.tag = DateUtil.getTomorrowStart().time
        bindDatePicker(bltTvStartDate) { fragment, year, month, day ->
            val selectDate = String.format(Locale.CHINA, "%d-%02d-%02d", year, month, day)
            val selectTime = DateFormatHelper.getInstance().parseDate(selectDate)
            val endTime = bltTvEndDate.tag as Date
            // A start on or after the end date is rejected with a toast, and the dialog stays
            // open.
            if (selectTime != null && selectTime.time >= endTime.time) {
                AppUtils.showToast(this, "开始时间必须小于结束时间")
                return@bindDatePicker
            }
            bltTvStartDate.tag = selectTime
            bltTvStartDate.text = selectDate
            startDate = selectDate
            fragment.dismiss()
            startDate = dateFormat.format(bltTvStartDate.tag as Date)
            endDate = dateFormat.format(bltTvEndDate.tag as Date)
            // A new range reloads from page 1 with isRefresh set, so the observer clears the old
            // rows first.
            loadRecords(true, 1, startDate, endDate)
        }
        bindDatePicker(bltTvEndDate) { fragment, year, month, day ->
            val selectDate = String.format(Locale.CHINA, "%d-%02d-%02d", year, month, day)
            val selectTime = DateFormatHelper.getInstance().parseDate(selectDate)
            val startTime = bltTvStartDate.tag as Date

            // The end date must be strictly after the start date, or it is rejected the same way.
            if (selectTime!!.time <= startTime.time) {
                AppUtils.showToast(this, "结束时间必须大于开始时间")
                return@bindDatePicker
            }
            bltTvEndDate.tag = selectTime
            bltTvEndDate.text = selectDate
            // end_date is sent as one day after the picked day so that the picked day is included.
            // Picking the last day of a month sends the first day of the next month.
            val c: Calendar = Calendar.getInstance()
            c.time = selectTime
            c.add(Calendar.DATE, 1)
            endDate = dateFormat.format(c.time)
            fragment.dismiss()
            startDate = dateFormat.format(bltTvStartDate.tag as Date)
            endDate = dateFormat.format(c.time)
            loadRecords(true, 1, startDate, endDate)
        }
        val bltRefreshLayout = findViewById<BltRefreshLayoutX>(R.id.bltRefreshLayout)
        bltRefreshLayout.setOnRefreshListener {
            loadRecords(false, 1, startDate, endDate)
        }
        bltRefreshLayout.setOnLoadMoreListener {
            // Asks for the page after the last one loaded successfully.
            loadRecords(false, page + 1, startDate, endDate)
        }
        loadRecords(false, page, startDate, endDate)
    }

    private fun bindDatePicker(view: TextView, listener: DatePickerDialogFragment.OnDateChooseListener) {
        view.setOnClickListener { v ->
            val activity = view.context as FragmentActivity
            val appCompatActivity: FragmentActivity = activity
            val dialogFragment = DatePickerDialogFragment()
            // The dialog opens on the Date held in the field's tag.
            dialogFragment.setSelectedDate(view.tag as Date)
            val manager = appCompatActivity.supportFragmentManager
            dialogFragment.show(manager, "DatePickerDialogFragment")
            dialogFragment.setOnDateChooseListener(listener)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    private fun loadRecords(isRefresh: Boolean, page: Int, startDate: String, endDate: String) {
        // No request is made unless AppUtils.isStringValid accepts the lock id.
        if (AppUtils.isStringValid(deviceId)) {
            // Posts the lock id and dates with the page number under P and a fixed 10 under S. The
            // observer gets the same page so it can tell whether to replace rows or append them.
            BltRequest.RequestStarter(this)
                    .post("Lock/getLockPassOperatorLog")
                    .putString("door_lock_id", deviceId)
                    .putString("start_date", startDate)
                    .putString("end_date", endDate)
                    .putInt("P", page)
                    .putInt("S", 10)
                    .build()
                    .execute(PageResultObserver(page, isRefresh, this@LockOperatorRecordActivity, mLoadingStatusComponent, findViewById(R.id.bltRefreshLayout)))
        }
    }
}
