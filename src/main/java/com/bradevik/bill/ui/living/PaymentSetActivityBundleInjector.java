/*
 * Carries PaymentSetActivity's houseId through a Bundle under the key "house_id". toBundle passes
 * the getter's value, and toEntity sets it only when the read returns non-null.
 */
package com.bradevik.bill.ui.living;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class PaymentSetActivityBundleInjector implements ParcelInjector<PaymentSetActivity> {
    @Override
    public void toBundle(PaymentSetActivity object, Bundle bundle) {
        h_2.f(PaymentSetActivity.class).toBundle(object, bundle);
        c $ = h_2.a(bundle).e(true);
        $.h(null);
        $.f("house_id", object.getHouseId());
    }

    @Override
    public void toEntity(PaymentSetActivity object, Bundle bundle) {
        h_2.f(PaymentSetActivity.class).toEntity(object, bundle);
        c $ = h_2.a(bundle).e(true);
        Type $type0 = e_2.a("houseId", PaymentSetActivity.class);
        $.h(null);
        // The key is "house_id", while the type is looked up from the field name "houseId".
        Object $temp0 = $.b("house_id", $type0);
        if ($temp0 != null) object.setHouseId((String) j_2.b($temp0));
    }
}
