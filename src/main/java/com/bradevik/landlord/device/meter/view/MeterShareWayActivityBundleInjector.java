/*
 * Copies MeterShareWayActivity's two argument fields between the activity and a Bundle: toBundle
 * writes mHouseId under "houseId" and mMaker under "marker", and toEntity reads them back into the
 * same fields.
 */
package com.bradevik.landlord.device.meter.view;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

public class MeterShareWayActivityBundleInjector implements ParcelInjector<MeterShareWayActivity> {


    @Override
    public void toBundle(MeterShareWayActivity target, Bundle target2) {
        h_2.f(MeterShareWayActivity.class).toBundle(target, target2);
        c xhelper = h_2.a(target2).e(true);
                xhelper.h(null);
                xhelper.f("houseId",target.mHouseId);
                xhelper.h(null);
                xhelper.f("marker",target.mMaker);
    }

    @Override
    public void toEntity(MeterShareWayActivity target, Bundle target2) {
        h_2.f(MeterShareWayActivity.class).toEntity(target, target2);
        c xhelper = h_2.a(target2).e(true);

        {
        Object value = null;
        java.lang.reflect.Type type = null;
        type = e_2.a("mHouseId",MeterShareWayActivity.class);
        xhelper.h(null);
        value = xhelper.b( "houseId",type);
        // Fields are assigned only when a value comes back, so an absent key leaves the current
        // field value in place.
        if (value != null)
            target.mHouseId = j_2.b(value);
        }
        {
        Object value = null;
        java.lang.reflect.Type type = null;
        type = e_2.a("mMaker",MeterShareWayActivity.class);
        xhelper.h(null);
        value = xhelper.b( "marker",type);
        if (value != null)
            target.mMaker = j_2.b(value);
        }
    }
}
