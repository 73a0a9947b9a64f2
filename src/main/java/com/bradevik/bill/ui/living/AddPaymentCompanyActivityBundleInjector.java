/*
 * Moves four values of AddPaymentCompanyActivity to and from a Bundle. toBundle reads holdType,
 * agreementUrl, selectedCompany and selectedHouse through the getters and passes each on with a
 * string key. toEntity reads the same keys back and calls the matching setter. Both methods first
 * call the delegate returned for the activity class, and then work on one keyed object built from
 * the bundle, so the two key lists must stay in step.
 */
package com.bradevik.bill.ui.living;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;
import com.bradevik.bill.entity.CompanyResp;
import com.bradevik.bill.entity.LivingHouseResp;

import java.lang.reflect.Type;

public class AddPaymentCompanyActivityBundleInjector implements ParcelInjector<AddPaymentCompanyActivity> {
    @Override
    public void toBundle(AddPaymentCompanyActivity object, Bundle bundle) {
        h_2.f(AddPaymentCompanyActivity.class).toBundle(object, bundle);
        c $ = h_2.a(bundle).e(true);
        $.h(null);
        $.f("holdType", object.getHoldType());
        $.h(null);
        $.f("url", object.getAgreementUrl());
        $.h(null);
        $.f("company", object.getSelectedCompany());
        $.h(null);
        $.f("house", object.getSelectedHouse());
    }

    @Override
    public void toEntity(AddPaymentCompanyActivity object, Bundle bundle) {
        h_2.f(AddPaymentCompanyActivity.class).toEntity(object, bundle);
        c $ = h_2.a(bundle).e(true);
        Type $type0 = e_2.a("holdType", AddPaymentCompanyActivity.class);
        $.h(null);
        Object $temp0 = $.b("holdType", $type0);
        // A null result skips the setter, so the activity keeps whatever value it already held.
        // The same applies to the three reads below.
        if ($temp0 != null) object.setHoldType((Integer) j_2.b($temp0));
        Type $type1 = e_2.a("agreementUrl", AddPaymentCompanyActivity.class);
        $.h(null);
        // The read uses the key "url", but the type comes from the field name "agreementUrl".
        // Renaming either one alone breaks the pairing with toBundle.
        Object $temp1 = $.b("url", $type1);
        if ($temp1 != null) object.setAgreementUrl((String) j_2.b($temp1));
        Type $type2 = e_2.a("selectedCompany", AddPaymentCompanyActivity.class);
        $.h(null);
        Object $temp2 = $.b("company", $type2);
        if ($temp2 != null) object.setSelectedCompany((CompanyResp.Item) j_2.b($temp2));
        Type $type3 = e_2.a("selectedHouse", AddPaymentCompanyActivity.class);
        $.h(null);
        Object $temp3 = $.b("house", $type3);
        if ($temp3 != null) object.setSelectedHouse((LivingHouseResp.Item) j_2.b($temp3));
    }
}
