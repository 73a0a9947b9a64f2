/*
 * Carries three payment values of PayMonthlyPaymentActivity, billId, amount and payWay, into a
 * Bundle and back, as a ParcelInjector. Each value uses its field name as the bundle key. toEntity
 * reads the values in the same order they were written and looks up each field's Type before the
 * read.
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
public class PayMonthlyPaymentActivityBundleInjector implements ParcelInjector<PayMonthlyPaymentActivity> {

    @Override
    public void toBundle(PayMonthlyPaymentActivity object, Bundle $bundle) {
        h_2.f(PayMonthlyPaymentActivity.class).toBundle(object, $bundle);
        c $parcelBundle = h_2.a($bundle).e(true);
        $parcelBundle.h(null);$parcelBundle.f("billId", object.getBillId());
        $parcelBundle.h(null);$parcelBundle.f("amount", object.getAmount());
        $parcelBundle.h(null);$parcelBundle.f("payWay", object.getPayWay());
    }

    @Override
    public void toEntity(PayMonthlyPaymentActivity object, Bundle $bundle) {
        h_2.f(PayMonthlyPaymentActivity.class).toEntity(object, $bundle);
        c $parcelBundle = h_2.a($bundle).e(true);
        Type $type;
        // Each of the three reads is independent: a missing key skips only that setter. For
        // example, a bundle holding billId but not amount restores billId and leaves amount
        // untouched.
        $type = e_2.a("billId", PayMonthlyPaymentActivity.class);
        $parcelBundle.h(null);
        Object $saved = $parcelBundle.b("billId",$type);
        if($saved != null) {
            object.setBillId(j_2.b($saved));
        }
        $type = e_2.a("amount", PayMonthlyPaymentActivity.class);
        $parcelBundle.h(null);
        $saved = $parcelBundle.b("amount",$type);
        if($saved != null) {
            object.setAmount(j_2.b($saved));
        }
        $type = e_2.a("payWay", PayMonthlyPaymentActivity.class);
        $parcelBundle.h(null);
        $saved = $parcelBundle.b("payWay",$type);
        if($saved != null) {
            object.setPayWay(j_2.b($saved));
        }
    }
}
