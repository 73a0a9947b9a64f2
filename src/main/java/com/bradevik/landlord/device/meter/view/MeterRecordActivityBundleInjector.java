/*
 * Copies MeterRecordActivity's two @Arg fields between the activity and a Bundle, using the keys
 * "show_read_value" and "houseId" that start() puts into its Intent. meterId is not handled here.
 */
package com.bradevik.landlord.device.meter.view;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class MeterRecordActivityBundleInjector implements ParcelInjector<MeterRecordActivity> {

    @Override
    public void toBundle(MeterRecordActivity target, Bundle data) {

        h_2.f(MeterRecordActivity.class).toBundle(target, data);
        c _bundle = h_2.a(data).e(true);

        _bundle.h(null);
        _bundle.f("show_read_value", target.showReadValue);
        _bundle.h(null);
        _bundle.f("houseId", target.houseId);
    }

    @Override
    public void toEntity(MeterRecordActivity target, Bundle data) {

        h_2.f(MeterRecordActivity.class).toEntity(target, data);
        c _bundle = h_2.a(data).e(true);

        Type showReadValueType = e_2.a("showReadValue", MeterRecordActivity.class);
        _bundle.h(null);
        Object showReadValueObj = _bundle.b("show_read_value", showReadValueType);
        // A missing entry is skipped, leaving showReadValue as it was, which is false on a new
        // activity.
        if (showReadValueObj != null) {
            target.showReadValue = ((Boolean) j_2.b(showReadValueObj)).booleanValue();
        }
        Type houseIdType = e_2.a("houseId", MeterRecordActivity.class);
        _bundle.h(null);
        Object houseIdObj = _bundle.b("houseId", houseIdType);
        // As with showReadValue, houseId is assigned only when a value is found, otherwise it
        // keeps its current value.
        if (houseIdObj != null) {
            target.houseId = ((String) j_2.b(houseIdObj));
        }

    }

}
