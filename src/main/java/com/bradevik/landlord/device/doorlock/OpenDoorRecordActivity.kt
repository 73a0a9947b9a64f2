/*
 * Shows a lock's open-door history for a date range and can pull the operation log from the lock
 * over Bluetooth. The text views for the start and end dates keep the chosen Date in their tag and
 * the range sent to the server in mStartDate and mEndDate. fetchOpenDoorRecords pages through the
 * results, and mPageIndex records the last page that loaded. Reading the lock runs in a fixed
 * order: readLockLog fetches the key from the server, the TTLock SDK reads the log, uploadRecords
 * posts it, and page 1 is reloaded.
 */
package com.bradevik.landlord.device.doorlock

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.elvalio.baseui.toast.ToastUtils
import com.noober.background.BackgroundLibrary
import com.ttlock.bl.sdk.api.TTLockClient
import com.ttlock.bl.sdk.callback.GetOperationLogCallback
import com.ttlock.bl.sdk.entity.LockError
import com.bradevik.basic.net.BaseResultObserver
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.RefreshHttpObserver
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.DateFormatHelper
import com.bradevik.basic.utils.DateUtil
import com.bradevik.basic.utils.DialogUtils
import com.bradevik.basic.utils.DimensionUtils
import com.bradevik.basic.widgets.BltRefreshLayoutX
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.basic.widgets.BltToolbar
import com.bradevik.basic.widgets.datepicker.date.DatePickerDialogFragment
import com.bradevik.landlord.R
import com.bradevik.landlord.device.doorlock.adapter.OpenDoorRecordAdapter
import com.bradevik.landlord.entity.BluetoothKeyInfo
import com.bradevik.landlord.entity.OpenDoorRecordEntity
import com.bradevik.landlord.entity.OperateRecordEntity
import response.BltResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class OpenDoorRecordActivity : BltBaseActivity() {
    companion object {
        @JvmStatic
        fun launch(from: Activity, deviceId: String?) {
            val starter = Intent(from, OpenDoorRecordActivity::class.java)
            starter.putExtra("house_lock_id", deviceId)
            from.startActivity(starter)
        }
    }

    /**
     * This becomes empty when the extra is missing, and fetchOpenDoorRecords and readLockLog then
     * only act if AppUtils.isStringValid accepts it.
     */
    private lateinit var deviceId: String
    var adapter: OpenDoorRecordAdapter = OpenDoorRecordAdapter()
    /**
     * This changes only after a page loads successfully, so a failed load-more leaves it unchanged
     * and the next attempt asks for the same page.
     */
    private var mPageIndex = 1
    private var mStartDate: String = ""
    private var mEndDate: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate and setContentView so the library's inflation hook is in
        // place when the layout is inflated.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_door_record)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        // The retry action reloads the last page that loaded (mPageIndex), not always page 1.
        mLoadingStatusComponent.bind(findViewById<BltRefreshLayoutX>(R.id.bltRefreshLayout)) {
            fetchOpenDoorRecords(false, mPageIndex, mStartDate, mEndDate)
        }
        initView()
    }

    private fun initView() {
        deviceId = intent.getStringExtra("house_lock_id") ?: ""

        findViewById<BltToolbar>(R.id.toolbar).setMenuClickListener { _, _ -> readLockLog() }

        val rvRecord = findViewById<RecyclerView>(R.id.rvRecord)
        adapter.bindToRecyclerView(rvRecord)
        adapter.setEmptyView(R.layout.part_no_data, rvRecord)
        rvRecord.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Every item gets a 10dp gap below it.
                outRect.bottom = DimensionUtils.dpToPx(10).toInt()
            }
        })
        // By default the range covers the last 30 days, ending today.
        val startDateCalendar = Calendar.getInstance()
        startDateCalendar.add(Calendar.DAY_OF_MONTH, -30)

        val startDate = findViewById<BltTextView>(R.id.bltTvStartDate)
        startDate.text = SimpleDateFormat("yyyy-MM-dd").format(startDateCalendar.time)
        mStartDate = SimpleDateFormat("yyyy-MM-dd").format(startDateCalendar.time)

        val endDate = findViewById<BltTextView>(R.id.bltTvEndDate)
        endDate.text = SimpleDateFormat("yyyy-MM-dd").format(Date())
        // The requested end date is the day after the displayed one
        mEndDate = SimpleDateFormat("yyyy-MM-dd").format(DateUtil.getTomorrowStart().time)
        // The tags hold the selected Date objects that the pickers preselect and that the range
        // checks compare. The end tag is the current time, not midnight.
        startDate.tag = startDateCalendar.time
        endDate.tag = Date()

        showDatePicker(startDate, object : DatePickerDialogFragment.OnDateChooseListener {
            override fun onDateChoose(datePickDlg: DatePickerDialogFragment, year: Int, month: Int, day: Int) {
                val date = String.format(Locale.CHINA, "%d-%02d-%02d", year, month, day)
                val dataDate = DateFormatHelper.getInstance().parseDate(date)
                val endDate = findViewById<BltTextView>(R.id.bltTvEndDate).tag as Date
                // The chosen start must be strictly earlier than the end tag. For example, if the
                // end is day D, picking D is rejected and D-1 is accepted. A null parse result
                // skips the check.
                if (dataDate != null && dataDate.time >= endDate.time) {
                    AppUtils.showToast(this@OpenDoorRecordActivity, "开始时间必须小于结束时间")
                    return
                } else {
                    findViewById<BltTextView>(R.id.bltTvStartDate).tag = dataDate
                    findViewById<BltTextView>(R.id.bltTvStartDate).text = date
                    mStartDate = date
                    datePickDlg.dismiss()
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                    // This replaces the string set above with the tag re-formatted as yyyy-MM-dd.
                    mStartDate = dateFormat.format(findViewById<BltTextView>(R.id.bltTvStartDate).tag as Date)
                    // The end of the request is one day past the displayed end date. With start S
                    // and end E, the server gets S and E+1.
                    val nextDay = Calendar.getInstance()
                    nextDay.time = findViewById<BltTextView>(R.id.bltTvEndDate).tag as Date
                    nextDay.add(Calendar.DAY_OF_MONTH, 1)
                    mEndDate = dateFormat.format(nextDay.time)
                    // Choosing a date always starts again from page 1 and clears the list.
                    fetchOpenDoorRecords(true, 1, mStartDate, mEndDate)
                }
            }
        })
        showDatePicker(endDate, object : DatePickerDialogFragment.OnDateChooseListener {
            override fun onDateChoose(datePickDlg: DatePickerDialogFragment, year: Int, month: Int, day: Int) {
                val date = String.format(Locale.CHINA, "%d-%02d-%02d", year, month, day)
                val dataDate = DateFormatHelper.getInstance().parseDate(date)
                val startTime = findViewById<BltTextView>(R.id.bltTvStartDate).tag as Date
                // The chosen end must be strictly later than the start tag. The !! throws if
                // parseDate returns null.
                if (dataDate!!.time <= startTime.time) {
                    AppUtils.showToast(this@OpenDoorRecordActivity, "结束时间必须大于开始时间")
                    return
                } else {
                    findViewById<BltTextView>(R.id.bltTvEndDate).tag = dataDate
                    findViewById<BltTextView>(R.id.bltTvEndDate).text = date
                    mEndDate = date
                    datePickDlg.dismiss()
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                    // The start is recomputed from its tag so both bounds of the range use the
                    // same format.
                    mStartDate = dateFormat.format(findViewById<BltTextView>(R.id.bltTvStartDate).tag as Date)
                    val nextDay = Calendar.getInstance()
                    nextDay.time = findViewById<BltTextView>(R.id.bltTvEndDate).tag as Date
                    nextDay.add(Calendar.DAY_OF_MONTH, 1)
                    mEndDate = dateFormat.format(nextDay.time)
                    fetchOpenDoorRecords(true, 1, mStartDate, mEndDate)
                }
            }
        })
        val bltRefreshLayout = findViewById<BltRefreshLayoutX>(R.id.bltRefreshLayout)
        // Pull-to-refresh reloads page 1 of the current range without clearing first, and
        // setNewData replaces the list.
        bltRefreshLayout.setOnRefreshListener {
            fetchOpenDoorRecords(false, 1, mStartDate, mEndDate)
        }
        bltRefreshLayout.setOnLoadMoreListener {
            // Load-more asks for the page after the last one that loaded.
            fetchOpenDoorRecords(false, mPageIndex + 1, mStartDate, mEndDate)
        }
        fetchOpenDoorRecords(false, mPageIndex, mStartDate, mEndDate)
    }

    private fun showDatePicker(textView: TextView, listener: DatePickerDialogFragment.OnDateChooseListener) {
        textView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val activity = textView.context as FragmentActivity
                val fragmentManager = activity.supportFragmentManager
                val datePickerDialogFragment = DatePickerDialogFragment()
                // The text view's tag must already hold a Date, or this cast fails. initView sets
                // both tags before any click can happen.
                datePickerDialogFragment.setSelectedDate(textView.tag as Date)
                datePickerDialogFragment.show(fragmentManager, "DatePickerDialogFragment")
                // The listener is attached after show(). The callbacks dismiss the dialog only
                // when the date passes the range check.
                datePickerDialogFragment.setOnDateChooseListener(listener)
            }
        })
    }

    private fun readLockLog() {
        if (AppUtils.isStringValid(deviceId)) {
            // This only asks for Bluetooth to be turned on. The server request below starts
            // without waiting for the answer.
            ensureBleEnabled()
            val dialog = DialogUtils.createLoadingDialogWithText(this, "读取中...")
            dialog.show()
            // The server returns the lock's key data (lockData and lockMac), which the SDK needs
            // to talk to the lock.
            BltRequest.RequestStarter(this).post("Lock/getKey").putString("house_lock_id", deviceId)
                .build().execute(object : BaseResultObserver<BluetoothKeyInfo?>() {
                    override fun onResultNotOk(r: BltResponse<BluetoothKeyInfo?>?) {
                        // Every failure path, whether from the server or the SDK, dismisses the
                        // loading dialog. On success uploadRecords takes over dismissing it.
                        dialog.dismiss()
                    }

                    override fun onResultOk(data: BluetoothKeyInfo?) {
                        // The values here come from a nullable result and are passed on as they
                        // are, possibly null.
                        TTLockClient.getDefault().getOperationLog(12, data?.lockData, data?.lockMac, object : GetOperationLogCallback {
                            override fun onGetLogSuccess(log: String) {
                                uploadRecords(log, dialog)
                            }

                            override fun onFail(lockError: LockError) {
                                dialog.dismiss()
                                ToastUtils.showError(lockError.getDescription())
                            }
                        })
                    }
                })
        }
    }

    /**
     * This posts the raw log string read from the lock for this device. On success it reloads page
     * 1 so the uploaded entries appear, then closes the dialog passed in by readLockLog.
     */
    private fun uploadRecords(records: String, dialog: Dialog) {
        BltRequest.RequestStarter(this).post("Lock/uploadRecords").putString("house_lock_id", deviceId)
            .putString("records", records)
            .build().execute(object : BaseResultObserver<OperateRecordEntity?>() {
                override fun onResultNotOk(r: BltResponse<OperateRecordEntity?>?) {
                    dialog.dismiss()
                }

                override fun onResultOk(data: OperateRecordEntity?) {
                    fetchOpenDoorRecords(false, 1, mStartDate, mEndDate)
                    dialog.dismiss()
                }
            })
    }

    /**
     * The server is asked for page pageIndex, with 10 records per page (S), for the range
     * startDate to endDate. RefreshHttpObserver receives the loading component, refresh layout and
     * page index.
     */
    private fun fetchOpenDoorRecords(isRefresh: Boolean, pageIndex: Int, startDate: String, endDate: String) {
        if (AppUtils.isStringValid(deviceId)) {
            BltRequest.RequestStarter(this).post("Lock/getOpenDoorHistory").putString("house_lock_id", deviceId)
                .putString("start_date", startDate)
                .putString("end_date", endDate)
                .putInt("P", pageIndex)
                .putInt("S", 10)
                .build().execute(object : RefreshHttpObserver<OpenDoorRecordEntity>(mLoadingStatusComponent,
                    findViewById(R.id.bltRefreshLayout), pageIndex) {
                override fun onResultOk(data: OpenDoorRecordEntity?) {
                    super.onResultOk(data)
                    if (isRefresh) {
                        // This clears the list for a new date range. With pageIndex 1 the
                        // setNewData call below replaces the data anyway.
                        adapter.data.clear()
                    }
                    if (pageIndex == 1) {
                        adapter.setNewData(data?.lock_events)
                    } else {
                        // A page that returns records keeps load-more open. An empty page ends
                        // load-more, so no further pages are requested.
                        if (AppUtils.isCollectionNotEmpty(data?.lock_events)) {
                            findViewById<BltRefreshLayoutX>(R.id.bltRefreshLayout).completeLoadMore()
                        } else {
                            findViewById<BltRefreshLayoutX>(R.id.bltRefreshLayout).endLoadMore()
                        }
                        adapter.addData(data?.lock_events ?: emptyList())
                    }
                    // The page counter advances only here, after the page has been applied to the
                    // adapter.
                    this@OpenDoorRecordActivity.mPageIndex = pageIndex
                }
            })
        }
    }

    /**
     * This is public and called at the start of readLockLog. It only asks the SDK to request
     * enabling when Bluetooth is off.
     */
    fun ensureBleEnabled() {
        if (!TTLockClient.getDefault().isBLEEnabled(this)) {
            TTLockClient.getDefault().requestBleEnable(this)
        }
    }
}
