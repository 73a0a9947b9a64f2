/*
 * Reads and saves a door lock's two contract automation switches: sending a password when rent is
 * paid and deleting one when the lease closes. On open it fetches the current config and checks
 * the matching radio buttons. The save button reads both groups back into "0" or "1" strings and
 * posts them. With no door lock id, the titles switch to batch wording and the same requests are
 * sent with that empty id.
 */
package com.bradevik.landlord.device.meter.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.callback.LoadingObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvalio.baseui.toast.ToastUtils
import com.lzh.compiler.parceler.annotation.Arg
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.LockConfigEntity

@Route(path = "/deviceModule/doorLockConfig")
class LockConfigActivity : BltBaseActivity(), View.OnClickListener {

    @Arg("door_lock_id")
    var doorId: String? = null

    companion object {

        @JvmStatic
        fun launch(from: Activity, doorLockId: String?) {
            val intent = Intent(from, LockConfigActivity::class.java)
            intent.putExtra("door_lock_id", doorLockId)
            from.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lock_config)

        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        initView()
    }

    private fun initView() {
        findViewById<View>(R.id.bltTvSave).setOnClickListener(this)
        // Without a door lock id, the titles change to batch-enabling wording (批量) for both
        // switches.
        if (doorId.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_title_pay_rent).text = "批量开启交租自动发密功能"
            findViewById<TextView>(R.id.tv_title_del_psw).text = "批量开启关租自动删密功能"
        }
        requestConfig()
    }

    private fun requestConfig() {
        BltRequest.RequestStarter(this).post("Lock/getLockContractConfig")
            .addParam("door_lock_id", doorId).build()
            .execute(object : LoadingHttpObserver<LockConfigEntity>(mLoadingStatusComponent) {
                override fun onResultOk(t: LockConfigEntity?) {
                    super.onResultOk(t)
                    // Radio children are chosen by position, index 1 for "1" and index 0 for "0",
                    // so this relies on the layout order of rgPayRent and rgDelPsw; any other
                    // value, or a null response, leaves the group unchecked.
                    if ("1" == t?.auto_send_pwd) {
                        val radio = (findViewById<RadioGroup>(R.id.rgPayRent).getChildAt(1) as RadioButton)
                        radio.isChecked = true
                    } else if ("0" == t?.auto_send_pwd) {
                        val radio = (findViewById<RadioGroup>(R.id.rgPayRent).getChildAt(0) as RadioButton)
                        radio.isChecked = true
                    }

                    if ("1" == t?.auto_delete_pwd) {
                        val radio = findViewById<RadioGroup>(R.id.rgDelPsw).getChildAt(1) as RadioButton
                        radio.isChecked = true
                    } else if ("0" == t?.auto_delete_pwd) {
                        val radio = findViewById<RadioGroup>(R.id.rgDelPsw).getChildAt(0) as RadioButton
                        radio.isChecked = true
                    }
                    // Description texts come straight from the response and become null when it is
                    // missing.
                    findViewById<BltTextView>(R.id.bltTvPayRent).text = t?.send_pwd_desc
                    findViewById<BltTextView>(R.id.bltTvDelPsw).text = t?.delete_pwd_desc
                }
            })
    }

    private fun saveConfig() {
        var autoPayRent = ""
        var autoDelPsw = ""
        // Maps the checked button id to the value sent; an unchecked group has id -1, matches no
        // branch and keeps the empty string.
        when (findViewById<RadioGroup>(R.id.rgPayRent).checkedRadioButtonId) {
            R.id.rb_pay_rent_no_use -> autoPayRent = "0"
            R.id.rb_pay_rent_use -> autoPayRent = "1"
        }

        when (findViewById<RadioGroup>(R.id.rgDelPsw).checkedRadioButtonId) {
            R.id.rb_del_psw_no_use -> autoDelPsw = "0"
            R.id.rb_del_psw_use -> autoDelPsw = "1"
        }

        // Stops only when both groups are unchecked; if just one is set, the other is posted as an
        // empty string alongside it.
        if (autoPayRent.isEmpty() && autoDelPsw.isEmpty()) {
            ToastUtils.showError("请设置开启或者未开启~")
            return
        }

        BltRequest.RequestStarter(this).post("Lock/setLockContractConfig")
            .addParam("door_lock_id", doorId)
            .addParam("auto_send_pwd", autoPayRent).addParam("auto_delete_pwd", autoDelPsw).build()
            .execute(object : LoadingObserver<String>(this) {
                override fun onResultOk(t: String?) {
                    // Success feedback and closing the screen happen only for a non-null result; a
                    // null result leaves the screen open without a message.
                    if (t != null) {
                        ToastUtils.showSuccess("保存成功")
                        finish()
                    }
                }
            })
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bltTvSave -> saveConfig()
        }
        // Runs after every click, including ones on views other than the save button, so click
        // tracking still records them.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
