/*
 * Formats amounts given as text or as BigDecimal with a DecimalFormat pattern; the text overloads
 * parse the text and delegate.
 */
package com.bradevik.basic.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Formats money amounts; the default pattern drops a zero fraction ("12.50", "12").
 */
public final class AmountFormatter {

    private static final String DEFAULT_PATTERN = "0.##";

    private AmountFormatter() {
    }

    public static String format(String amount) {
        return format(amount, DEFAULT_PATTERN);
    }

    public static String format(String amount, String pattern) {
        if (TextUtils.isEmpty(amount)) {
            return "";
        }
        try {
            // Spaces around the text are trimmed before parsing; text that is not a number, such
            // as "abc", comes back unchanged.
            return format(new BigDecimal(amount.trim()), pattern);
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    public static String format(BigDecimal amount) {
        return format(amount, DEFAULT_PATTERN);
    }

    public static String format(BigDecimal amount, String pattern) {
        if (amount == null) {
            return "";
        }
        // With "0.##", 12.5 gives "12.5" and 3.456 rounds to "3.46" under DecimalFormat's default
        // half-even mode.
        return new DecimalFormat(pattern).format(amount);
    }
}
