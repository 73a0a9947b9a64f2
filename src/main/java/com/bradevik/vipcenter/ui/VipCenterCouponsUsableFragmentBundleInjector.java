/*
 * Copies the fragment's defaultCouponsId field into a Bundle under the key "ticketId" and reads it
 * back. Each direction first passes the same fragment and Bundle to the object that h_2.f returns
 * for the fragment class.
 */
package com.bradevik.vipcenter.ui;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class VipCenterCouponsUsableFragmentBundleInjector implements ParcelInjector<VipCenterCouponsUsableFragment> {
    @Override
    public void toBundle(VipCenterCouponsUsableFragment source, Bundle bundle) {
        h_2.f(VipCenterCouponsUsableFragment.class).toBundle(source, bundle);
        c retriever = h_2.a(bundle).e(true);
        retriever.h(null);
        // The key differs from the field name, and toEntity must read the same "ticketId" key or
        // the value will not round-trip.
        retriever.f("ticketId", source.defaultCouponsId);
    }

    @Override
    public void toEntity(VipCenterCouponsUsableFragment source, Bundle bundle) {
        h_2.f(VipCenterCouponsUsableFragment.class).toEntity(source, bundle);
        c retriever = h_2.a(bundle).e(true);

        Type type = e_2.a("defaultCouponsId", VipCenterCouponsUsableFragment.class);
        retriever.h(null);
        Object value = retriever.b("ticketId", type);
        // A missing or null value leaves defaultCouponsId as it was instead of overwriting it.
        if (value != null) {
            source.defaultCouponsId = j_2.b(value);
        }
    }
}
