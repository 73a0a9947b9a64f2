/*
 * Copies the activity's three @Arg fields to and from a Bundle under the keys contractId, desc and
 * photos. Each method first passes target and bundle to the object returned by h_2.f for the
 * activity class, then handles the fields one by one. toEntity reads each value with a Type
 * obtained from the field name and the activity class, and assigns it only when the value is
 * non-null. A missing key therefore leaves the field unchanged, so photos stays null when start
 * omitted an empty list.
 */
package com.bradevik.landlord.contract.remarks;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ContractRemarksActivityBundleInjector implements ParcelInjector<ContractRemarksActivity> {

    @Override
    public void toBundle(ContractRemarksActivity target, Bundle bundle) {
        h_2.f(ContractRemarksActivity.class).toBundle(target, bundle);
        // These key strings must stay identical to the @Arg names and the extras that start puts.
        c parcelBundle = h_2.a(bundle).e(true);
        parcelBundle.h(null);
        parcelBundle.f("contractId", target.contractId);
        parcelBundle.h(null);
        parcelBundle.f("desc", target.desc);
        parcelBundle.h(null);
        parcelBundle.f("photos", target.photos);
        
    }

    @Override
    public void toEntity(ContractRemarksActivity target, Bundle bundle) {
        h_2.f(ContractRemarksActivity.class).toEntity(target, bundle);
        c parcelBundle = h_2.a(bundle).e(true);
        Type contractIdValueType = e_2.a("contractId", ContractRemarksActivity.class);
        parcelBundle.h(null);
        Object contractIdValue = parcelBundle.b("contractId", contractIdValueType);
        if (contractIdValue != null) {
        target.contractId = (String) j_2.b(contractIdValue);
        }
        Type descValueType = e_2.a("desc", ContractRemarksActivity.class);
        parcelBundle.h(null);
        Object descValue = parcelBundle.b("desc", descValueType);
        if (descValue != null) {
        target.desc = (String) j_2.b(descValue);
        }
        Type photosValueType = e_2.a("photos", ContractRemarksActivity.class);
        parcelBundle.h(null);
        Object photosValue = parcelBundle.b("photos", photosValueType);
        if (photosValue != null) {
        target.photos = (ArrayList) j_2.b(photosValue);
        }
        
    }
}
