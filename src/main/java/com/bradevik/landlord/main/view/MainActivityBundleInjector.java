/*
 * Copies four MainActivity fields into a Bundle and reads them back, so the activity's state can
 * travel through an Intent or saved state. Both directions first call into
 * h_2.f(MainActivity.class) and then handle each field under a fixed key. The keys written in
 * toBundle must stay identical to the keys read in toEntity.
 */
package com.bradevik.landlord.main.view;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;
import com.bradevik.basic.entity.LoginEntity;

import java.lang.reflect.Type;

public class MainActivityBundleInjector implements ParcelInjector<MainActivity> {

    @Override
    public void toBundle(MainActivity source, Bundle target) {
        h_2.f(MainActivity.class).toBundle(source, target);
        c bundle = h_2.a(target).e(true);
        bundle.h(null);
        // The field mLoginEntity is stored under "loginData", not under its own name. The other
        // three keys are "next_page_extras", "next_page_path" and "selectIndex".
        bundle.f("loginData", source.mLoginEntity);
        bundle.h(null);
        bundle.f("next_page_extras", source.nextPageExtras);
        bundle.h(null);
        bundle.f("next_page_path", source.nextPagePath);
        bundle.h(null);
        bundle.f("selectIndex", source.selectIndex);
    }

    @Override
    public void toEntity(MainActivity target, Bundle source) {
        h_2.f(MainActivity.class).toEntity(target, source);
        c bundle = h_2.a(source).e(true);

        Type mLoginEntityType = e_2.a("mLoginEntity", MainActivity.class);
        bundle.h(null);
        Object mLoginEntity = bundle.b("loginData", mLoginEntityType);
        // A value is assigned only when the read returns non-null, so a key missing from the
        // bundle leaves the field with the value it already had.
        if (mLoginEntity != null) {
            target.mLoginEntity = (LoginEntity) j_2.b(mLoginEntity);
        }

        Type nextPageExtrasType = e_2.a("nextPageExtras", MainActivity.class);
        bundle.h(null);
        Object nextPageExtras = bundle.b("next_page_extras", nextPageExtrasType);
        if (nextPageExtras != null) {
            target.nextPageExtras = (Bundle) j_2.b(nextPageExtras);
        }

        Type nextPagePathType = e_2.a("nextPagePath", MainActivity.class);
        bundle.h(null);
        Object nextPagePath = bundle.b("next_page_path", nextPagePathType);
        if (nextPagePath != null) {
            target.nextPagePath = (String) j_2.b(nextPagePath);
        }

        Type selectIndexType = e_2.a("selectIndex", MainActivity.class);
        bundle.h(null);
        Object selectIndex = bundle.b("selectIndex", selectIndexType);
        if (selectIndex != null) {
            target.selectIndex = (Integer) j_2.b(selectIndex);
        }
    }
}
