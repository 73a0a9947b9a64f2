/*
 * Puts a value into a map only when it is non-null, and for strings only when
 * AppUtils.isStringValid accepts it, so rejected values leave no key behind.
 */
package com.bradevik.basic.utils;

import androidx.annotation.NonNull;

import java.util.Map;

public class MapUtils {
    public static void putIfValid(@NonNull Map<String, Object> map, @NonNull String key, Object value) {
        // Strings are tested first, so an invalid string is dropped before the plain non-null
        // branch can add it.
        if (value instanceof String) {
            if (AppUtils.isStringValid((String) value)) {
                map.put(key, value);
            }
        } else if (value != null) {
            map.put(key, value);
        }
    }

}
