/*
 * Writes the activity's bankType into a Bundle and reads it back out. Each direction first passes
 * target and bundle to the object that h_2.f returns for the activity class, and only then handles
 * the bankType key itself.
 */
package com.bradevik.bill.ui.payment;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class PaymentBankVerifyActivityBundleInjector implements ParcelInjector<PaymentBankVerifyActivity> {


    @Override
    public void toBundle(PaymentBankVerifyActivity target, Bundle bundle) {
        h_2.f(PaymentBankVerifyActivity.class)
                .toBundle(target, bundle);

        
    {
        c $bundle = h_2.a(bundle)
                .e(true);
        $bundle.h(null);
        // Uses the same bankType key that toEntity reads, so the two methods round-trip the value.
        $bundle.f("bankType", target.getBankType());
    }

    }

    @Override
    public void toEntity(PaymentBankVerifyActivity target, Bundle bundle) {
        h_2.f(PaymentBankVerifyActivity.class)
                .toEntity(target, bundle);

        
        {
            c $bundle = h_2.a(bundle)
                    .e(true);
            Type $t = e_2.a("bankType", PaymentBankVerifyActivity.class);
            $bundle.h(null);
            Object $v = $bundle.b("bankType", $t);
            // A null read-back value leaves the activity's current bankType untouched instead of
            // setting it to null.
            if ($v != null) {
                target.setBankType(
                (String) j_2.b($v)
                );
            }
        }

    }
}
