/*
 * Copies the contractId, contractChangeId and entrance fields of ContractChangeDetailActivity into
 * a Bundle and back, using each field's name as its key. toBundle writes all three. toEntity reads
 * each one with a type looked up by field name and activity class, casts it to String or Integer,
 * and assigns it only when the read value is non-null.
 */
package com.bradevik.landlord.contract.change;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class ContractChangeDetailActivityBundleInjector implements ParcelInjector<ContractChangeDetailActivity> {

    @Override
    public void toBundle(ContractChangeDetailActivity target, Bundle data) {
        h_2.f(ContractChangeDetailActivity.class).toBundle(target, data);
        c parcelBundle = h_2
            .a(data)
            .e(true);

        parcelBundle.h(null);
        parcelBundle.f("contractId", target.contractId);

        parcelBundle.h(null);
        parcelBundle.f("contractChangeId", target.contractChangeId);

        parcelBundle.h(null);
        parcelBundle.f("entrance", target.entrance);
    }

    @Override
    public void toEntity(ContractChangeDetailActivity target, Bundle data) {
        h_2.f(ContractChangeDetailActivity.class).toEntity(target, data);
        c parcelBundle = h_2
            .a(data)
            .e(true);

        Type contractIdType = e_2.a("contractId", ContractChangeDetailActivity.class);
        parcelBundle.h(null);
        Object contractIdData = parcelBundle.b("contractId", contractIdType);
        // A null read leaves contractId as it was. For example, a Bundle without this key keeps a
        // value the activity already holds instead of clearing it.
        if (contractIdData != null) {
            target.contractId = (String) j_2.b(contractIdData);
        }

        Type contractChangeIdType = e_2.a("contractChangeId", ContractChangeDetailActivity.class);
        parcelBundle.h(null);
        Object contractChangeIdData = parcelBundle.b("contractChangeId", contractChangeIdType);
        if (contractChangeIdData != null) {
            target.contractChangeId = (String) j_2.b(contractChangeIdData);
        }

        Type entranceType = e_2.a("entrance", ContractChangeDetailActivity.class);
        parcelBundle.h(null);
        Object entranceData = parcelBundle.b("entrance", entranceType);
        if (entranceData != null) {
            // entrance is cast to a boxed Integer, so the field stays nullable and is left
            // untouched when the key is absent.
            target.entrance = (java.lang.Integer) j_2.b(entranceData);
        }
    }

}
