/*
 * Produces one persistent device id, saves it in AppPreferences, and returns the saved value on
 * later calls while that value stays valid. When nothing valid is saved, it tries in turn the OAID
 * from MdidSdkHelper, the IMEI, the Android ID and finally a random UUID prefixed with "blt-",
 * then saves the result. The nested listener can store the OAID by itself when the SDK reports
 * support, and getDeviceId reads that saved value back. isInvalidId decides at every step whether
 * a candidate is usable.
 */
package com.bradevik.basic.widgets

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.bradevik.basic.utils.AppPreferences
import com.bradevik.basic.utils.satistics.SensorsTracker
import com.yl.lib.privacy_proxy.PrivacyProxyCall
import com.yl.lib.privacy_proxy.PrivacyTelephonyProxy
import java.util.UUID

object DeviceIdUtils {

    /** Reads (or makes and saves) the device id once at start, so later reads take the fast path. */
    @JvmStatic
    fun init(context: Context) {
        getDeviceId(context)
    }

    @JvmStatic
    fun getDeviceId(context: Context): String {
        val applicationContext: Context = context.applicationContext
        // 首先取已保存的设备id
        val udid: String? = AppPreferences.getUdid()
        // Double-checked: the id is read again inside the lock, so when two threads race on first
        // use only the first one generates and saves an id, and the second returns it.
        if (isInvalidId(udid)) {
            synchronized(DeviceIdUtils::class.java) {
                val deviceId = AppPreferences.getUdid()
                if (isInvalidId(deviceId)) { //取oaid
                    // SDK未能初始化时按失败处理
                    var code: Int = 1008612
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            code = MdidSdkHelper.InitSdk(applicationContext, true, MyIdentifierListener(context))
                        }
                    } catch (ignore: Throwable) {
                    }
                    var adId: String?
                    if (isErrorCode(code)) {
                        Log.d("DeviceIdUtils", "同步获取成功")
                        adId = AppPreferences.getUdid()
                    } else {
                        Log.d("DeviceIdUtils", "同步获取失败")
                        //取imei
                        adId = getImei(applicationContext)
                    }
                    if (isInvalidId(adId)) {
                        //取android id
                        adId =
                            PrivacyProxyCall.Proxy.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                        Log.d("DeviceIdUtils", "获取AndroidId")
                    }

                    if (isInvalidId(adId)) {
                        val randomUUID = UUID.randomUUID()
                        //生成uuid
                        adId = "blt-$randomUUID"
                        Log.d("lihua", "生成uuid")
                    }

                    // Writes only when the value differs from what is saved, for example when the
                    // listener has already saved the same OAID.
                    if (adId != AppPreferences.getUdid()) {
                        AppPreferences.setUdid(adId)
                    }
                    // adId is non-null here because the UUID step replaces any null or invalid
                    // value.
                    return adId!!
                } else {
                    return deviceId!!
                }
            }
        }
        return udid!!
    }

    /**
     * Returns null when there is no TelephonyManager, READ_PHONE_STATE is not granted, or the call
     * throws. It also returns null when the result is empty, all zeros or "unknown" in any letter
     * case.
     */
    @JvmStatic
    fun getImei(context: Context): String? {
        val manager: TelephonyManager? = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        var ret: String? = null
        if (manager != null && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                ret = PrivacyTelephonyProxy.TelephonyProxy.getDeviceId(manager)
                if (TextUtils.isEmpty(ret) || "000000000000000" == ret || "unknown".equals(
                        ret,
                        ignoreCase = true
                    )
                ) {
                    ret = null
                }
            } catch (th: Throwable) {
                th.printStackTrace()
            }
        }
        return ret
    }

    /**
     * Example: "0000-0000 0000" becomes "000000000000" after dashes and spaces are removed, so it
     * is invalid; "0a-00" is valid because it keeps a non-zero character.
     */
    private fun isInvalidId(id: String?): Boolean {
        // 空串、空字符串的MD5以及全为0的id都视为无效
        var valid = !id.isNullOrBlank() && "d41d8cd98f00b204e9800998ecf8427e" != id
        if (valid && id != null) {
            val suffix = id.replace("-", "").replace(" ", "")
            val chars = suffix.toCharArray()
            valid = chars.any { it != '0' }
        }
        return !valid
    }

    @JvmStatic
    private fun isErrorCode(code: Int): Boolean {
        // Returns false only for the five listed codes and true for every other value, including
        // zero.
        return when (code) {
            1008611,
            1008612,
            1008613,
            1008614,
            1008615 -> false
            else -> true
        }
    }

    /**
     * Saves the OAID only when the SDK reports support, the supplier says it is supported and the
     * value is not blank, then calls SensorsTracker.registerCommonProperties with the stored
     * context.
     */
    class MyIdentifierListener(private val context: Context) : IIdentifierListener {

        override fun OnSupport(isSupport: Boolean, idSupplier: IdSupplier?) {
            if (isSupport) {
                if (idSupplier?.isSupported == true && !idSupplier.oaid.isNullOrBlank()) {
                    AppPreferences.setUdid(idSupplier.oaid)
                    SensorsTracker.registerCommonProperties(context)
                }
            }
        }
    }
}
