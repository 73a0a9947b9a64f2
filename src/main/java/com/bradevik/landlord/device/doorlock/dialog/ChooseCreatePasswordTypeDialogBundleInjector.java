/*
 * Copies ChooseCreatePasswordTypeDialog.passwordType to and from a Bundle under the key "type",
 * the same key that newInstance writes.
 */
package com.bradevik.landlord.device.doorlock.dialog;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class ChooseCreatePasswordTypeDialogBundleInjector implements ParcelInjector<ChooseCreatePasswordTypeDialog> {

    @Override
    public void toBundle(ChooseCreatePasswordTypeDialog source, Bundle bundle) {
            h_2.f(ChooseCreatePasswordTypeDialog.class).toBundle(source, bundle);
            c pb = h_2.a(bundle).e(true);
            pb.h(null);
            pb.f("type", source.passwordType);
        }

    @Override
    public void toEntity(ChooseCreatePasswordTypeDialog target, Bundle source) {
            h_2.f(ChooseCreatePasswordTypeDialog.class).toEntity(target, source);
            c pb = h_2.a(source).e(true);
            String name = "passwordType";
            Class<?> owner = ChooseCreatePasswordTypeDialog.class;
            Type ft = e_2.a(name, owner);
            pb.h(null);
            // The value is read using the field's declared type, looked up by the field name
            // "passwordType".
            Object ret = pb.b("type", ft);
            // The field is assigned only when a value is found, so a missing key leaves the
            // current passwordType, which is 0 by default.
            if (ret != null)
                target.passwordType = j_2.b(ret);
        }

}
