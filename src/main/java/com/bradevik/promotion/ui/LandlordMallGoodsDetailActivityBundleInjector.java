/*
 * Copies two string values, goodsId and brandId, between a LandlordMallGoodsDetailActivity and an
 * Android Bundle in both directions. toBundle writes them after the call made through h_2 for the
 * activity class, and toEntity reads them back in the same order. The key strings in the two
 * methods must stay identical or a round trip loses the value.
 */
package com.bradevik.promotion.ui;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.h_2;

public class LandlordMallGoodsDetailActivityBundleInjector implements ParcelInjector<LandlordMallGoodsDetailActivity> {
    @Override
    public void toBundle(LandlordMallGoodsDetailActivity instance, Bundle out) {
        h_2.f(com.bradevik.promotion.ui.LandlordMallGoodsDetailActivity.class).toBundle(instance, out);
        com.lzh.compiler.parceler.c bundle = com.lzh.compiler.parceler.h_2.a(out).e(true);
        bundle.h(null);
        // The values come from the activity's getters; toEntity reads these same two keys back and
        // passes them to setGoodsId and setBrandId.
        bundle.f("goodsId", instance.getGoodsId());
        bundle.h(null);
        bundle.f("brandId", instance.getBrandId());
    }

    @Override
    public void toEntity(LandlordMallGoodsDetailActivity instance, Bundle in) {
        h_2.f(com.bradevik.promotion.ui.LandlordMallGoodsDetailActivity.class).toEntity(instance, in);
        com.lzh.compiler.parceler.c bundle = com.lzh.compiler.parceler.h_2.a(in).e(true);
        {
            // The type is looked up by field name against the activity class and then passed to
            // the read on the following lines.
            java.lang.reflect.Type type = com.lzh.compiler.parceler.e_2.a("goodsId", com.bradevik.promotion.ui.LandlordMallGoodsDetailActivity.class);
            Object s;
            bundle.h(null);
            s = bundle.b("goodsId", type);
            // A missing key leaves the activity's current goodsId as it was instead of overwriting
            // it with null.
            if (s != null) {
                // The result of the j_2 call is cast to String, so a value of another type under
                // this key fails with a ClassCastException.
                instance.setGoodsId((java.lang.String) com.lzh.compiler.parceler.j_2.b(s));
            }
        }
        {
            java.lang.reflect.Type type = com.lzh.compiler.parceler.e_2.a("brandId", com.bradevik.promotion.ui.LandlordMallGoodsDetailActivity.class);
            Object s;
            bundle.h(null);
            s = bundle.b("brandId", type);
            // The same rule applies to brandId: an absent value leaves the field unchanged.
            if (s != null) {
                instance.setBrandId((java.lang.String) com.lzh.compiler.parceler.j_2.b(s));
            }
        }
    }
}
