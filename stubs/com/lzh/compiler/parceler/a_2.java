// Stand-in for Parceler (com.lzh.compiler.parceler), which no registry serves: a_2 is a shortened name of
// BundleFactory in one injector (c = ignoreException, f = setConverter, d = put, a = get).
package com.lzh.compiler.parceler;

import android.os.Bundle;

import com.lzh.compiler.parceler.annotation.BundleConverter;

import java.lang.reflect.Type;

public class a_2 extends BundleFactory {
    a_2(Bundle bundle) {
        super(bundle);
    }

    public a_2 c(boolean ignore) {
        ignoreException(ignore);
        return this;
    }

    public a_2 f(Class<? extends BundleConverter> converter) {
        setConverter(converter);
        return this;
    }

    public a_2 d(String key, Object data) {
        put(key, data);
        return this;
    }

    public Object a(String key, Type type) {
        return get(key, type);
    }
}
