/*
 * Reports whether a package is installed by asking the PackageManager for its info through the
 * PrivacyProxyCall wrapper.
 */
package com.bradevik.basic.utils

import android.content.Context
import android.content.pm.PackageManager
import com.yl.lib.privacy_proxy.PrivacyProxyCall

object PackageUtils {

    @JvmStatic
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            val packageInfo =
                PrivacyProxyCall.Proxy.getPackageInfo(context.packageManager, packageName, 0)
            packageInfo != null
        } catch (exception: PackageManager.NameNotFoundException) {
            false
        }
    }
}
