/*
 * Carries one Integer value, entrance, between a PromotionMainActivity and a Bundle. toBundle
 * writes it after the call made through h_2 for the activity class, and toEntity reads it back
 * under the same key.
 */
package com.bradevik.promotion.ui;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.h_2;

public class PromotionMainActivityBundleInjector implements ParcelInjector<PromotionMainActivity> {
    @Override
    public void toBundle(PromotionMainActivity instance, Bundle out) {
        h_2.f(com.bradevik.promotion.ui.PromotionMainActivity.class).toBundle(instance, out);
        com.lzh.compiler.parceler.c bundle = com.lzh.compiler.parceler.h_2.a(out).e(true);
        bundle.h(null);
        bundle.f("entrance", instance.getEntrance());
    }

    @Override
    public void toEntity(PromotionMainActivity instance, Bundle in) {
        h_2.f(com.bradevik.promotion.ui.PromotionMainActivity.class).toEntity(instance, in);
        com.lzh.compiler.parceler.c bundle = com.lzh.compiler.parceler.h_2.a(in).e(true);
        {
            // The field name and the bundle key are both "entrance".
            java.lang.reflect.Type type = com.lzh.compiler.parceler.e_2.a("entrance", com.bradevik.promotion.ui.PromotionMainActivity.class);
            Object s;
            bundle.h(null);
            s = bundle.b("entrance", type);
            // A null result leaves the activity's entrance unchanged. Otherwise the value is cast
            // to Integer, and a value of another type throws.
            if (s != null) {
                instance.setEntrance((java.lang.Integer) com.lzh.compiler.parceler.j_2.b(s));
            }
        }
    }
}
