// Stand-in for Parceler (com.lzh.compiler.parceler), which no registry serves: CacheManager finds (and keeps) the
// declared generic type of a field, which the injectors read values as.
package com.lzh.compiler.parceler;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CacheManager {
    private static final Map<String, Type> TYPES = new ConcurrentHashMap<>();

    private CacheManager() {
    }

    /** The generic type of the field declared in the class (or a superclass). */
    public static Type findType(String fieldName, Class<?> entity) {
        String key = entity.getName() + "#" + fieldName;
        Type type = TYPES.get(key);
        if (type != null) {
            return type;
        }
        for (Class<?> c = entity; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                type = field.getGenericType();
                TYPES.put(key, type);
                return type;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("No field " + fieldName + " in " + entity.getName());
    }

    public static Type a(String fieldName, Class<?> entity) {
        return findType(fieldName, entity);
    }
}
