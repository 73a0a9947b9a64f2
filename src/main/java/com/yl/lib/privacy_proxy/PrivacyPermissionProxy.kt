/*
 * Replacement requestPermissions methods, declared on a kept object whose hook annotations name
 * opcodes 182 and 183 on Object. Each method logs the receiver's class name and the permission
 * array. Then, on API 23 (M) or later, it forwards the same permissions and request code to the
 * receiver; below M it only logs. The INVOKEVIRTUAL variant calls Activity and androidx Fragment
 * directly and uses reflection for any other receiver. The INVOKESPECIAL variant always uses
 * reflection.
 */
package com.yl.lib.privacy_proxy

import hook.HookClass
import hook.HookMethod
import android.app.Activity
import android.os.Build
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.yl.lib.sentry.hook.util.HookUtil
import com.yl.lib.sentry.hook.util.ReflectHelper
import java.util.Arrays

@Keep
class PrivacyPermissionProxy {
    @HookClass
    @Keep
    object Proxy {
        // 182 = INVOKEVIRTUAL
        @HookMethod(
            ignoreClass = true,
            originalOpcode = 182,
            originalClass = Object::class,
            originalMethod = "requestPermissions"
        )
        @JvmStatic
        fun requestPermissions(
            any: Any,
            permissions: Array<out String?>,
            requestCode: Int
        ) {
            HookUtil.Logger.log(
                "requestPermissions",
                "${any.javaClass.name}-INVOKEVIRTUAL-请求权限，权限列表：${Arrays.toString(permissions)}"
            )
            // Activity.requestPermissions exists only from API 23, so older devices get the log
            // entry and no request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                when (any) {
                    is Activity -> {
                        any.requestPermissions(permissions, requestCode)
                    }
                    is Fragment -> {
                        any.requestPermissions(permissions, requestCode)
                    }
                    else -> {
                        // Reflection looks up requestPermissions(String[], int) on the receiver.
                        // The parameter types must name the primitive int, which is why
                        // javaPrimitiveType is used rather than the boxed Integer class.
                        ReflectHelper.Invoker.invokeMethod(
                            any,
                            "requestPermissions",
                            arrayOf(Array<String>::class.java, Int::class.javaPrimitiveType!!),
                            arrayOf(permissions, requestCode)
                        )
                    }
                }
            }
        }

        // 183 = INVOKESPECIAL
        @HookMethod(
            ignoreClass = true,
            originalOpcode = 183,
            originalClass = Object::class,
            originalMethod = "requestPermissions"
        )
        @JvmStatic
        fun requestPermissionsSuper(
            obj: Any,
            permissions: Array<out String?>,
            requestCode: Int
        ) {
            // This uses the same log tag as the virtual variant, and the message says
            // INVOKESPECIAL so the two paths can be told apart.
            HookUtil.Logger.log(
                "requestPermissions",
                "${obj.javaClass.name}-INVOKESPECIAL-请求权限，权限列表：${Arrays.toString(permissions)}"
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ReflectHelper.Invoker.invokeMethod(
                    obj,
                    "requestPermissions",
                    arrayOf(Array<String>::class.java, Int::class.javaPrimitiveType!!),
                    arrayOf(permissions, requestCode)
                )
            }
        }
    }
}
