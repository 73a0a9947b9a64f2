/*
 * Gives each thread its own DecimalFormat with two fixed decimals.
 */
package com.bradevik.basic.utils

import java.text.DecimalFormat

class DecimalFormatHolder : ThreadLocal<DecimalFormat>() {
    public override fun initialValue(): DecimalFormat {
        return DecimalFormat("0.00")
    }
}
