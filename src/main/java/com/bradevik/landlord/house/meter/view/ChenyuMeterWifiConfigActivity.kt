/*
 * Guides setup of a meter's Wi-Fi connection. onCreate registers a network-state receiver, shows
 * an instruction dialog and fetches optional tutorial video links. The dialog button asks for
 * location permission, and the current connection is cached in wifiInfo by either the receiver or
 * updateWifiName. Pressing the next button validates the SSID, BSSID and password, encodes them as
 * bytes and runs a WifiConfigTask. The receiver registered in onCreate is unregistered in
 * onDestroy.
 */
package com.bradevik.landlord.house.meter.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.elvalio.baseui.toast.ToastUtils
import com.elvalio.permissions.ApplyPermissionManager
import com.elvalio.permissions.PermissionRequest2
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.bradevik.application.ui.video.CommonVideoPlayerActivity
import com.bradevik.basic.net.BaseResultObserver
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.landlord.R
import com.bradevik.landlord.device.meter.view.MeterWifiConfigActivity.WifiConfigTask
import com.bradevik.landlord.entity.MeterWifiResp
import com.yl.lib.privacy_proxy.PrivacyProxyCall
import kotlinx.android.synthetic.main.activity_meter_wifi.*
import response.BltResponse

import wificonfig.BssidUtils
import wificonfig.ByteUtils

/**
 * @Description 辰域电表
 */
@Route(path = "/deviceModule/chenyuMeterConfig")
class ChenyuMeterWifiConfigActivity : BltBaseActivity(), View.OnClickListener {
    /**
     * Holds only the latest configuration task; startConfig cancels the previous one before
     * replacing it.
     */
    private var configTask: WifiConfigTask? = null
    /**
     * Written by wifiStateReceiver and updateWifiName and read in onClick; it stays null until one
     * of them sees a connection.
     */
    private var wifiInfo: WifiInfo? = null
    /**
     * Set only when loadData succeeds; the video buttons dereference it with !!.
     */
    private var meterResp: MeterWifiResp? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_meter_wifi)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        toolbar.setCustomTitle("辰域电表配网工具")
        tv_wifi_next.text = "开始配网"
        registerWifiReceiver()
        showTipDialog()
        tv_wifi_next.setOnClickListener(this)
        tvVideoOnline.setOnClickListener(this)
        tvVideoOffline.setOnClickListener(this)
        loadData()
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so the receiver registered in onCreate does not
        // outlive the activity.
        unregisterReceiver(wifiStateReceiver)
        super.onDestroy()
    }

    /**
     * Passes byte arrays to WifiConfigTask in the order ssid, bssid, password, broadcast flag; a
     * null bssid is parsed as an empty string.
     */
    private fun startConfig(ssid_utf8: String?, bssid: String?, pwd: String) {
        val ssid = ByteUtils.toBytes(ssid_utf8)
        val pwd_utf8 = ByteUtils.toBytes(pwd)
        val bssid_utf8 = BssidUtils.parseBssid(bssid ?: "")
        val broadcast = ByteUtils.toBytes("1")
        // The old task is cancelled here because overwriting the field leaves no other reference
        // to it.
        if (configTask != null) {
            configTask!!.cancelTask()
        }
        configTask = WifiConfigTask(this)
        configTask!!.execute(ssid, bssid_utf8, pwd_utf8, broadcast)
    }

    private val wifiStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            // Intents without an action are ignored.
            val action = intent.action ?: return
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION == action) {
                val wifiInfo = intent.getParcelableExtra<WifiInfo?>(WifiManager.EXTRA_WIFI_INFO)
                // If the extra is missing, the cached wifiInfo and the shown name stay as they
                // were.
                if (wifiInfo != null) {
                    //wifi name
                    this@ChenyuMeterWifiConfigActivity.wifiInfo = wifiInfo
                    val tvWifiName = findViewById<TextView>(R.id.tv_meter_name)
                    // Every quote character is removed, so a quoted SSID such as "Home" is
                    // displayed as Home.
                    tvWifiName.text = PrivacyProxyCall.Proxy.getSSID(wifiInfo)?.replace("\"","")
                }
            }
        }
    }


    private fun loadData() {
        // Sends brand 4 to the video endpoint; on failure nothing happens and meterResp stays
        // null.
        BltRequest.RequestStarter(this)
            .post("Meter/getRepairVideo")
            .addParam("brand",4)
            .build()
            .execute(object : BaseResultObserver<MeterWifiResp>() {
                override fun onResultOk(data: MeterWifiResp) {
                    meterResp = data
                    // Each video button is made visible only after meterResp is set and only when
                    // its link is non-empty.
                    if (!TextUtils.isEmpty(data.list.videoOnline)) {
                        tvVideoOnline.visibility = View.VISIBLE
                    }

                    if (!TextUtils.isEmpty(data.list.videoOffline)) {
                        tvVideoOffline.visibility = View.VISIBLE
                    }
                }

                override fun onResultNotOk(data: BltResponse<MeterWifiResp>) {
                }
            })
    }

    private fun registerWifiReceiver() {
        val filter = IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        registerReceiver(wifiStateReceiver, filter)
    }

    private fun showTipDialog() {
        BltMessageDialog().apply {
            setTitle("配网须知")
            setMessage(
                """1、请确保WIFE频率为2.4Ghz（非5Ghz) WIFI名称不能有中文或特色符号。

2、请确保电表已经上电并正常显示余额。

3、确保您的手机已经连上您要给电表设置的目标路由器。

4、按电表上的按钮10秒以上，然后放开按钮。

5、放开按钮后，如果看到黄色灯快速闪烁，请按下一步继续。"""
            )
            // Any button on the dialog requests location permission and then dismisses the dialog.
            setOnButtonClickListener { dialog, which ->
                requestLocationPermission(
                    this@apply,
                    this@ChenyuMeterWifiConfigActivity,
                    dialog,
                    which
                )
            }
            showInManager(supportFragmentManager)
        }
    }

    /**
     * Reads the connection directly from WifiManager instead of waiting for a broadcast. With no
     * WifiManager or no connection, the shown name is cleared and wifiInfo becomes null.
     */
    @SuppressLint("HardwareIds")
    @PermissionRequest2(code = 1)
    fun updateWifiName() {
        val wifiManager =
            applicationContext.getSystemService(WIFI_SERVICE) as WifiManager?
        val tvWifiName = findViewById<TextView>(R.id.tv_meter_name)
        tvWifiName.text = wifiManager?.connectionInfo?.let { PrivacyProxyCall.Proxy.getSSID(it) }?.replace("\"","")
        wifiInfo = wifiManager?.connectionInfo
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (v === tv_wifi_next) {
            val bssid = wifiInfo?.let { PrivacyProxyCall.Proxy.getBSSID(it) }
            // Only an enclosing pair of quotes is stripped, so "Home" becomes Home while any inner
            // quotes stay.
            var ssid = wifiInfo?.let { PrivacyProxyCall.Proxy.getSSID(it) }
            if (ssid != null) {
                if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    ssid = ssid.substring(1, ssid.length - 1)
                }
            }
            val pwd = et_wifi_password.text.toString()
            // This check fails when neither the receiver nor updateWifiName has stored a
            // connection.
            if (bssid.isNullOrBlank() || ssid.isNullOrBlank()) {
                ToastUtils.showError("请同意权限并开启wifi")
                // Each early return tracks the click here because it skips the tracking call at
                // the end.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            if (pwd.isEmpty()) {
                ToastUtils.showError("请输入wifi密码")
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            startConfig(ssid, bssid, pwd)
        } else if (v == tvVideoOnline) {
            //在线视频
            //示范视频
            val intent =
                Intent(
                    this@ChenyuMeterWifiConfigActivity,
                    CommonVideoPlayerActivity::class.java
                )
            intent.putExtra("video_url", meterResp!!.list.videoOnline)
            startActivity(intent)
        } else if (v == tvVideoOffline) {
            //离线视频
            //示范视频
            val intent =
                Intent(
                    this@ChenyuMeterWifiConfigActivity,
                    CommonVideoPlayerActivity::class.java
                )
            intent.putExtra("video_url", meterResp!!.list.videoOffline)
            startActivity(intent)
        }
        // Every path except the early returns reaches this line, so each click is tracked exactly
        // once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    companion object {

        private fun requestLocationPermission(
            messageDialog: BltMessageDialog, activity: ChenyuMeterWifiConfigActivity,
            dialog: BltBaseDialog, which: Int
        ) {
            val permissions = arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            // Request code 1 is the same code declared on updateWifiName by @PermissionRequest2.
            // The dialog's host activity and this activity are passed separately.
            ApplyPermissionManager.requestPermissions(
                messageDialog.requireActivity() as AppCompatActivity, activity, permissions, 1
            )
            // The dialog is closed immediately, without waiting for the permission result.
            messageDialog.dismissSafely()
        }
    }
}
