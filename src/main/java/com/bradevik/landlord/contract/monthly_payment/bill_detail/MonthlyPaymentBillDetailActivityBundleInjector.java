/*
 * Moves billId and entrance between MonthlyPaymentBillDetailActivity and a Bundle. toBundle writes
 * the activity's getter values under those two keys. toEntity reads them back and passes them to
 * the setters. Both methods first delegate to the injector that h_2.f returns for the same class,
 * then handle the two keys themselves. A key's type comes from e_2.a with the field name before it
 * is read.
 */
package com.bradevik.landlord.contract.monthly_payment.bill_detail;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class MonthlyPaymentBillDetailActivityBundleInjector implements ParcelInjector<MonthlyPaymentBillDetailActivity> {

    @Override
    public void toBundle(MonthlyPaymentBillDetailActivity parcel, Bundle target) {
        h_2.f(MonthlyPaymentBillDetailActivity.class).toBundle(parcel, target);
        c bundle = h_2.a(target).e(true);
        bundle.h(null);
        bundle.f("billId", parcel.getBillId());
        bundle.h(null);
        bundle.f("entrance", parcel.getEntrance());
    }

    @Override
    public void toEntity(MonthlyPaymentBillDetailActivity target, Bundle parcel) {
        h_2.f(MonthlyPaymentBillDetailActivity.class).toEntity(target, parcel);
        c bundle = h_2.a(parcel).e(true);
        Type billIdType = e_2.a("billId", MonthlyPaymentBillDetailActivity.class);
        bundle.h(null);
        Object billIdValue = bundle.b("billId", billIdType);
        // The setter runs only for a non-null value, so a null read leaves the activity's current
        // billId as it is.
        if (billIdValue != null) {
            target.setBillId((String) j_2.b(billIdValue));
        }
        Type entranceType = e_2.a("entrance", MonthlyPaymentBillDetailActivity.class);
        bundle.h(null);
        Object entranceValue = bundle.b("entrance", entranceType);
        if (entranceValue != null) {
            // The value is cast to Integer, so a stored value of another type fails with
            // ClassCastException.
            target.setEntrance((Integer) j_2.b(entranceValue));
        }
    }
}
