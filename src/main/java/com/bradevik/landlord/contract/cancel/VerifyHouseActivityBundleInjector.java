/*
 * Moves VerifyHouseActivity's mData list to and from a Bundle under the key "data", matching its
 * @Arg. Each direction first hands the activity and bundle to the object h_2.f returns for the
 * activity class. It then handles mData through the object obtained from h_2.a(bundle).
 */
package com.bradevik.landlord.contract.cancel;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;
import java.util.List;

public class VerifyHouseActivityBundleInjector implements ParcelInjector<VerifyHouseActivity> {
    @Override
    public void toBundle(VerifyHouseActivity verifyHouseActivity, Bundle bundle) {
        h_2.f(VerifyHouseActivity.class).toBundle(verifyHouseActivity, bundle);
        c factory = h_2.a(bundle).e(true);
        factory.h(null);
        factory.f("data", verifyHouseActivity.mData);
    }

    @Override
    public void toEntity(VerifyHouseActivity verifyHouseActivity, Bundle bundle) {
        h_2.f(VerifyHouseActivity.class).toEntity(verifyHouseActivity, bundle);
        c factory = h_2.a(bundle).e(true);
        Type type = e_2.a("mData", VerifyHouseActivity.class);
        factory.h(null);
        Object value = factory.b("data", type);
        // A null result leaves mData untouched. The raw List cast does not check element types, so
        // a list holding other types is not caught here.
        if (value != null) {
            verifyHouseActivity.mData = (List) j_2.b(value);
        }
    }
}
