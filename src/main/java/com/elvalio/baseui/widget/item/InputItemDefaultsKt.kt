package com.elvalio.baseui.widget.item

import util.dpIntToPx

/**
 * 62dp, the same value init uses for minHeight.
 */
private val heightDefault = dpIntToPx(62).toInt()
