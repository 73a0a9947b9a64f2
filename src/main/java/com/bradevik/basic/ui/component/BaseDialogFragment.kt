/*
 * A DialogFragment base that lets any number of listeners watch for dismissal and handles the back
 * key itself. It wraps dismiss and show in try/catch, so exceptions from those calls are printed
 * instead of crashing. Listeners live in one list, and each is called with this fragment after the
 * framework's own onDismiss has run.
 */
package com.bradevik.basic.ui.component

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * 自定义的Dialog
 */
open class BaseDialogFragment : DialogFragment() {

    /**
     * Duplicates are allowed, so a listener added twice is called twice and
     * removeOnDismissListener drops one entry per call.
     */
    private val dismissListeners = arrayListOf<OnDismissListener>()

    fun addOnDismissListener(onDismissListener: OnDismissListener) {
        dismissListeners.add(onDismissListener)
    }

    open fun dismissSafely() {
        try {
            dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back is always consumed, so a non-cancelable dialog simply ignores it; every other key
        // falls through to default handling.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (isCancelable) {
                    dismiss()
                }
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListeners.forEach {
            it.onDismiss(this)
        }
    }

    fun removeOnDismissListener(onDismissListener: OnDismissListener) {
        dismissListeners.remove(onDismissListener)
    }

    open fun show(manager: FragmentManager) {
        try {
            // The tag is the simple class name, so every instance of one subclass shares the same
            // tag.
            super.show(manager, this.javaClass.simpleName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
