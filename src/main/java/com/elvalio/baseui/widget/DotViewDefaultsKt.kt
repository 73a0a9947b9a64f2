/*
 * Holds file-private pixel sizes converted from dp values.
 */
package com.elvalio.baseui.widget

import com.bradevik.basic.utils.dpToPxInt

private val defaultWidth = dpToPxInt(41).toInt()
private val defaultHeight = dpToPxInt(25).toInt()
private val padding = dpToPxInt(2)
