/*
 * Small BigDecimal helpers that parse decimal strings, add exactly, compare by numeric value and
 * test whether text is numeric. The string comparisons catch parse errors and answer false, while
 * addStrings lets the BigDecimal constructor's NumberFormatException propagate.
 */
package com.bradevik.basic.utils;

import java.math.BigDecimal;

public class DecimalUtils {
    /** Two decimals, e.g. 12.5 → "12.50" (the same format as DimensionUtils.formatDecimal). */
    public static String formatDecimal(BigDecimal value) {
        return DimensionUtilsKt.formatDecimal(value);
    }

    // 大数A加大数B
    public static BigDecimal addStrings(String A, String B) {
        // Exact decimal addition, so "0.1" plus "0.2" gives 0.3 with no binary rounding.
        return new BigDecimal(A).add(new BigDecimal(B));
    }

    // 大数A加大数B
    public static BigDecimal addDecimals(BigDecimal A, BigDecimal B) {
        return A.add(B);
    }

    // A大于或者等于B
    public static boolean isGreaterOrEqual(String A, String B) {
        boolean ret = false;
        try {
            // 这个值为1，表示A大于B，值为0表示A等于B，值-1表示A小于B
            if (new BigDecimal(A).compareTo(new BigDecimal(B)) >= 0) {
                ret = true;
            }
        } catch (Exception e) {

        }
        return ret;
    }

    // 判断A是否等于B
    public static boolean isEqualValue(String A, String B) {
        boolean ret = false;
        try {
            // 这个值为0，表示A等于B
            if (new BigDecimal(A).compareTo(new BigDecimal(B)) == 0) {
                ret = true;
            }
        } catch (Exception e) {

        }
        return ret;
    }

    // 判断两个BigDecimal是否相等（均为null也视为相等）
    public static boolean areEqual(BigDecimal A, BigDecimal B) {
        if (A != null) {
            // compareTo is used, so 1.0 and 1.00 count as equal here, although BigDecimal.equals
            // would treat them as different.
            return A.compareTo(B) == 0;
        } else {
            return B == null;
        }
    }

    /**
     * 判断是不是数字
     */
    public static boolean isNumeric(String str){
        try {
            // Accepts whatever Double.parseDouble does, including exponent forms like "1e3", "NaN"
            // and surrounding whitespace.
            Double.parseDouble(str);
        }catch (NumberFormatException e){
            return false;
        }
        return true;
    }
}
