// Stand-in for Parceler (com.lzh.compiler.parceler), which no registry serves: c is a shortened name of
// BundleFactory (e = ignoreException, h = setConverter, f = put, b = get).
package com.lzh.compiler.parceler;

import android.os.Bundle;

import com.lzh.compiler.parceler.annotation.BundleConverter;

public class c extends BundleFactory {
    c(Bundle bundle) {
        super(bundle);
    }

    @Override
    public c e(boolean ignore) {
        ignoreException(ignore);
        return this;
    }

    @Override
    public c h(Class<? extends BundleConverter> converter) {
        setConverter(converter);
        return this;
    }

    @Override
    public c f(String key, Object data) {
        put(key, data);
        return this;
    }
}
