/*
 * Writes a DelayListActivity's handleType and entrance values into a Bundle and reads them back
 * into the activity, as a ParcelInjector, under keys with the same names. In both directions the
 * target and bundle first go to h_2.f(DelayListActivity.class). Only after that call are the two
 * keys written or read.
 */
package com.bradevik.landlord.contract.delay;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class DelayListActivityBundleInjector implements ParcelInjector<DelayListActivity> {

    @Override
    public void toBundle(DelayListActivity target, Bundle toBundle) {
        h_2.f(DelayListActivity.class).toBundle(target, toBundle);
        c parcelBundle = h_2.a(toBundle)
                .e(true);
        parcelBundle.h(null);
        parcelBundle.f("handleType", target.getHandleType());
        parcelBundle.h(null);
        parcelBundle.f("entrance", target.getEntrance());
    }

    @Override
    public void toEntity(DelayListActivity target, Bundle fromBundle) {
        h_2.f(DelayListActivity.class).toEntity(target, fromBundle);
        c parcelBundle  = h_2.a(fromBundle)
                .e(true);
        Type handleTypeType = e_2.a("handleType", DelayListActivity.class);
        parcelBundle.h(null);
        Object handleTypeValue = parcelBundle.b("handleType", handleTypeType);
        // A null read skips the setter, so the activity keeps the value it already had for that
        // field.
        if (handleTypeValue != null) {
            // The cast throws ClassCastException if j_2.b returns anything other than an Integer.
            target.setHandleType((Integer) j_2.b(handleTypeValue));
        }
        Type entranceType = e_2.a("entrance", DelayListActivity.class);
        parcelBundle.h(null);
        Object entranceValue = parcelBundle.b("entrance", entranceType);
        if (entranceValue != null) {
            target.setEntrance((Integer) j_2.b(entranceValue));
        }
    }

}
