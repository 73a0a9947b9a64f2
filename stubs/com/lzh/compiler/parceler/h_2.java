// Stand-in for Parceler (com.lzh.compiler.parceler), which no registry serves: h_2 is a shortened name of Parceler
// that the app's code and its generated injectors call.
package com.lzh.compiler.parceler;

import android.content.Intent;
import android.os.Bundle;

import com.lzh.compiler.parceler.annotation.BundleConverter;

public final class h_2 {
    private h_2() {
    }

    /** Parceler.toEntity */
    public static <T> T j(T target, Bundle bundle) {
        return Parceler.toEntity(target, bundle);
    }

    /** Parceler.toBundle */
    public static Bundle h(Object target, Bundle bundle) {
        return Parceler.toBundle(target, bundle);
    }

    /** Parceler.injectToTarget with an Intent's extras */
    public static void i(Object target, Intent intent) {
        Parceler.injectToTarget(target, intent);
    }

    /** Parceler.getParentInjectorByClass */
    public static ParcelInjector f(Class<?> clz) {
        return Parceler.getParentInjectorByClass(clz);
    }

    /** Parceler.createFactory */
    public static c a(Bundle bundle) {
        return new c(bundle);
    }

    /** Parceler.setDefaultConverter */
    public static void g(Class<? extends BundleConverter> converter) {
        Parceler.setDefaultConverter(converter);
    }
}
