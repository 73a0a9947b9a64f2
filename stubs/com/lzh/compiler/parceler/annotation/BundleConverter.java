// Stand-in for Parceler (com.lzh.compiler.parceler), which no registry serves: BundleConverter turns values that a
// Bundle can't hold into ones it can (convertToBundle) and back into the field's type (convertToEntity).
package com.lzh.compiler.parceler.annotation;

import java.lang.reflect.Type;

public interface BundleConverter {
    Object convertToEntity(Object value, Type type);

    Object convertToBundle(Object data);
}
