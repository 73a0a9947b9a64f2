/*
 * Copies an EditHouseNumberDialog's data list into a Bundle and back under the key "data". Each
 * direction first passes the target and bundle to the injector that h_2.f returns for
 * EditHouseNumberDialog.class. It then handles "data" itself through the object that h_2.a(bundle)
 * returns.
 */
package com.bradevik.house.ui.list;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class EditHouseNumberDialogBundleInjector implements ParcelInjector<EditHouseNumberDialog> {
    @Override
    public void toBundle(EditHouseNumberDialog target, Bundle bundle) {
        h_2.f(EditHouseNumberDialog.class).toBundle(target, bundle);
        c bundleFactory = h_2.a(bundle).e(true);
        bundleFactory.h(null);
        bundleFactory.f("data", target.getData());
    }

    @Override
    public void toEntity(EditHouseNumberDialog target, Bundle bundle) {
        h_2.f(EditHouseNumberDialog.class).toEntity(target, bundle);
        c bundleFactory = h_2.a(bundle).e(true);
        Type dataType = e_2.a("data", EditHouseNumberDialog.class);
        bundleFactory.h(null);
        Object dataObject = bundleFactory.b("data", dataType);
        // A missing "data" entry leaves the dialog's current list untouched; otherwise the value
        // is cast to a raw ArrayList before it is set.
        if (null != dataObject) target.setData((ArrayList) j_2.b(dataObject));
    }
}
