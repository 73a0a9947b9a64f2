/*
 * Lets the user configure a Wi-Fi meter. The user types or scans a device id. The backend returns
 * that meter's ssid and password. The WiFiMeter SDK then receives these together with the phone's
 * current Wi-Fi name and a typed Wi-Fi password. A click on tvConfig runs startConfig, then
 * requestMeterInfo when nothing is cached, then checkLocationAndConfig, then startMeterConfig.
 * wifiInfo and meterInfoResp are shared between these steps: the broadcast receiver refreshes
 * wifiInfo, and the cache is cleared on every edit of the id and after every configuration
 * attempt.
 */
package com.bradevik.landlord.device.meter.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.location.LocationManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvalio.baseui.toast.ToastUtils
import com.torvazo.opensdk.WiFiMeter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tbruyelle.rxpermissions2.RxPermissions
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.DialogUtils
import com.bradevik.basic.widgets.SimpleTextWatcher
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.XinyuMeterInfoResp
import com.yl.lib.privacy_proxy.PrivacyProxyCall
import app.callback.LoadingObserver
import kotlinx.android.synthetic.main.activity_xinyu_meter_config.*

@Route(path = "/deviceModule/xinyuMeterConfig")
class XinyuMeterConfigActivity : BltBaseActivity(), View.OnClickListener {

    // Created in onResume rather than onCreate, so it is null until the first resume; every
    // permission request uses ?. and silently does nothing while it is null.
    var rxPermissions: RxPermissions? = null
    private val wiFiMeter:WiFiMeter by lazy {
        WiFiMeter(this)
    }

    // Current connection info, set in onCreate and replaced by wifiStateReceiver whenever a
    // network-state broadcast carries a WifiInfo; startConfig refuses to continue without it.
    private var wifiInfo: WifiInfo? =null

    // Cached backend answer for the id in etDeivceId; a non-null value lets startConfig skip the
    // network request.
    private var meterInfoResp: XinyuMeterInfoResp? = null

    override fun onResume() {
        super.onResume()
        // The guard keeps the same instance across repeated resumes.
        if(rxPermissions==null){
            rxPermissions = RxPermissions(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_xinyu_meter_config)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        registerWifiReceiver()
        // If the service is unavailable, the safe calls leave tvMeterName and wifiInfo null and
        // startConfig later reports that Wi-Fi is missing.
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        tvMeterName.text = wifiManager?.connectionInfo?.let {
            PrivacyProxyCall.Proxy.getSSID(it)
        }?.replace("\"","")
        wifiInfo = wifiManager?.connectionInfo
        ivScan.setOnClickListener(this)
        tvConfig.setOnClickListener(this)
        bltTvRegetSsid.setOnClickListener(this)
        // Any change to the id, including setText from a scan or a reset, invalidates the cached
        // meter info and its displayed ssid.
        etDeivceId.addTextChangedListener(object :SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                meterInfoResp = null
                tvSsid.text = null
            }
        })
    }

    /**
     * 获取表的信息
     */
    private fun requestMeterInfo(meterDeviceId:String,listener: GetMeterInfoListener?){
        // Posts the device id; LoadingObserver is bound to this activity and delivers the parsed
        // XinyuMeterInfoResp to onResultOk.
        BltRequest.RequestStarter(this)
            .post("Meter/getXinyuDeviceStatus")
            .addParam("meter_device_id",meterDeviceId)
            .build()
            .execute(object :LoadingObserver<XinyuMeterInfoResp>(this){
                override fun onResultOk(resp: XinyuMeterInfoResp?) {
                    if(resp!=null && meterDeviceId == etDeivceId.text.toString()){
                        // Only a non-null response for the current id is cached and shown. The listener still
                        // receives null so the caller can report the failure.
                        meterInfoResp = resp
                        tvSsid.text = resp.ssid
                    }
                    listener?.onGetMeterInfo(resp)
                }
            })
    }

    interface GetMeterInfoListener{
        fun onGetMeterInfo(resp: XinyuMeterInfoResp?)
    }

    // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
    // which happens if the activity closes while a configuration is running.
    override fun onDestroy() {
        try {
            unregisterReceiver(wifiStateReceiver)
        } catch (e: IllegalArgumentException) {
        }
        wiFiMeter.release()
        super.onDestroy()
    }

    // Initialised at construction, so it already exists when onCreate registers it.
    private val wifiStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            val action = intent.action ?: return
            when(action){
                WifiManager.NETWORK_STATE_CHANGED_ACTION ->{
                    // Broadcasts without an EXTRA_WIFI_INFO extra leave wifiInfo and the label
                    // unchanged.
                    intent.getParcelableExtra<WifiInfo>(WifiManager.EXTRA_WIFI_INFO)?.let {
                        wifiInfo = it
                        showMeterName(it)
                    }
                }
            }
        }
    }

    // Called once from onCreate and again after each configuration attempt that ends while the
    // activity is not finishing.
    private fun registerWifiReceiver(){
        val intentFilter = IntentFilter()
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        registerReceiver(wifiStateReceiver, intentFilter)
    }

    private fun showMeterName(wifiInfo: WifiInfo){
        tvMeterName.text = PrivacyProxyCall.Proxy.getSSID(wifiInfo)?.replace("\"","")
    }

    // Validation runs in order: device id, then Wi-Fi connection, then password; the first failure
    // shows a toast and stops.
    private fun startConfig() {
        val deviceId = etDeivceId.text.toString()
        val wifiPassword = etWifiPassword.text.toString()
        if(TextUtils.isEmpty(deviceId)) {
            ToastUtils.showError("请扫描或输入设备码")
            return
        }

        // The || short-circuits, so getSSID is only reached once wifiInfo is known to be non-null.
        if(wifiInfo==null || TextUtils.isEmpty(PrivacyProxyCall.Proxy.getSSID(wifiInfo!!))){
            ToastUtils.showError("请连接wifi后在进行配网")
            return
        }
        if(TextUtils.isEmpty(wifiPassword)) {
            ToastUtils.showError("请输入当前的wifi密码")
            return
        }
        // Without a cached response the meter info is fetched first, and configuration continues
        // only from the callback.
        if(meterInfoResp==null){
            requestMeterInfo(deviceId, object: GetMeterInfoListener {
                override fun onGetMeterInfo(resp: XinyuMeterInfoResp?) {
                    // An empty ssid counts as a failure, just like a null response.
                    if(resp == null || TextUtils.isEmpty(resp.ssid)){
                        AppUtils.showToastMessage("获取ssid失败，请重试")
                        return
                    }
                    // wifiInfo is read when the response arrives, not when the button was pressed;
                    // a null SSID becomes "".
                    checkLocationAndConfig(resp.ssid,resp.password,
                        PrivacyProxyCall.Proxy.getSSID(wifiInfo!!)?.replace("\"","") ?: "",wifiPassword)
                }
            })
        }else{
            checkLocationAndConfig(
                meterInfoResp!!.ssid,meterInfoResp!!.password,
                PrivacyProxyCall.Proxy.getSSID(wifiInfo!!)?.replace("\"","") ?: "",
                wifiPassword)
        }

    }

    @SuppressLint("CheckResult")
    private fun checkLocationAndConfig(ssid:String,password:String,wifiSsid:String,wifiPassword:String){
        // requestEach emits one result per permission; the filter keeps only the fine-location
        // result, so the subscriber runs once and the coarse-location result is ignored.
        rxPermissions
            ?.requestEach(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            ?.filter {
                Manifest.permission.ACCESS_FINE_LOCATION == it.name
            }
            ?.subscribe {
                if(it.granted){
                    val locationManager = applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                    if (locationManager == null ||(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locationManager.isProviderEnabled(
                            LocationManager.NETWORK_PROVIDER))) {
                        ToastUtils.showError("请打开定位开关后重试")
                    } else {
                        startMeterConfig(ssid,password,wifiSsid,wifiPassword)
                    }
                }else{
                    ToastUtils.showError("请求配网权限失败")
                }
            }
    }

    private fun startMeterConfig(ssid:String,password:String,wifiSsid:String,wifiPassword: String){
        // The dialog stays up until one of the SDK callbacks dismisses it.
        val waitDialog =
            DialogUtils.createLoadingDialogWithText(this, "配网中...")
        waitDialog.show()
        // Stops network-state updates while configuring, so wifiInfo and tvMeterName stay fixed
        // until a callback re-registers the receiver.
        unregisterReceiver(wifiStateReceiver)
        wiFiMeter.startNetworkConfig(ssid,password,wifiSsid,wifiPassword,object : WiFiMeter.Callback{
            override fun onFail(errorCode: Int, errorMessage: String?) {
                // The UI work is wrapped in runOnUiThread because the SDK callback is not assumed
                // to arrive on the main thread.
                runOnUiThread {
                    showMessageDialog("通知", "电表配网失败！错误信息：$errorMessage")
                    // Both outcomes reset the form and cache, so the next attempt fetches the
                    // meter info again.
                    etDeivceId?.setText(null)
                    tvSsid?.setText(null)
                    meterInfoResp = null
                    try {
                        // 如果界面已经不存在会抛异常
                        if (!isFinishing) {
                            registerWifiReceiver()
                        }
                        waitDialog.dismiss()
                    } catch (e: Exception) {
                    }
                }
            }

            // Success mirrors the failure path, differing only in the message shown.
            override fun onSuc() {
                runOnUiThread {
                    showMessageDialog("通知","电表配网成功!")
                    etDeivceId?.setText(null)
                    tvSsid?.setText(null)
                    meterInfoResp = null
                    try {
                        // 如果界面已经不存在会抛异常
                        if (!isFinishing) {
                            registerWifiReceiver()
                        }
                        waitDialog.dismiss()
                    } catch (e: Exception) {
                    }
                }
            }

        })
    }

    /**
     * 扫码获取设备码
     */
    private fun startScan() {
        // Any result other than RESULT_OK, such as a cancelled scan, is ignored.
        Router.getInstance().startForResult("/common/capture") { resultCode, data ->
            if (resultCode != Activity.RESULT_OK) {
                return@startForResult
            }
            data?.getStringExtra("SCAN_RESULT")?.let {
                // setText first fires the text watcher, which clears the cache; the request
                // started next then refills it for the scanned id.
                etDeivceId.setText(it)
                requestMeterInfo(it, null)
            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Matches the clicked view by identity against the synthetic view references.
        when(v){
            ivScan ->{
                // Scanning starts only when the camera permission is granted.
                rxPermissions?.request(
                    Manifest.permission.CAMERA
                )?.let{
                    it.subscribe { isOk ->
                        if (isOk) startScan()
                    }
                }
            }
            tvConfig ->{
                startConfig()
            }
            // Refetches the meter ssid for the typed id without starting configuration.
            bltTvRegetSsid ->{
                if(!TextUtils.isEmpty(etDeivceId.text.toString())){
                    requestMeterInfo(etDeivceId.text.toString(),null)
                }else{
                    ToastUtils.showError("请扫描或输入设备码")
                }
            }
        }
        // Tracking runs after every click, whether or not the view matched a branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
