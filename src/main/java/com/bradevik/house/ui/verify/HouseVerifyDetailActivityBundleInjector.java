/*
 * Copies the activity's contractId and isLook fields to and from a Bundle, under the same keys the
 * launching intents use. Each direction first makes a call for the whole activity class and then
 * handles the two fields.
 */
package com.bradevik.house.ui.verify;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class HouseVerifyDetailActivityBundleInjector implements ParcelInjector<HouseVerifyDetailActivity> {
    @Override
    public void toBundle(HouseVerifyDetailActivity target, Bundle bundle) {
        h_2.f(HouseVerifyDetailActivity.class).toBundle(target, bundle);
        com.lzh.compiler.parceler.c factory = h_2.a(bundle).e(true);
        factory.h(null);
        factory.f("contractId", target.contractId);
        factory.h(null);
        factory.f("isLook", target.isLook);
    }

    @Override
    public void toEntity(HouseVerifyDetailActivity target, Bundle bundle) {
        h_2.f(HouseVerifyDetailActivity.class).toEntity(target, bundle);
        com.lzh.compiler.parceler.c factory = h_2.a(bundle).e(true);
        Type contractIdType = e_2.a("contractId", HouseVerifyDetailActivity.class);
        factory.h(null);
        Object contractIdNode = factory.b("contractId", contractIdType);
        // A null result leaves contractId at its current value.
        if (contractIdNode != null)

            target.contractId = (String) j_2.b(contractIdNode);

        Type isLookType = e_2.a("isLook", HouseVerifyDetailActivity.class);
        factory.h(null);
        Object isLookNode = factory.b("isLook", isLookType);
        // isLook follows the same rule; a non-null result is cast to Boolean and unboxed into the
        // field.
        if (isLookNode != null)

            target.isLook = (Boolean) j_2.b(isLookNode);

    }
}
