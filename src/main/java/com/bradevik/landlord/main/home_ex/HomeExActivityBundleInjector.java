/*
 * Writes HomeExActivity's homeData into a Bundle under the key "home_data" and reads it back from
 * that key, each time after first calling toBundle or toEntity on the object that e_2.c returns
 * for HomeExActivity.
 */
package com.bradevik.landlord.main.home_ex;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.a_2;
import com.lzh.compiler.parceler.c_2;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.f_2;
import com.bradevik.landlord.entity.HomeBean;

import java.lang.reflect.Type;

public class HomeExActivityBundleInjector implements ParcelInjector<HomeExActivity> {

    @Override
    public void toBundle(HomeExActivity homeExActivity, Bundle bundle) {
        e_2.c(HomeExActivity.class).toBundle(homeExActivity, bundle);
        a_2 bundelHelper = e_2.a(bundle).c(true);
        bundelHelper.f(null);
        // The key "home_data" must match the one read in toEntity, or the value will not come
        // back.
        bundelHelper.d("home_data", homeExActivity.homeData);
    }

    @Override
    public void toEntity(HomeExActivity homeExActivity, Bundle bundle) {
        e_2.c(HomeExActivity.class).toEntity(homeExActivity, bundle);
        a_2 bundelHelper = e_2.a(bundle).c(true);
        Type homeDataType = c_2.a("homeData", HomeExActivity.class);
        bundelHelper.f(null);
        Object homeData = bundelHelper.a("home_data", homeDataType);
        // When the read returns null, homeData keeps its existing value instead of being cleared.
        if (null != homeData)
            homeExActivity.homeData = (HomeBean) f_2.b(homeData);
    }
}
