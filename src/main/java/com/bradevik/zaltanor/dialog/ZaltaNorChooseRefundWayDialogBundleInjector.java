/*
 * Moves the dialog's mData list between a Bundle and the dialog under the key "data". Each
 * direction first calls the matching method on the object h_2.f returns for the dialog class, then
 * handles the "data" entry itself.
 */
package com.bradevik.zaltanor.dialog;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;
import java.util.List;

public class ZaltaNorChooseRefundWayDialogBundleInjector implements ParcelInjector<ZaltaNorChooseRefundWayDialog> {

    @Override
    public void toBundle(ZaltaNorChooseRefundWayDialog instance, Bundle bundle) {
        h_2.f(ZaltaNorChooseRefundWayDialog.class).toBundle(instance, bundle);
        c parcelBundle = h_2.a(bundle).e(true);
        parcelBundle.h(null);
        parcelBundle.f("data", instance.mData);
    }

    @Override
    public void toEntity(ZaltaNorChooseRefundWayDialog instance, Bundle bundle) {
        h_2.f(ZaltaNorChooseRefundWayDialog.class).toEntity(instance, bundle);
        c parcelBundle = h_2.a(bundle).e(true);
        Type targetType = e_2.a("mData", ZaltaNorChooseRefundWayDialog.class);
        parcelBundle.h(null);
        Object value = parcelBundle.b("data", targetType);
        // When the bundle yields nothing for "data", mData keeps its current value instead of
        // being set to null.
        if (value != null) {
            instance.mData = (List) j_2.b(value);
        }
    }

}
