/*
 * Implements the Parceler BundleConverter by writing objects as JSON strings with the shared Gson
 * from GsonUtil and parsing those strings back into the requested type.
 */
package com.bradevik.basic.utils;

import com.google.gson.Gson;
import com.lzh.compiler.parceler.annotation.BundleConverter;

import java.lang.reflect.Type;

/**
 * 使用 Gson 完成 Bundle 数据的序列化与反序列化。
 */
public class GsonBundleConverter implements BundleConverter {

    private final Gson gson = GsonUtil.getGson();

    @Override public String convertToBundle(Object obj) {
        return gson.toJson(obj);
    }

    @Override public Object convertToEntity(Object val, Type type) {
        String json;
        // Only String, StringBuilder and StringBuffer are accepted; any other type throws a
        // RuntimeException, and a null value fails at val.getClass() with a NullPointerException.
        if (val instanceof String) {
            json = (String) val;
        } else if (val instanceof StringBuilder || val instanceof StringBuffer) {
            json = val.toString();
        } else {
            throw new RuntimeException(
                    String.format("Unsupported type %s to parse with fastjson", val.getClass()));
        }
        return gson.fromJson(json, type);
    }

}
