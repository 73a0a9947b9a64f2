/*
 * Stores and restores the bill id of PaySuccessMonthlyPaymentActivity in a Bundle, as a
 * ParcelInjector. The bundle key is "bill_id", while the Type lookup uses the field name "billId".
 * A caller that puts the id into extras by hand must therefore use "bill_id"; a value under
 * "billId" is not read.
 */
package com.bradevik.landlord.contract.monthly_payment.pay;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

@SuppressWarnings({"unchecked" ,"ConstantConditions"})
public class PaySuccessMonthlyPaymentActivityBundleInjector implements ParcelInjector<PaySuccessMonthlyPaymentActivity> {

    @Override
    public void toBundle(PaySuccessMonthlyPaymentActivity object, Bundle $bundle) {
        h_2.f(PaySuccessMonthlyPaymentActivity.class).toBundle(object, $bundle);
        c $parcelBundle = h_2.a($bundle).e(true);
        $parcelBundle.h(null);$parcelBundle.f("bill_id", object.getBillId());
    }

    @Override
    public void toEntity(PaySuccessMonthlyPaymentActivity object, Bundle $bundle) {
        h_2.f(PaySuccessMonthlyPaymentActivity.class).toEntity(object, $bundle);
        c $parcelBundle = h_2.a($bundle).e(true);
        Type $type;
        $type = e_2.a("billId", PaySuccessMonthlyPaymentActivity.class);
        $parcelBundle.h(null);
        Object $saved = $parcelBundle.b("bill_id",$type);
        // Without a stored value the setter is skipped and the field keeps its current value.
        if($saved != null) {
            object.setBillId(j_2.b($saved));
        }
    }
}
