/*
 * Supplies the dialog that ShakeDialogComponent shows after a shake broadcast.
 */
package com.bradevik.basic.ui.component

import com.bradevik.basic.ui.dialog.BaseDialogFragment

interface DialogProvider {

    fun provideDialog(): BaseDialogFragment
}
