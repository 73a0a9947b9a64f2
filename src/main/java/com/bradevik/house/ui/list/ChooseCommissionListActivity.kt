/*
 * Lets the user set an extra red packet amount and a commission percentage for one house, then
 * hands both back to the caller. Launcher starts it for a result with a houseId; loadData fetches
 * the current values and the allowed percentage bounds, and only after that do the two labels open
 * input dialogs. Each dialog validates its input, stores it as a string and updates its label,
 * clearing the label for zero. Confirm returns whatever strings are current. Only houseId is saved
 * across recreation; the other fields are refilled by loading again.
 */
package com.bradevik.house.ui.list

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.bradevik.basic.altertdialog.InputDialogBuilder
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.StringValidator
import com.bradevik.house.R
import com.bradevik.house.entity.ChooseCommissionListResp

class ChooseCommissionListActivity : BltBaseActivity() {
    /**
     * Taken from the launching intent on a first start, or from saved state after recreation.
     */
    private var houseId: String? = null
    /**
     * Null until a load succeeds; both input dialogs are skipped while it is null.
     */
    private var commissionResp: ChooseCommissionListResp? = null
    /**
     * Holds the server value at first, then the last accepted input; it is returned as is, so "0"
     * is a possible result.
     */
    private var extRedPacketAmount: String? = null
    private var daokeFeePercent: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_commission_list)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        if (savedInstanceState == null) {
            if (intent.hasExtra("houseId") && AppUtils.isStringValid(
                    intent.getStringExtra("houseId")
                )
            ) {
                houseId = intent.getStringExtra("houseId")
            }
        } else {
            houseId = savedInstanceState.getString("houseId")
        }
        // finish does not return from onCreate, so the setup below still runs; the guard before
        // loadData keeps a request from going out without a house id.
        if (houseId.isNullOrEmpty()) {
            finish()
        }

        // The content area is bound to the loading component, with loadData passed as its
        // callback.
        mLoadingStatusComponent.bind(findViewById<LinearLayout>(R.id.llContent)) { loadData() }
        findViewById<TextView>(R.id.tvExtraExpenses).setOnClickListener {
            onExtraExpensesClick(it)
        }
        findViewById<TextView>(R.id.tvRatio).setOnClickListener {
            onRatioClick(it)
        }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            onConfirmClick(it)
        }
        if (!houseId.isNullOrEmpty()) loadData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("houseId", houseId)
    }

    @SensorsDataInstrumented
    private fun onExtraExpensesClick(view: View) {
        commissionResp?.apply {
            InputDialogBuilder(this@ChooseCommissionListActivity)
                .setDescription("额外红包")
                .setMessage("单位：（元）")
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setInputFilters(InputFilter.LengthFilter(6))
                .setTitle(extRedPacketAmount)
                .setCancelable(false)
                .setNeutralButton(
                    R.string.confirm
                ) { bdi, i ->
                    val inputContent = bdi.inputContent?.toString()?.trim()
                    // Checks run in order: empty input warns; anything other than "0" that is not
                    // a positive integer warns; otherwise it is accepted. The dialog stays open
                    // after a warning because only the accepted branch dismisses.
                    when {
                        inputContent.isNullOrEmpty() -> {
                            bdi.showWarning("额外红包不能为空")
                        }
                        "0" != inputContent && !StringValidator.isPositiveInteger(inputContent) -> {
                            bdi.showWarning("额外红包不能小于0")
                        }
                        else -> {
                            // Input "50" is stored as "50" and the label becomes "50元".
                            this@ChooseCommissionListActivity.extRedPacketAmount = inputContent
                            // The length filter caps input at six characters, so an accepted value
                            // is at most 999999 and toInt cannot overflow.
                            inputContent.toInt().also { inputValue ->
                                when (inputValue) {
                                    // Zero is stored but shown as an empty label.
                                    0 -> {
                                        findViewById<TextView>(R.id.tvExtraExpenses).text = null
                                    }
                                    else -> {
                                        findViewById<TextView>(R.id.tvExtraExpenses).text =
                                            "${inputValue}元"
                                    }
                                }
                            }
                            bdi.dismiss()
                        }
                    }
                }
                .setPositiveButton(
                    R.string.cancel
                ) { bdi, i ->
                    bdi.dismiss()
                }
                .showAsFragment(supportFragmentManager)
        }
    }

    @SensorsDataInstrumented
    private fun onRatioClick(view: View) {
        commissionResp?.apply {
            InputDialogBuilder(this@ChooseCommissionListActivity)
                .setDescription("佣金比例")
                .setMessage("请输入佣金百分比")
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setInputFilters(InputFilter.LengthFilter(6))
                .setTitle(currentDaokeFeePercent)
                .setCancelable(false)
                .setNeutralButton(
                    R.string.confirm
                ) { bdi, i ->
                    val inputContent = bdi.inputContent?.toString()?.trim()
                    when {
                        inputContent.isNullOrEmpty() -> {
                            bdi.showWarning("比例不能为空")
                        }
                        "0" != inputContent && !StringValidator.isPositiveInteger(inputContent) -> {
                            bdi.showWarning("比例需大于0")
                        }
                        else -> {
                            // Zero is accepted before the bounds are checked, so it bypasses the
                            // minimum and clears the label.
                            inputContent.toInt().also { inputValue ->
                                when {
                                    inputValue == 0 -> {
                                        daokeFeePercent = inputContent
                                        findViewById<TextView>(R.id.tvRatio).text = null
                                        bdi.dismiss()
                                    }
                                    // With bounds 5 and 20, input "25" warns about the maximum,
                                    // "3" warns about the minimum and "10" is stored, showing
                                    // "10%佣金(包含服务费)".
                                    inputValue > commissionResp!!.maxDaokeFeePercent -> {
                                        bdi.showWarning("佣金比例不能大于${commissionResp!!.maxDaokeFeePercent}%")
                                    }
                                    inputValue < commissionResp!!.minDaokeFeePercent -> {
                                        bdi.showWarning("佣金比例不能小于${commissionResp!!.minDaokeFeePercent}%")
                                    }
                                    else -> {
                                        daokeFeePercent = inputContent
                                        findViewById<TextView>(R.id.tvRatio).text =
                                            "${inputContent}%佣金(包含服务费)"
                                        bdi.dismiss()
                                    }
                                }
                            }
                        }
                    }
                }
                .setPositiveButton(
                    R.string.cancel
                ) { bdi, i ->
                    bdi.dismiss()
                }
                .showAsFragment(supportFragmentManager)
        }
    }

    @SensorsDataInstrumented
    private fun onConfirmClick(view: View) {
        // Both extras may be null if no load has succeeded; the result is set before finish so the
        // caller receives it.
        Intent().apply {
            putExtra("ext_red_packet_amount", extRedPacketAmount)
            putExtra("current_daoke_fee_percent", daokeFeePercent)
            setResult(Activity.RESULT_OK, this)
        }
        finish()
    }

    private fun loadData() {
        // Posts the house id; the loading observer takes the loading component so the request can
        // drive its loading state.
        BltRequest.RequestStarter(this)
            .post("House/getCanChooseCommissionList")
            .param("house_id", houseId)
            .build()
            .execute(object : LoadingHttpObserver<ChooseCommissionListResp>(mLoadingStatusComponent) {
                override fun onResultOk(resp: ChooseCommissionListResp?) {
                    super.onResultOk(resp)
                    // Seeds both editable fields from the response so the dialogs and the result
                    // start from the server values.
                    commissionResp = resp
                    extRedPacketAmount = commissionResp?.extRedPacketAmount
                    daokeFeePercent = commissionResp?.currentDaokeFeePercent
                    // A null or non-numeric value counts as 0 and leaves the label empty; "15"
                    // shows "15%佣金(包含服务费)".
                    findViewById<TextView>(R.id.tvRatio).text =
                        if ((daokeFeePercent?.toIntOrNull() ?: 0) == 0) null else "$daokeFeePercent%佣金(包含服务费)"

                    findViewById<TextView>(R.id.tvExtraExpenses).text =
                        if ((extRedPacketAmount?.toIntOrNull() ?: 0) == 0) null else "${extRedPacketAmount}元"
                }
            })
    }

    companion object Launcher {
        /**
         * The caller gets the two extras in its activity result under requestCode; a null or empty
         * houseId makes the screen close as soon as it opens.
         */
        fun startActivity(fromActivity: Activity, houseId: String?, requestCode: Int) {
            val intent = Intent(fromActivity, ChooseCommissionListActivity::class.java)
            intent.putExtra("houseId", houseId)
            fromActivity.startActivityForResult(intent, requestCode)
        }
    }
}
