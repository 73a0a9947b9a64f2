/*
 * Holds a file-private height of 62 dp converted to pixels.
 */
package com.elvalio.baseui.widget.item

import com.bradevik.basic.utils.dpToPxInt

private val heightDefault = dpToPxInt(62).toInt()
