package com.elvalio.baseui.widget

import util.dpIntToPx

/**
 * File-private pixel sizes, computed once from dp values.
 */
private val defaultWidth = dpIntToPx(41).toInt()
private val defaultHeight = dpIntToPx(25).toInt()
private val padding = dpIntToPx(2)
