/*
 * Moves the contractId value of MonthlyPaymentContractDetailActivity between the activity and a
 * Bundle, as a ParcelInjector. toBundle writes the getter's value under the key "contractId".
 * toEntity reads the same key, using the Type looked up from the field name, and passes the result
 * through j_2.b into the setter.
 */
package com.bradevik.landlord.contract.monthly_payment.lease_detail;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

@SuppressWarnings({"unchecked" ,"ConstantConditions"})
public class MonthlyPaymentContractDetailActivityBundleInjector implements ParcelInjector<MonthlyPaymentContractDetailActivity> {

    @Override
    public void toBundle(MonthlyPaymentContractDetailActivity object, Bundle $bundle) {
        h_2.f(MonthlyPaymentContractDetailActivity.class).toBundle(object, $bundle);
        c $parcelBundle = h_2.a($bundle).e(true);
        $parcelBundle.h(null);$parcelBundle.f("contractId", object.getContractId());
    }

    @Override
    public void toEntity(MonthlyPaymentContractDetailActivity object, Bundle $bundle) {
        h_2.f(MonthlyPaymentContractDetailActivity.class).toEntity(object, $bundle);
        c $parcelBundle = h_2.a($bundle).e(true);
        Type $type;
        $type = e_2.a("contractId", MonthlyPaymentContractDetailActivity.class);
        $parcelBundle.h(null);
        Object $saved = $parcelBundle.b("contractId",$type);
        // Only a non-null stored value reaches the setter; when the bundle lacks the key, the
        // field is left as it was.
        if($saved != null) {
            object.setContractId(j_2.b($saved));
        }
    }
}
