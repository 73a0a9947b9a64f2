/*
 * Runs a quick checkout for one contract, identified by the contractId extra. On create it loads
 * checkout detail into the renter and lease labels, then the user picks one of three house-status
 * views, ticks the agree box and can change the leave date. The chosen leave date exists only as
 * the text of tvLeaveDate and is parsed back by leaveDate when needed. Confirming opens a dialog
 * whose positive button posts the checkout, sets RESULT_OK and finishes.
 */
package com.bradevik.landlord.contract.checkout

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.CheckedTextView
import android.widget.CompoundButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.callback.LoadingObserver

import com.alibaba.android.arouter.facade.annotation.Route
import com.lzh.compiler.parceler.annotation.Arg
import com.noober.background.BackgroundLibrary
import com.bradevik.basic.altertdialog.AlterDialogBuilder
import com.bradevik.basic.altertdialog.AlterDialogFragment
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.DateFormatHelper
import com.bradevik.basic.utils.DateUtil
import com.bradevik.basic.widgets.BltToolbar
import com.bradevik.common.activity.web.CommonWebViewActivity
import com.bradevik.landlord.R
import com.bradevik.landlord.base.dialog.DateRangeChooseDialogFragment
import com.bradevik.landlord.entity.resp.ExpressCheckoutDetailResp

import kotlinx.android.synthetic.main.activity_express_checkout.*

import java.util.Calendar
import java.util.Date

@Route(path = "/contractModule/checkoutFaster")
class ExpressCheckOutActivity : BltBaseActivity(), View.OnClickListener {
    /**
     * Filled from the intent extra of the same key, which start() puts.
     */
    @Arg("contractId")
    var contractId: String? = null
    /**
     * Set in initViews; while null, no status counts as checked.
     */
    private var checkedTextViews: Array<CheckedTextView>? = null


    @SuppressLint("SetTextI18n")
    private fun showLeaveDatePicker() {
        // Parsed from the label, so the picker opens on the date currently shown.
        val selectedDate = leaveDate
        DateRangeChooseDialogFragment().run {
            // Selectable range runs from ten years before the start of today up to now.
            val minDate = DateUtil.getTodayStart().apply {
                add(Calendar.YEAR, -10)
            }.time
            val maxDate = Date() // 当前日期
            setSchemeDate(selectedDate, -678365, "退租")
            setRange(minDate, maxDate)
            // Falls back to now when the label yields no date.
            setSelectedDate(selectedDate ?: Date())
            show(supportFragmentManager)
            setOnConfirmListener { fragment, date -> onLeaveDateChosen(fragment, date) }
        }
    }

    private fun onLeaveDateChosen(fragment: DateRangeChooseDialogFragment?, date: Date) {
        // Any date whose timestamp is later than the start of today is refused, and the dialog
        // closes without changing the label.
        val isOverdue = date.time > DateUtil.getTodayStart().timeInMillis
        if (isOverdue) {
            AppUtils.showToastMessage("您必须选择今天或以前的日期")
            fragment?.dismiss()
            return
        }
        // The prefix is exactly 7 characters, which leaveDate strips before parsing, so both must
        // change together.
        findViewById<TextView>(R.id.tvLeaveDate)?.text = "租客搬离日期：${DateFormatHelper.getInstance().formatDate(date)}"
        fragment?.dismiss()
    }

    private fun dismissDialog(dialogFragment: AlterDialogFragment, which: Int) = dialogFragment.dismiss()

    /**
     * The request runs asynchronously, so dismissing right after submitting does not wait for the
     * result.
     */
    private fun onConfirmCheckout(dialogFragment: AlterDialogFragment, which: Int) {
        submitCheckout()
        dialogFragment.dismiss()
    }

    @SuppressLint("SetTextI18n")
    private fun showCheckoutDetail(checkoutDetail: ExpressCheckoutDetailResp?) {
        // A null detail leaves the step container hidden.
        if (checkoutDetail == null) {
            return
        }
        findViewById<ConstraintLayout>(R.id.clStep).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvRenterName).text = "姓名：${checkoutDetail.renterName}"
        findViewById<TextView>(R.id.tvRenterPhoneNumber).text = "手机号：${checkoutDetail.renterMobile}"
        findViewById<TextView>(R.id.tvRenterAddress).text = "地址：${checkoutDetail.houseAddress}"
        findViewById<TextView>(R.id.tvLeaseTerm).text = "租期：${checkoutDetail.termDesc}"
        findViewById<TextView>(R.id.tvCheckoutDate).text = "退租日期：${DateFormatHelper.getInstance().formatDate(Date())}"
        // 默认搬离日期为今天
        findViewById<TextView>(R.id.tvLeaveDate).text = "租客搬离日期：${DateFormatHelper.getInstance().formatDate(Date())}"
        checkoutDetail.ruleUrl.takeIf { !TextUtils.isEmpty(it) }?.let { url ->
            if (findViewById<BltToolbar>(R.id.toolbar).menuSize <= 0) {
                findViewById<BltToolbar>(R.id.toolbar).addMenuText("退房规则")
            }
            findViewById<BltToolbar>(R.id.toolbar).setMenuClickListener(object : BltToolbar.MenuClickListener {
                override fun onMenuClick(v: View?, index: Int) {
                    CommonWebViewActivity.startActivity(this@ExpressCheckOutActivity, url)
                }
            })
        }
    }

    private fun onStatusSelected(view: View) {
        // Gives the three views radio-group behavior: only the clicked one stays checked.
        checkedTextViews?.forEach { it.isChecked = view == it }
        // Confirm is enabled here only if the agree box was ticked first; the reverse order is
        // handled in onAgreeChanged.
        if (cbAgree.isChecked) {
            bltTvConfirm.setChecked(true)
            bltTvConfirm.setGradientColorsRes(R.color.blue_4e8cee, R.color.blue_4e8cee)
        }
        // Replaces the spanned label from initViews, dropping its red asterisk once a status is
        // chosen.
        bktTvHouseInfoTitle.text = getString(R.string.house_info)
    }

    private fun onAgreeChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Confirm is enabled only when both the agree box is ticked and a status is checked; any
        // other state greys it out.
        if (isChecked && checkedStatusView != null) {
            bltTvConfirm.setChecked(true)
            bltTvConfirm.setGradientColorsRes(R.color.blue_4e8cee, R.color.blue_4e8cee)
        } else {
            bltTvConfirm.setChecked(false)
            bltTvConfirm.setGradientColorsRes(R.color.color_a1b0c7, R.color.color_9aa8be)
        }
    }

    /**
     * Makes a trailing asterisk match isRequired and colors it red. For example, ("House info",
     * true) gives "House info*" with only the last character red. With isRequired false, the last
     * character is dropped whenever the label contains an asterisk anywhere.
     */
    private fun buildRequiredLabel(label: String?, isRequired: Boolean): SpannableString {
        var newLabel = label ?: ""
        // * 在尾部
        if (isRequired && !newLabel.contains("*")) {
            newLabel = newLabel.plus("*")
        } else if (!isRequired && newLabel.contains("*")) {
            newLabel = newLabel.substring(0, newLabel.length - 1)
        }
        return SpannableString(newLabel).apply {
            if (isRequired) {
                val color = ContextCompat.getColor(this@ExpressCheckOutActivity, R.color.color_text_red)
                setSpan(ForegroundColorSpan(color), newLabel.length - 1, newLabel.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
    }

    /**
     * Maps the checked view to 0, 1 or 2 by identity with the three views in array order, or to
     * null when none is checked.
     */
    private val houseStatus: Int?
        get() {
            val view = checkedStatusView
            return when (view) {
                findViewById<CheckedTextView>(R.id.ctvAllowRent) -> 0
                findViewById<CheckedTextView>(R.id.ctvHasRent) -> 1
                findViewById<CheckedTextView>(R.id.ctvNotAllowRent) -> 2
                else -> null
            }
        }

    private val checkedStatusView: CheckedTextView?
        get() {
            checkedTextViews?.forEach {
                if (it.isChecked) {
                    // forEach is inline, so this return leaves the getter with the first checked
                    // view.
                    return it
                }
            }
            return null
        }

    private val leaveDate: Date?
        get() {
            var text = findViewById<TextView>(R.id.tvLeaveDate).text.toString()
            // Strips the 7-character label prefix. Shorter text is passed to the parser unchanged.
            if (text.length > 7) {
                text = text.substring(7, text.length)
            }
            return DateFormatHelper.getInstance().parseDate(text)
        }

    /**
     * Sends the contract id, the status code from houseStatus and the leave date read back from
     * the label. Only a successful result shows the toast, sets RESULT_OK and closes the screen.
     */
    private fun submitCheckout() {
        val leaveDate = leaveDate
        val houseStatus = houseStatus
        BltRequest.RequestStarter(this)
            .post("ContractCheckout/doQuictCheckOut")
            .addParam("contract_id", contractId)
            .addIntParam("house_status", houseStatus)
            .addDateParam("checkout_date", leaveDate)
            .build()
            .execute(object : LoadingObserver<String>(this) {
                override fun onResultOk(checkoutResult: String?) {
                    AppUtils.showToastMessage("退房成功！")
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            })
    }

    private fun loadCheckoutDetail() {
        val request = BltRequest.RequestStarter(this)
            .post("Contractcheckout/quickCheckOutDetail")
            .addParam("contract_id", contractId)
            .build()
        // Reports through the loading status component, which is bound in initViews, so initViews
        // must run before this.
        request.execute(object : LoadingHttpObserver<ExpressCheckoutDetailResp?>(mLoadingStatusComponent) {
            override fun onResultOk(detail: ExpressCheckoutDetailResp?) {
                // Let the loading component record success before the views are filled.
                super.onResultOk(detail)
                showCheckoutDetail(detail)
            }
        })
    }

    private fun initViews() {
        // 房屋信息
        bktTvHouseInfoTitle.run {
            text = buildRequiredLabel(getString(R.string.house_info), true)
        }
        checkedTextViews = arrayOf(
            findViewById(R.id.ctvAllowRent),
            findViewById(R.id.ctvHasRent),
            findViewById(R.id.ctvNotAllowRent)
        )
        checkedTextViews?.forEach { it.setOnClickListener { view -> onStatusSelected(view) } }
        cbAgree.setOnCheckedChangeListener { buttonView, isChecked -> onAgreeChanged(buttonView, isChecked) }
        bltTvSelectRenterLeaveDate.setOnClickListener(this)
        bltTvConfirm.setOnClickListener(this)
        // 绑定状态提示
        mLoadingStatusComponent.bind(llDataContainer) { loadCheckoutDetail() }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.bltTvSelectRenterLeaveDate -> {
                showLeaveDatePicker()
            }
            R.id.bltTvConfirm -> {
                // 未选择房源状态
                if (houseStatus == null) {
                    AppUtils.showToastMessage("请先选择房源退租后的招租状态")
                    return
                }
                // 未勾选确认租客已搬走
                if (!cbAgree.isChecked) {
                    AppUtils.showToastMessage("请确认租客已搬走后勾选勾选框后再试")
                    return
                }
                // A greyed-out confirm button returns silently.
                if (!bltTvConfirm.isChecked) {
                    return
                }
                AlterDialogBuilder(this)
                    .setTitle("确认退房")
                    .setGravity(Gravity.START)
                    .setMessage("点击【租客已搬走，我确认退房】表明您确认租客已经搬走了，并且和租客已将账单结清。\n\n提交成功后房源将自动更新为您选择的方式。")
                    .setPositiveButton(R.string.confirm) { dialogFragment, which -> onConfirmCheckout(dialogFragment, which) }
                    .setNegativeButton(R.string.cancel) { dialogFragment, which -> dismissDialog(dialogFragment, which) }
                    .show(supportFragmentManager)
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate and setContentView so the library can handle the
        // background attributes of the inflated layout.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_express_checkout)
        initViews()
        loadCheckoutDetail()
    }

    companion object {
        /**
         * The result returns to the caller's onActivityResult under requestCode, with RESULT_OK
         * only after a successful checkout.
         */
        fun start(context: Activity, requestCode: Int, contractId: String) {
            context.startActivityForResult(Intent(context, ExpressCheckOutActivity::class.java).apply {
                putExtra("contractId", contractId)
            }, requestCode)
        }
    }
}
