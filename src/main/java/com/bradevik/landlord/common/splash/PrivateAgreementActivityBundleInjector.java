/*
 * Copies the activity's `data` field to and from an Android Bundle under the key "data". Each
 * direction first hands the same object and bundle to another injector looked up for
 * PrivateAgreementActivity, then reads or writes the field itself.
 */
package com.bradevik.landlord.common.splash;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class PrivateAgreementActivityBundleInjector implements ParcelInjector<PrivateAgreementActivity> {
    @Override
    public void toBundle(PrivateAgreementActivity object, Bundle bundle) {
        // Call super Injector
        h_2.f(PrivateAgreementActivity.class).toBundle(object, bundle);

        // Create bundle wrapper
        c wrapper = h_2.a(bundle).e(true);
        wrapper.h(null);

        // Save fields to bundle
        wrapper.f("data", object.data);
    }

    @Override
    public void toEntity(PrivateAgreementActivity object, Bundle bundle) {
        // Call super Injector
        h_2.f(PrivateAgreementActivity.class).toEntity(object, bundle);

        // Create bundle wrapper
        c wrapper = h_2.a(bundle).e(true);
        Type type;

        wrapper.h(null);
        type = e_2.a("data", PrivateAgreementActivity.class);
        Object fieldData = wrapper.b("data", type);
        // A null read leaves the field as it was, so a bundle without "data" does not clear a
        // value that is already set.
        if (fieldData != null) {
            object.data = j_2.b(fieldData);
        }
    }
}
