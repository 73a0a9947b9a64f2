/*
 * A process-wide singleton that, on a local shake broadcast, shows the dialog from dialogProvider
 * in the last bound activity. bind registers the receiver once on the application context and
 * keeps a weak reference to the activity unless it carries RuntimeAnnotation. unbind clears that
 * reference only if the same activity still holds it. showDialog needs a live activity, no dialog
 * flagged as showing and no fragment under the shake tag; it then shows the dialog, sets the flag
 * and vibrates, and dismissal clears the flag.
 */
package com.bradevik.basic.ui.component

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Vibrator

import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.loading.RuntimeAnnotation

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.bradevik.basic.R
import com.bradevik.basic.ui.dialog.BaseDialogFragment
import com.bradevik.basic.utils.AppPreferences

import java.lang.ref.WeakReference

object ShakeDialogComponent {

    /**
     * A weak reference, so the singleton does not keep a destroyed activity alive.
     */
    private var activityRef: WeakReference<FragmentActivity>? = null

    private var dialogShowing = false

    private var receiverRegistered = false

    /**
     * Binds the activity that shows the dialog on shake; activities carrying
     * [RuntimeAnnotation] are not bound.
     */
    fun bind(target: FragmentActivity) {
        // When the preference is off, bind returns early and leaves any earlier binding as it was.
        if (!AppPreferences.isShowFb()) {
            return
        }
        // The receiver goes on the application context so it outlives every activity, and the flag
        // keeps it to one registration per process.
        if (!receiverRegistered) {
            registerShakeReceiver(target.applicationContext)
            receiverRegistered = true
        }
        // An annotated activity clears the reference, so shakes while it is bound show nothing.
        if (target.javaClass.getAnnotation(RuntimeAnnotation::class.java) != null) {
            activityRef = null
        } else {
            activityRef = WeakReference(target)
        }
    }

    fun unbind(target: FragmentActivity) {
        // Comparing with the held activity stops a late unbind from an older activity clearing a
        // newer binding.
        if (activityRef?.get() == target) {
            activityRef = null
            dialogShowing = false
        }
    }

    private fun vibrate(activity: FragmentActivity) {
        val vibrator = activity.applicationContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        if (vibrator != null) {
            // The pattern waits 100 ms, vibrates 400 ms, then has two zero-length entries; a
            // repeat index of -1 plays it once.
            vibrator.vibrate(longArrayOf(100, 400, 0, 0), -1)
        }
    }

    private fun showDialog() {
        val activity = activityRef?.get()
        if (activity != null && !activity.isFinishing && !activity.isDestroyed
            && !dialogShowing &&
            activity.fragmentManager.findFragmentByTag(SHAKE_TAG) == null
        ) {
            val dialog = dialogProvider?.provideDialog()
            if (dialog != null) {
                dialog.setOnDismissListener { onDialogDismissed(it) }
                dialog.showSafely(activity.fragmentManager)
                dialogShowing = true
                vibrate(activity)
            }
        }

    }

    private fun onDialogDismissed(dialog: BaseDialogFragment) {
        dialogShowing = false
    }

    /**
     * While this is null, shakes show nothing.
     */
    var dialogProvider: DialogProvider? = null

    private fun registerShakeReceiver(context: Context) {
        LocalBroadcastManager.getInstance(
            context
        ).registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
                    showDialog()
                }
            },
            IntentFilter(context.getString(R.string.action_shake))
        )
    }

    private const val SHAKE_TAG: String = "shake"
}
