package com.bradevik.basic.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Named objects that one screen leaves for another to find, e.g. a list that wants to hear of
 * changes made on a detail screen.
 */
public final class ObjectRegistry {

    private static final ObjectRegistry INSTANCE = new ObjectRegistry();

    private final Map<String, Object> objects = new HashMap<>();

    private ObjectRegistry() {
    }

    public static ObjectRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String key, Object value) {
        objects.put(key, value);
    }

    public synchronized Object get(String key) {
        return objects.get(key);
    }

    public synchronized Object remove(String key) {
        return objects.remove(key);
    }
}
