// Stand-in for Parceler (com.lzh.compiler.parceler), which no registry serves: e_2 is a shortened name that the
// generated injectors call for CacheManager.findType (a with a field name) and, in one injector, for
// Parceler.createFactory (a with a Bundle) and Parceler.getParentInjectorByClass (c).
package com.lzh.compiler.parceler;

import android.os.Bundle;

import java.lang.reflect.Type;

public final class e_2 {
    private e_2() {
    }

    public static Type a(String fieldName, Class<?> entity) {
        return CacheManager.findType(fieldName, entity);
    }

    public static a_2 a(Bundle bundle) {
        return new a_2(bundle);
    }

    public static ParcelInjector c(Class<?> clz) {
        return Parceler.getParentInjectorByClass(clz);
    }
}
