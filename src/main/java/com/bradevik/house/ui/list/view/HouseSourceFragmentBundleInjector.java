/*
 * Implements ParcelInjector for HouseSourceFragment. Both directions first handle the fragment
 * class as a whole, then move houseStatus under the key "houseStatus".
 */
package com.bradevik.house.ui.list.view;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class HouseSourceFragmentBundleInjector implements ParcelInjector<HouseSourceFragment> {

    @Override
    public void toBundle(HouseSourceFragment target, Bundle data) {
        h_2.f(com.bradevik.house.ui.list.view.HouseSourceFragment.class).toBundle(target, data);
        c pb = h_2.a(data).e(true);
        pb.h(null);
        pb.f("houseStatus", target.houseStatus);

    }


    @Override
    public void toEntity(HouseSourceFragment target, Bundle raw) {
        h_2.f(com.bradevik.house.ui.list.view.HouseSourceFragment.class).toEntity(target, raw);
        c pb = h_2.a(raw).e(true);
        Type desc = e_2.a("houseStatus", com.bradevik.house.ui.list.view.HouseSourceFragment.class);
        pb.h(null);
        Object value = pb.b("houseStatus", desc);
        // Assigns houseStatus only for a non-null value; otherwise the field keeps its current
        // value.
        if (value != null) target.houseStatus = (Integer) j_2.b(value);
    }
}
