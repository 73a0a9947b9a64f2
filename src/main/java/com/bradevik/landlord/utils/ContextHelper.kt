/*
 * Singleton offering setup, toggle and teardown calls, all with empty bodies.
 */
package com.bradevik.landlord.utils

import android.content.Context

object ContextHelper {
    fun init (context: Context) {
    }

    fun setEnabled (enabled: Boolean) {
    }

    fun release (context: Context) {
    }
}
