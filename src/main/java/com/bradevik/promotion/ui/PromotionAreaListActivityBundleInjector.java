/*
 * Copies a promotion service id and name between a PromotionAreaListActivity and a Bundle.
 * toBundle writes them after the call made through h_2 for the activity class, and toEntity
 * restores them. The id is stored under the key "serviceId" even though its field and accessors
 * are named promotionServiceId.
 */
package com.bradevik.promotion.ui;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.h_2;

public class PromotionAreaListActivityBundleInjector implements ParcelInjector<PromotionAreaListActivity> {
    @Override
    public void toBundle(PromotionAreaListActivity instance, Bundle out) {
        h_2.f(com.bradevik.promotion.ui.PromotionAreaListActivity.class).toBundle(instance, out);
        com.lzh.compiler.parceler.c bundle = com.lzh.compiler.parceler.h_2.a(out).e(true);
        bundle.h(null);
        // The value from getPromotionServiceId goes under the shorter key "serviceId", which the
        // first block in toEntity reads back.
        bundle.f("serviceId", instance.getPromotionServiceId());
        bundle.h(null);
        bundle.f("serviceName", instance.getServiceName());
    }

    @Override
    public void toEntity(PromotionAreaListActivity instance, Bundle in) {
        h_2.f(com.bradevik.promotion.ui.PromotionAreaListActivity.class).toEntity(instance, in);
        com.lzh.compiler.parceler.c bundle = com.lzh.compiler.parceler.h_2.a(in).e(true);
        {
            // The type lookup uses the field name "promotionServiceId", while the read below uses
            // the bundle key "serviceId". These two names must change together.
            java.lang.reflect.Type type = com.lzh.compiler.parceler.e_2.a("promotionServiceId", com.bradevik.promotion.ui.PromotionAreaListActivity.class);
            Object s;
            bundle.h(null);
            s = bundle.b("serviceId", type);
            // A null result leaves the activity's existing service id in place.
            if (s != null) {
                instance.setPromotionServiceId((java.lang.String) com.lzh.compiler.parceler.j_2.b(s));
            }
        }
        {
            java.lang.reflect.Type type = com.lzh.compiler.parceler.e_2.a("serviceName", com.bradevik.promotion.ui.PromotionAreaListActivity.class);
            Object s;
            bundle.h(null);
            s = bundle.b("serviceName", type);
            // The same null rule applies to serviceName, which has the same name as both its key
            // and its field.
            if (s != null) {
                instance.setServiceName((java.lang.String) com.lzh.compiler.parceler.j_2.b(s));
            }
        }
    }
}
