/*
 * Carries the single CommonPayDialogData of a CommonPayDialog through a Bundle under "data". In
 * both directions the class-level step on CommonPayDialog.class runs before the keyed one.
 */
package com.bradevik.componentservice.dialog.pay;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

/**
 * Moves mData to and from the bundle under the key "data", the key that CommonPayDialog.newInstance uses.
 */
public class CommonPayDialogBundleInjector implements ParcelInjector<CommonPayDialog> {
    @Override
    public void toBundle(CommonPayDialog input, Bundle output) {
        h_2.f(CommonPayDialog.class).toBundle(input, output);
        c bundle_ = h_2.a(output).e(true);
        bundle_.h(null);
        bundle_.f("data", input.mData);
    }

    @Override
    public void toEntity(CommonPayDialog output, Bundle input) {
        h_2.f(CommonPayDialog.class).toEntity(output, input);
        c bundle_ = h_2.a(input).e(true);
        Type type = e_2.a("mData", CommonPayDialog.class);
        bundle_.h(null);
        Object obj_ = bundle_.b("data", type);
        // With nothing under "data", mData keeps whatever value it already had, which may be null.
        if (obj_ != null) {
            output.mData = (CommonPayDialogData) j_2.b(obj_);
        }
    }

}
