/*
 * Validates user text with regular expressions that must match the whole string; isMobile only
 * forwards to isPhoneNumber.
 */
package com.bradevik.basic.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks of user input.
 */
public final class StringValidator {

    /**
     * No leading zero and no length limit: "12" passes, while "0", "012" and "-5" fail.
     */
    private static final Pattern POSITIVE_INTEGER = Pattern.compile("[1-9]\\d*");
    /** A mainland mobile number: 11 digits starting with 1. */
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    private StringValidator() {
    }

    public static boolean isPositiveInteger(String text) {
        // matches() needs the whole text to fit, so "12a" fails; nothing is trimmed here, so " 12"
        // fails too.
        return !TextUtils.isEmpty(text) && POSITIVE_INTEGER.matcher(text).matches();
    }

    public static boolean isPhoneNumber(String text) {
        // The text is trimmed first, so " 13000000000 " passes, unlike the positive-integer check.
        return !TextUtils.isEmpty(text) && MOBILE.matcher(text.trim()).matches();
    }

    public static boolean isMobile(String text) {
        return isPhoneNumber(text);
    }
}
