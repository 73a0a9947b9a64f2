/*
 * Moves billId and the compactId field of MonthlyPaymentPayDetailActivity through a Bundle, as a
 * ParcelInjector. billId uses its own name as the key. compactId, however, is written and read
 * under the key "contractId", while its Type is looked up by the field name "compactId".
 */
package com.bradevik.landlord.contract.monthly_payment.pay_detail;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

@SuppressWarnings({"unchecked" ,"ConstantConditions"})
public class MonthlyPaymentPayDetailActivityBundleInjector implements ParcelInjector<MonthlyPaymentPayDetailActivity> {

    @Override
    public void toBundle(MonthlyPaymentPayDetailActivity object, Bundle $bundle) {
        h_2.f(MonthlyPaymentPayDetailActivity.class).toBundle(object, $bundle);
        c $parcelBundle = h_2.a($bundle).e(true);
        $parcelBundle.h(null);$parcelBundle.f("billId", object.getBillId());
        $parcelBundle.h(null);$parcelBundle.f("contractId", object.getCompactId());
    }

    @Override
    public void toEntity(MonthlyPaymentPayDetailActivity object, Bundle $bundle) {
        h_2.f(MonthlyPaymentPayDetailActivity.class).toEntity(object, $bundle);
        c $parcelBundle = h_2.a($bundle).e(true);
        Type $type;
        $type = e_2.a("billId", MonthlyPaymentPayDetailActivity.class);
        $parcelBundle.h(null);
        Object $saved = $parcelBundle.b("billId",$type);
        if($saved != null) {
            object.setBillId(j_2.b($saved));
        }
        // The key and the field name differ here: callers must put the value under "contractId",
        // which is restored into setCompactId, and an entry named "compactId" is ignored.
        $type = e_2.a("compactId", MonthlyPaymentPayDetailActivity.class);
        $parcelBundle.h(null);
        $saved = $parcelBundle.b("contractId",$type);
        if($saved != null) {
            object.setCompactId(j_2.b($saved));
        }
    }
}
