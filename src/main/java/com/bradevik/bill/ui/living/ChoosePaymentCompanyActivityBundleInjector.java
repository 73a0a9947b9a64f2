/*
 * Carries ChoosePaymentCompanyActivity's holdType and disableChooseCity through a Bundle. toBundle
 * passes each getter value under a key, and toEntity reads the same keys back into the setters
 * after the class-level delegate has run.
 */
package com.bradevik.bill.ui.living;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class ChoosePaymentCompanyActivityBundleInjector implements ParcelInjector<ChoosePaymentCompanyActivity> {
    @Override
    public void toBundle(ChoosePaymentCompanyActivity object, Bundle bundle) {
        h_2.f(ChoosePaymentCompanyActivity.class).toBundle(object, bundle);
        c $ = h_2.a(bundle).e(true);
        $.h(null);
        $.f("holdType", object.getHoldType());
        $.h(null);
        $.f("disable_choose_city", object.getDisableChooseCity());
    }

    @Override
    public void toEntity(ChoosePaymentCompanyActivity object, Bundle bundle) {
        h_2.f(ChoosePaymentCompanyActivity.class).toEntity(object, bundle);
        c $ = h_2.a(bundle).e(true);
        Type $type0 = e_2.a("holdType", ChoosePaymentCompanyActivity.class);
        $.h(null);
        Object $temp0 = $.b("holdType", $type0);
        if ($temp0 != null) object.setHoldType((Integer) j_2.b($temp0));
        Type $type1 = e_2.a("disableChooseCity", ChoosePaymentCompanyActivity.class);
        $.h(null);
        // "disable_choose_city" is the key PaymentSetFragment puts in its Intent, while the type
        // comes from the field name "disableChooseCity". Both names must stay as they are for the
        // values to match up.
        Object $temp1 = $.b("disable_choose_city", $type1);
        if ($temp1 != null) object.setDisableChooseCity((Integer) j_2.b($temp1));
    }
}
