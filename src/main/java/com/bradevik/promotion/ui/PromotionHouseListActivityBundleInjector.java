/*
 * Copies three values, serviceId, serviceName and entrance, between a PromotionHouseListActivity
 * and a Bundle. toBundle writes them after the call made through h_2 for the activity class.
 * toEntity then reads each key in its own block: it resolves the field's type, reads the key, and
 * calls the setter only when the result is not null. The two strings are cast to String and
 * entrance is cast to Integer.
 */
package com.bradevik.promotion.ui;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.h_2;

public class PromotionHouseListActivityBundleInjector implements ParcelInjector<PromotionHouseListActivity> {
    @Override
    public void toBundle(PromotionHouseListActivity instance, Bundle out) {
        h_2.f(com.bradevik.promotion.ui.PromotionHouseListActivity.class).toBundle(instance, out);
        com.lzh.compiler.parceler.c bundle = com.lzh.compiler.parceler.h_2.a(out).e(true);
        bundle.h(null);
        bundle.f("serviceId", instance.getServiceId());
        bundle.h(null);
        bundle.f("serviceName", instance.getServiceName());
        bundle.h(null);
        // entrance is written last; toEntity expects an Integer under this key.
        bundle.f("entrance", instance.getEntrance());
    }

    @Override
    public void toEntity(PromotionHouseListActivity instance, Bundle in) {
        h_2.f(com.bradevik.promotion.ui.PromotionHouseListActivity.class).toEntity(instance, in);
        com.lzh.compiler.parceler.c bundle = com.lzh.compiler.parceler.h_2.a(in).e(true);
        {
            // Each block resolves the type from the field name, which here matches the bundle key.
            java.lang.reflect.Type type = com.lzh.compiler.parceler.e_2.a("serviceId", com.bradevik.promotion.ui.PromotionHouseListActivity.class);
            Object s;
            bundle.h(null);
            s = bundle.b("serviceId", type);
            // A missing serviceId keeps whatever value the activity already holds.
            if (s != null) {
                instance.setServiceId((java.lang.String) com.lzh.compiler.parceler.j_2.b(s));
            }
        }
        {
            java.lang.reflect.Type type = com.lzh.compiler.parceler.e_2.a("serviceName", com.bradevik.promotion.ui.PromotionHouseListActivity.class);
            Object s;
            bundle.h(null);
            s = bundle.b("serviceName", type);
            // serviceName follows the same rule: the setter is skipped when the value is null.
            if (s != null) {
                instance.setServiceName((java.lang.String) com.lzh.compiler.parceler.j_2.b(s));
            }
        }
        {
            java.lang.reflect.Type type = com.lzh.compiler.parceler.e_2.a("entrance", com.bradevik.promotion.ui.PromotionHouseListActivity.class);
            Object s;
            bundle.h(null);
            s = bundle.b("entrance", type);
            if (s != null) {
                // Here the cast target is the boxed Integer, unlike the two String fields above. A
                // value of another type under "entrance" throws a ClassCastException.
                instance.setEntrance((java.lang.Integer) com.lzh.compiler.parceler.j_2.b(s));
            }
        }
    }
}
