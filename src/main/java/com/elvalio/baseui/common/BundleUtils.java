/*
 * Writes one object into a Bundle through the typed put method that matches its runtime class,
 * testing the checks from top to bottom so the first match wins.
 */
package com.elvalio.baseui.common;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public final class BundleUtils {

    private BundleUtils() {
    }

    /**
     * Puts a value under its own type; a value of a type a Bundle cannot hold is left out.
     */
    public static void putValue(Bundle bundle, String key, Object value) {
        // A null bundle, key or value writes nothing, so no key is added or cleared.
        if (bundle == null || key == null || value == null) {
            return;
        }
        if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            bundle.putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof CharSequence) {
            bundle.putCharSequence(key, (CharSequence) value);
        } else if (value instanceof Bundle) {
            bundle.putBundle(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        }
    }
}
