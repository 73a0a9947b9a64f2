/*
 * Moves isAccurate between an ExposurePreRentCollectActivity and a Bundle in both directions. Each
 * direction first runs the injector looked up for the activity class. toBundle then writes the
 * field under "isAccurate", and toEntity reads that key back using the field's declared type.
 */
package com.bradevik.landlord.house.leaseloan.view;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class ExposurePreRentCollectActivityBundleInjector implements ParcelInjector<ExposurePreRentCollectActivity> {

    @Override
    public void toBundle(ExposurePreRentCollectActivity entity, Bundle bundle) {
        h_2.f(ExposurePreRentCollectActivity.class).toBundle(entity, bundle);
        c helper = h_2.a(bundle).e(true);
        helper.h(null);
        helper.f("isAccurate", entity.isAccurate);
    }

    @Override
    public void toEntity(ExposurePreRentCollectActivity entity, Bundle bundle) {
        h_2.f(ExposurePreRentCollectActivity.class).toEntity(entity, bundle);
        c helper = h_2.a(bundle).e(true);
        Type type = e_2.a("isAccurate", ExposurePreRentCollectActivity.class);
        helper.h(null);
        Object value = helper.b("isAccurate", type);
        // When the bundle has no value, the field keeps its current value, which is 0 by default.
        if (value != null) {
            entity.isAccurate = (Integer) j_2.b(value);
        }

    }
}
