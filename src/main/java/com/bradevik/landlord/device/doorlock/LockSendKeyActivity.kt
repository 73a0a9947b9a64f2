/*
 * Sends a door-lock key to a receiver's phone number, either for a time window or with no end, and
 * then offers to share it as a WeChat mini program. Taps on the two tabs, both date fields and the
 * send button go through onClick, which switches the validity mode, opens a date-time picker or
 * submits. Each date field keeps its chosen Date in its view tag, and each picker reads the other
 * field's tag to keep the start before the end. submitSendKey checks the inputs and posts them,
 * and a successful result opens a dialog that either shares or closes the screen.
 */
package com.bradevik.landlord.device.doorlock

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.callback.LoadingObserver
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtils
import com.lzh.compiler.parceler.annotation.Arg
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.basic.widgets.singlepicker.picker.DateTimePicker
import com.bradevik.componentservice.entity.ShareEntity
import com.bradevik.componentservice.util.WeChatShareHelper
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.SendKeySuccEntity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap

/**
 * 发送钥匙
 */
class LockSendKeyActivity : BltBaseActivity(), View.OnClickListener {
    // 智能锁ID
    @Arg("house_lock_id")
    var houseLockId: String? = null

    /**
     * The pattern must match the text the pickers build with "%s-%s-%s %s:%s"; text that does not
     * fit makes parse throw ParseException, which both pickers catch.
     */
    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")

    /**
     * Read by submitSendKey: with 1, both dates are required and sent; with 2, no dates go into
     * the request. Only the two tab branches in onClick change it.
     */
    var validityType = 1  //1 有效期时间 2  永久有效

    /**
     * Registers this activity as the click listener for the tabs, date fields and send button, so
     * their taps reach onClick.
     */
    private fun initView() {
        intent.getStringExtra("house_lock_id")
        findViewById<TextView>(R.id.tv_temp).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_forever).setOnClickListener(this)
        findViewById<EditText>(R.id.et_start_date).setOnClickListener(this)
        findViewById<EditText>(R.id.et_end_date).setOnClickListener(this)
        findViewById<BltTextView>(R.id.blt_tv_send).setOnClickListener(this)

        // Both tags start as the current time so the pickers' "tag as Date" casts have a value
        // before any pick; the fields' text stays empty, and the pickers check that text to tell a
        // real choice from this seed.
        findViewById<EditText>(R.id.et_start_date).tag = Date()             //标记时间  比较时间大小使用
        findViewById<EditText>(R.id.et_end_date).tag = Date()             //标记时间  比较时间大小使用

    }


    /**
     * Opens a picker limited to today through 30 years ahead. It starts at the stored end date if
     * that is later than now, otherwise at now; a pick updates text and tag only if the checks
     * pass.
     */
    private fun showEndDatePicker() {
        val calendar = Calendar.getInstance()
        val picker = DateTimePicker(this, 0, 3)
        picker.setDateRangeStart(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])
        // Month gets +1 because Calendar months run 0 to 11 while the picker is given 1 to 12; the
        // range end is the same month and day 30 years on.
        calendar.add(Calendar.YEAR, 30)
        picker.setDateRangeEnd(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])
        val defaultCalendar = Calendar.getInstance()
        val tag: Any? = findViewById<EditText>(R.id.et_end_date).tag
        val date = tag as Date

        // A tag still holding the seed time from initView is already in the past, so the picker
        // opens at the present moment instead.
        if (date.time > defaultCalendar.timeInMillis) {
            defaultCalendar.time = date
        }
        picker.setSelectedItem(
            defaultCalendar[Calendar.YEAR],
            defaultCalendar[Calendar.MONTH] + 1,
            defaultCalendar[Calendar.DAY_OF_MONTH],
            defaultCalendar[Calendar.HOUR_OF_DAY],
            defaultCalendar[Calendar.MINUTE]
        )
        picker.setOnDateTimePickListener(DateTimePicker.OnYearMonthDayTimePickListener { year: String, month: String, day: String, hour: String, minute: String ->
            try {
                val dateString = String.format("%s-%s-%s %s:%s", year, month, day, hour, minute)
                val tempDate = dateFormat.parse(dateString)
                val startDate = findViewById<EditText>(R.id.et_start_date).tag as Date
                // Both checks run only when the start field has text; with no start chosen, any
                // end inside the picker's range is accepted.
                if (AppUtils.isStringValid(findViewById<EditText>(R.id.et_start_date).text.toString().trim())) {
                    // Equal times are rejected as well: a start and an end both at 10:00 show the
                    // toast and leave the field unchanged.
                    if (startDate.time >= tempDate.time) {
                        AppUtils.showToastMessage("结束时间必须大于开始时间")
                        return@OnYearMonthDayTimePickListener
                    }

                    // Compared with the exact current milliseconds, so an end in the current
                    // minute fails: at 10:00:30, a pick of 10:00 is earlier and is refused.
                    if (tempDate.time < System.currentTimeMillis()) {
                        AppUtils.showToastMessage("结束时间必须大于当前时间")
                        return@OnYearMonthDayTimePickListener
                    }

                }
                // The field shows the same string that was parsed into the tag, so the text sent
                // later and the Date used for comparisons agree.
                findViewById<EditText>(R.id.et_end_date).setText(dateString)
                findViewById<EditText>(R.id.et_end_date).tag = tempDate
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        })
        picker.showPicker()
    }


    /**
     * Works like showEndDatePicker for the start field, reading the end field's tag for the order
     * check.
     */
    private fun showStartDatePicker() {
        val calendar = Calendar.getInstance()
        val picker = DateTimePicker(this, 0, 3)
        picker.setDateRangeStart(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])
        calendar.add(Calendar.YEAR, 30)
        picker.setDateRangeEnd(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])
        val defaultCalendar = Calendar.getInstance()
        val tag: Any? = findViewById<EditText>(R.id.et_start_date).tag
        val date = tag as Date
        if (date.getTime() > defaultCalendar.getTimeInMillis()) {
            defaultCalendar.setTime(date)
        }
        try {
            picker.setSelectedItem(
                defaultCalendar[Calendar.YEAR],
                defaultCalendar[Calendar.MONTH] + 1,
                defaultCalendar[Calendar.DAY_OF_MONTH],
                defaultCalendar[Calendar.HOUR_OF_DAY],
                defaultCalendar[Calendar.MINUTE]
            )
        } catch (e: Exception) {
        }
        picker.setOnDateTimePickListener(DateTimePicker.OnYearMonthDayTimePickListener { year: String?, month: String?, day: String?, hour: String?, minute: String? ->
            try {
                val dateString = String.format("%s-%s-%s %s:%s", year, month, day, hour, minute)
                val tempDate: Date = dateFormat.parse(dateString)
                val endDate = findViewById<EditText>(R.id.et_end_date).tag as Date

                if (AppUtils.isStringValid(findViewById<EditText>(R.id.et_end_date).text.toString().trim())) {
                    // The start must be strictly earlier than the end, and this is checked only
                    // when the end field already has text.
                    if (endDate.time <= tempDate.time) {
                        AppUtils.showToastMessage("开始时间必须小于结束时间")
                        return@OnYearMonthDayTimePickListener
                    }
                    // Now is rounded down to the whole minute, so a start in the current minute
                    // passes: at 10:00:30 the limit is 10:00:00 and a pick of 10:00 is allowed.
                    if (tempDate.time < System.currentTimeMillis() / 60000 * 60000) {
                        AppUtils.showToastMessage("开始时间必须大于当前时间")
                        return@OnYearMonthDayTimePickListener
                    }
                }
                findViewById<EditText>(R.id.et_start_date).setText(dateString)
                findViewById<EditText>(R.id.et_start_date).tag = tempDate
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        })
        picker.showPicker()
    }


    /**
     * Checks the lock id, then the receiver phone, then the key name, stopping at the first
     * failure with a toast. Time-limited keys also need both dates. All values sent are the
     * trimmed field text.
     */
    private fun submitSendKey() {
        if (!AppUtils.isStringValid(houseLockId)) {
            ToastUtils.showWarning("参数异常")
            return
        }
        if (!AppUtils.isStringValid(findViewById<EditText>(R.id.et_receiver).text.toString().trim())) {
            ToastUtils.showWarning("请输入接收者手机号")
            return
        }
        if (!AppUtils.isStringValid(findViewById<EditText>(R.id.et_name).text.toString().trim())) {
            ToastUtils.showWarning("请给钥匙命名")
            return
        }

        val hashMap = HashMap<String, Any>()
        // The !! relies on the lock id check at the top of this method having passed.
        hashMap.put("house_lock_id", houseLockId!!)
        hashMap.put("mobile", findViewById<EditText>(R.id.et_receiver).text.toString().trim())
        hashMap.put("key_name", findViewById<EditText>(R.id.et_name).text.toString().trim())
        // Dates go out as the "yyyy-MM-dd HH:mm" text shown in the fields, not as the tag Dates;
        // with validityType 2 start_date and end_date are left out.
        if (validityType == 1) {
            if (!AppUtils.isStringValid(findViewById<EditText>(R.id.et_start_date).text.toString().trim())) {
                ToastUtils.showSuccess("请输入生效时间")
                return
            }

            if (!AppUtils.isStringValid(findViewById<EditText>(R.id.et_end_date).text.toString().trim())) {
                ToastUtils.showSuccess("请输入失效时间")
                return
            }
            hashMap.put("start_date", findViewById<EditText>(R.id.et_start_date).text.toString().trim())
            hashMap.put("end_date", findViewById<EditText>(R.id.et_end_date).text.toString().trim())
        }

        // Parameters go to Lock/sendKey as a form POST. The dialog appears only on a successful result.
        BltRequest.RequestStarter(this)
            .post("Lock/sendKey")
            .putAll(hashMap)
            .build()
            .execute(object : LoadingObserver<SendKeySuccEntity>(this) {
                // The entity is passed on even when null; the dialog still appears, but the share
                // button then does nothing.
                override fun onResultOk(entity: SendKeySuccEntity?) {
                    showShareDialog(entity)
                }
            })
    }

    /**
     * 显示分享小程序Dialog
     *
     * @param sendKeySuccEntity 分享Entity
     */
    private fun showShareDialog(sendKeySuccEntity: SendKeySuccEntity?) {
        // Two buttons: index 0 shares the mini program data from the result, index 1 closes this
        // activity. After either click the dialog is dismissed.
        val dialog = BltMessageDialog()
        val message = String.format("钥匙发送成功，可到租客App或安信居小程序开门,是否分享到小程序")
        dialog.setMessage(message)
        dialog.setButtonCount(2)
        dialog.showInManager(supportFragmentManager)
        dialog.setOnButtonClickListener { _, index ->
            when (index) {
                0 -> {
                    // With a null entity, button 0 only dismisses the dialog and the activity
                    // stays open.
                    if (sendKeySuccEntity != null) {
                        val entity = ShareEntity()
                        entity.share_image_url = sendKeySuccEntity.share_img_url
                        entity.title = sendKeySuccEntity.title
                        entity.path = sendKeySuccEntity.mini_path
                        entity.user_name = sendKeySuccEntity.mini_user_name
                        WeChatShareHelper.shareMiniProgramWithImage(this@LockSendKeyActivity, entity)
                    }
                }

                1 -> {
                    finish()
                }
            }
            dialog.dismissSafely()
        }
    }

    /**
     * setContentView must run before initView, which looks up every view by id.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_lock_send_key)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        initView()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // A null view matches no branch but still reaches the tracking call.
        when (v?.id) {
            R.id.tv_temp -> {
                // Highlights the time-limited tab and shows the date block; dates entered earlier
                // stay in the fields and tags.
                validityType = 1
                findViewById<TextView>(R.id.tv_temp).setTextColor(resources.getColor(R.color.blue_4e8cee))
                findViewById<View>(R.id.view_temp).setBackgroundColor(resources.getColor(R.color.blue_4e8cee))
                findViewById<TextView>(R.id.tv_forever).setTextColor(resources.getColor(R.color.black_333333))
                findViewById<View>(R.id.view_forever).setBackgroundColor(resources.getColor(R.color.white))
                findViewById<ConstraintLayout>(R.id.cl_date).setVisibility(View.VISIBLE)
            }
            R.id.tv_forever -> {
                // Hides the date block; dates already entered stay in the fields, but
                // submitSendKey ignores them while validityType is 2.
                validityType = 2
                findViewById<TextView>(R.id.tv_temp).setTextColor(resources.getColor(R.color.black_333333))
                findViewById<View>(R.id.view_temp).setBackgroundColor(resources.getColor(R.color.white))
                findViewById<TextView>(R.id.tv_forever).setTextColor(resources.getColor(R.color.blue_4e8cee))
                findViewById<View>(R.id.view_forever).setBackgroundColor(resources.getColor(R.color.blue_4e8cee))
                findViewById<ConstraintLayout>(R.id.cl_date).setVisibility(View.GONE)
            }
            R.id.et_start_date -> showStartDatePicker()
            R.id.et_end_date -> showEndDatePicker()
            R.id.blt_tv_send -> submitSendKey()
        }
        // Reached after whichever branch ran, so each handled tap is reported to the tracking
        // helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
