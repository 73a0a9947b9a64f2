/*
 * Copies ContractDetailActivity's houseId field to and from a Bundle under the key "houseId":
 * toBundle writes the field and toEntity reads it back. toEntity assigns the field only when a
 * value is found, so a missing key leaves houseId unchanged, and a found value is cast to String.
 */
package com.bradevik.landlord.contract.detail.view;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class ContractDetailActivityBundleInjector implements ParcelInjector<ContractDetailActivity> {
    @Override
    public void toBundle(ContractDetailActivity target, Bundle target2) {
        h_2.f(ContractDetailActivity.class).toBundle(target, target2);
        c bundleFactory = h_2.a(target2).e(true);
        bundleFactory.h(null);
        bundleFactory.f("houseId", target.houseId);
    }

    @Override
    public void toEntity(ContractDetailActivity target, Bundle target2) {
        h_2.f(ContractDetailActivity.class).toEntity(target, target2);
        c bundleFactory = h_2.a(target2).e(true);
        Type type = e_2.a("houseId", ContractDetailActivity.class);
        bundleFactory.h(null);
        Object result = bundleFactory.b("houseId", type);
        if (result != null) target.houseId = (String) j_2.b(result);
    }
}
