/*
 * Copies ExposureHouseScoreActivity's accurate value into a Bundle under "isAccurate" and reads it
 * back, as a ParcelInjector. Both directions first call the same-named method on the object h_2.f
 * returns for the activity class, then handle this one key.
 */
package com.bradevik.landlord.house.leaseloan.view;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class ExposureHouseScoreActivityBundleInjector implements ParcelInjector<ExposureHouseScoreActivity> {
    @Override
    public void toBundle(ExposureHouseScoreActivity source, Bundle target) {
        h_2.f(ExposureHouseScoreActivity.class).toBundle(source, target);
        c factory = h_2.a(target).e(true);
        factory.h(null);
        // This key must match the one read back in toEntity.
        factory.f("isAccurate", source.getAccurate());
    }

    @Override
    public void toEntity(ExposureHouseScoreActivity target, Bundle source) {
        h_2.f(ExposureHouseScoreActivity.class).toEntity(target, source);
        c factory = h_2.a(source).e(true);
        // The type is looked up by the field name "accurate" while the Bundle key is "isAccurate";
        // both must follow the activity.
        Type type = e_2.a("accurate", ExposureHouseScoreActivity.class);
        factory.h(null);
        Object value = factory.b("isAccurate", type);
        // only overwrite the field when the bundle holds a value
        if (value != null) {
            // The result of j_2.b must be an Integer, or the cast throws ClassCastException.
            target.setAccurate((Integer) j_2.b(value));
        }
    }
}
