/*
 * Moves a MeterAbnormalOfflineActivity's entrance value between the activity and a Bundle under
 * the key "entrance". Both toBundle and toEntity first run the same method on the object h_2.f
 * returns for the activity class, then handle the one field themselves.
 */
package com.bradevik.landlord.device.meter.view;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class MeterAbnormalOfflineActivityBundleInjector implements ParcelInjector<MeterAbnormalOfflineActivity> {
    public MeterAbnormalOfflineActivityBundleInjector() {
    }

    @Override
    public void toBundle(MeterAbnormalOfflineActivity activity, Bundle bundle) {
        h_2.f(MeterAbnormalOfflineActivity.class).toBundle(activity, bundle);
        c factory = h_2.a(bundle).e(true);
        factory.h(null);
        factory.f("entrance", activity.getEntrance());
    }

    @Override
    public void toEntity(MeterAbnormalOfflineActivity activity, Bundle bundle) {
        h_2.f(MeterAbnormalOfflineActivity.class).toEntity(activity, bundle);
        c factory = h_2.a(bundle).e(true);
        // The Type handed to the read comes from the field named "entrance" on the activity class,
        // so the key and field name happen to match here.
        Type type = e_2.a("entrance", MeterAbnormalOfflineActivity.class);
        factory.h(null);
        Object value = factory.b("entrance", type);
        // A missing value keeps the current entrance. Any other value must be an Integer after
        // j_2.b or the cast throws ClassCastException.
        if(value != null) {
            activity.setEntrance((Integer) j_2.b(value));
        }

    }
}
