/*
 * Collects an account, a password and, for some brand types, a key. It checks that they are filled
 * in and posts them to the grant-login endpoint. brandType, injected from the route argument
 * brand_type, decides both the form layout in onCreate and the parameter names in
 * submitGrantLogin. On success the activity returns RESULT_OK to its caller and closes.
 */
package com.bradevik.landlord.device.auth

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvalio.baseui.toast.ToastUtils
import com.lzh.compiler.parceler.annotation.Arg
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.landlord.R
import app.callback.LoadingObserver

/**
 * 智能设备账号授权页 - 账号密码授权登录
 */
@Route(path = "/deviceModule/authGrantLogin")
class DeviceAccountAuthActivity : BltBaseActivity(), View.OnClickListener {
    @Arg("brand_type")
    var brandType: String? = null

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Only the submit button triggers validation, but every click that reaches here is
        // tracked.
        if (v.id == R.id.bltTvAuthAndLogin) {
            validateAndSubmit()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun validateAndSubmit() {
        val account = findViewById<EditText>(R.id.etAccount).text.toString().trim()
        // The password is read untrimmed, unlike the account and key, so spaces around it are sent
        // as typed.
        val password = findViewById<EditText>(R.id.etPassword).text.toString()
        val accountKey = findViewById<EditText>(R.id.etAccountKey).text.toString().trim()

        if (account.isEmpty()) {
            ToastUtils.showError("账号不能为空")
            return
        }
        if (password.isEmpty()) {
            ToastUtils.showError("密码不能为空")
            return
        }
        // The key is required only when its row is visible, which onCreate arranges for brand
        // types "6" and "3".
        if (findViewById<ConstraintLayout>(R.id.llAccountKey).visibility == View.VISIBLE && accountKey.isEmpty()) {
            ToastUtils.showError("密钥不能为空")
            return
        }

        submitGrantLogin(account, password, accountKey)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_account_auth)

        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)

        findViewById<BltTextView>(R.id.bltTvAuthAndLogin).setOnClickListener(this)
        // Other brand types leave the key row as the layout defines it.
        if ("6" == brandType) {
            findViewById<ConstraintLayout>(R.id.llAccountKey).visibility = View.VISIBLE

        } else if ("3" == brandType) {
            findViewById<ConstraintLayout>(R.id.llAccountKey).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvTip).visibility = View.GONE
            // For type "3", the password field is relabelled to collect a uid and the key field to
            // collect a usecret. These match the parameter names submitGrantLogin sends for that
            // type.
            findViewById<TextView>(R.id.tvPassword).text = "uid"
            findViewById<EditText>(R.id.etPassword).hint = "请输入账号id"
            findViewById<TextView>(R.id.tvAccountKey).text = "usecret"
        }
    }

    private fun submitGrantLogin(account: String, password: String, accountKey: String) {
        val params: MutableMap<String, Any?> = HashMap()
        if ("3" == brandType) {
            params["uid"] = password
            params["usecret"] = accountKey
        } else {
            params["psd"] = password
            // account_key is sent even when empty, for example for a brand type whose key row
            // stays hidden.
            params["account_key"] = accountKey
        }


        params["account"] = account
        params["brand_type"] = brandType
        BltRequest.RequestStarter(this)
            .post("Smartdevice/grantlogin")
            .params(params)
            .build()
            .execute(object : LoadingObserver<String>(this) {
                override fun onResultOk(s: String?) {
                    ToastUtils.showSuccess("授权成功！")
                    // RESULT_OK lets a caller waiting on the result, such as the firm list page,
                    // finish as well.
                    this@DeviceAccountAuthActivity.setResult(RESULT_OK)
                    finish()
                }

            })
    }
}
