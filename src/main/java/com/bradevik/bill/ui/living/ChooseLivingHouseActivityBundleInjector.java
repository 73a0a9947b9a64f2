/*
 * Carries ChooseLivingHouseActivity's holdType through a Bundle under the key "holdType". toBundle
 * passes the getter's value after the class-level delegate, and toEntity reads it back with the
 * type looked up from the field name.
 */
package com.bradevik.bill.ui.living;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class ChooseLivingHouseActivityBundleInjector implements ParcelInjector<ChooseLivingHouseActivity> {
    @Override
    public void toBundle(ChooseLivingHouseActivity object, Bundle bundle) {
        h_2.f(ChooseLivingHouseActivity.class).toBundle(object, bundle);
        c $ = h_2.a(bundle).e(true);
        $.h(null);
        $.f("holdType", object.getHoldType());
    }

    @Override
    public void toEntity(ChooseLivingHouseActivity object, Bundle bundle) {
        h_2.f(ChooseLivingHouseActivity.class).toEntity(object, bundle);
        c $ = h_2.a(bundle).e(true);
        Type $type0 = e_2.a("holdType", ChooseLivingHouseActivity.class);
        $.h(null);
        Object $temp0 = $.b("holdType", $type0);
        // The setter runs only on a non-null result; otherwise holdType keeps its current value.
        if ($temp0 != null) object.setHoldType((Integer) j_2.b($temp0));
    }
}
