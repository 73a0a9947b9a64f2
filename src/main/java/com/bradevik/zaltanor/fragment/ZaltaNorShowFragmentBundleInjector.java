/*
 * Copies the fragment's mData field into a Bundle and reads it back, using the key "data" that the
 * @Arg annotation names.
 */
package com.bradevik.zaltanor.fragment;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;
import com.bradevik.zaltanor.entity.RentBetterIsStartResp;

import java.lang.reflect.Type;

public class ZaltaNorShowFragmentBundleInjector implements ParcelInjector<ZaltaNorShowFragment> {
    @Override
    public void toBundle(final ZaltaNorShowFragment target, Bundle data) {
        h_2.f(ZaltaNorShowFragment.class).toBundle(target, data);
        c factory = h_2.a(data).e(true);
        factory.h(null);
        factory.f("data", target.mData);
    }

    @Override
    public void toEntity(final ZaltaNorShowFragment target, Bundle data) {
        h_2.f(ZaltaNorShowFragment.class).toEntity(target, data);
        c factory = h_2.a(data).e(true);
        Type type_mData = e_2.a("mData", ZaltaNorShowFragment.class);
        factory.h(null);
        // The stored value is read back as the declared type of mData.
        Object objmData = factory.b("data", type_mData);
        // An absent or null value leaves mData unchanged rather than clearing it.
        if (objmData != null) {
            target.mData = (RentBetterIsStartResp) j_2.b(objmData);
        }
    }
}
