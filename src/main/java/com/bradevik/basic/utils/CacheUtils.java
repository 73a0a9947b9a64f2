/*
 * Reads and writes single values in the app's private "cache" SharedPreferences file. The getter
 * or putter is chosen from the runtime class of the value or the default. putCacheValue saves with
 * apply. getCacheValue hands back the default object itself when the key is absent. isShowOpenAd
 * is one typed read built on getCacheValue.
 */
package com.bradevik.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bradevik.basic.application.BaseApplication;

/**
 * Typed values kept in the "cache" preferences: a read returns the stored value in the type of
 * the default, or the default itself when nothing is stored.
 */
public final class CacheUtils {

    private CacheUtils() {
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences(AppPreferences.cachePrefsName, Context.MODE_PRIVATE);
    }

    public static Object getCacheValue(String key, Object defaultValue) {
        SharedPreferences prefs = prefs();
        // The contains check makes a missing key return the default itself, even a null or a type
        // with no typed getter.
        if (!prefs.contains(key)) {
            return defaultValue;
        }
        // The default picks the getter, so it must match the stored type: a value stored as
        // Integer but read with a Long default makes getLong throw ClassCastException.
        if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float) defaultValue);
        }
        // Every other default, Double or String included, reads as a string: with default 2.5 a
        // stored "2.5" comes back as the String "2.5", not a Double.
        return prefs.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void putCacheValue(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        // apply writes to disk in the background, but a read straight after already sees the new
        // value in memory.
        editor.apply();
    }

    /**
     * Whether the daily full-screen ad is on (the "show_open_ad" value, off unless stored).
     */
    public static boolean isShowOpenAd() {
        // The Boolean default makes getCacheValue use getBoolean, so the result can be unboxed; a
        // non-boolean stored under this key would make getBoolean throw.
        return (Boolean) getCacheValue("show_open_ad", Boolean.FALSE);
    }
}
