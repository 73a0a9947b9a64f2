/*
 * Copies RentBetterStoreInfoActivity's data field into a Bundle under "data" and reads it back
 * out. In each direction, the target and bundle are first passed to the handler obtained for the
 * activity class, and then the field itself is handled.
 */
package com.bradevik.zaltanor.activity;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class RentBetterStoreInfoActivityBundleInjector implements ParcelInjector<RentBetterStoreInfoActivity> {
    @Override
    public void toBundle(RentBetterStoreInfoActivity target, Bundle bundle) {
        h_2.f(RentBetterStoreInfoActivity.class).toBundle(target, bundle);
        c parcel = h_2.a(bundle).e(true);
        parcel.h(null);
        parcel.f("data", target.data);
    }

    @Override
    public void toEntity(RentBetterStoreInfoActivity target, Bundle source) {
        h_2.f(RentBetterStoreInfoActivity.class).toEntity(target, source);
        c parcel = h_2.a(source).e(true);
        Type type_data = e_2.a("data", RentBetterStoreInfoActivity.class);
        parcel.h(null);
        Object data = parcel.b("data", type_data);
        // The field is assigned only when a value was read, so a missing entry keeps the field's
        // current value.
        if(data != null) target.data = j_2.b(data);
    }
}
