// Stand-in for Parceler (com.lzh.compiler.parceler), which no registry serves: c_2 is a shortened name of
// CacheManager in one injector (a = findType).
package com.lzh.compiler.parceler;

import java.lang.reflect.Type;

public final class c_2 {
    private c_2() {
    }

    public static Type a(String fieldName, Class<?> entity) {
        return CacheManager.findType(fieldName, entity);
    }
}
