/*
 * Callback that BaseDialogFragment calls with itself once its dialog is dismissed.
 */
package com.bradevik.basic.ui.component

/**
 * dismiss时回调
 */
interface OnDismissListener {

    fun onDismiss(dialog: BaseDialogFragment)
}
