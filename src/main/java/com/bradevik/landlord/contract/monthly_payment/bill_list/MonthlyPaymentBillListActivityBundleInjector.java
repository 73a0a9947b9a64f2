/*
 * Moves the entrance value between MonthlyPaymentBillListActivity and a Bundle. It first delegates
 * to the injector that h_2.f returns for the same class, then writes getEntrance under "entrance"
 * or reads it back into setEntrance.
 */
package com.bradevik.landlord.contract.monthly_payment.bill_list;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class MonthlyPaymentBillListActivityBundleInjector implements ParcelInjector<MonthlyPaymentBillListActivity> {

    @Override
    public void toBundle(MonthlyPaymentBillListActivity parcel, Bundle target) {
        h_2.f(MonthlyPaymentBillListActivity.class).toBundle(parcel, target);
        c bundle = h_2.a(target).e(true);
        bundle.h(null);
        bundle.f("entrance", parcel.getEntrance());
    }

    @Override
    public void toEntity(MonthlyPaymentBillListActivity target, Bundle parcel) {
        h_2.f(MonthlyPaymentBillListActivity.class).toEntity(target, parcel);
        c bundle = h_2.a(parcel).e(true);
        Type type = e_2.a("entrance", MonthlyPaymentBillListActivity.class);
        bundle.h(null);
        Object value = bundle.b("entrance", type);
        // A null read skips the setter, leaving the activity's existing entrance unchanged.
        if (value != null) {
            target.setEntrance((Integer) j_2.b(value));
        }
    }
}
