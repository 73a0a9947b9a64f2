/*
 * Moves the activity's house and roomAlias fields to and from a Bundle under the keys "data" and
 * "alias", the same keys start puts into the intent. When reading, a field is assigned only if the
 * bundle yields a non-null value. An absent key therefore leaves the field at its previous value,
 * which is null on a fresh activity, and the activity's checks on house handle that case.
 */
package com.bradevik.house.ui.manage;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;
import com.bradevik.componentservice.entity.House;

import java.lang.reflect.Type;

public class ManageHouseInfoActivityBundleInjector implements ParcelInjector<ManageHouseInfoActivity> {

    public ManageHouseInfoActivityBundleInjector() {
    }

    @Override
    public void toBundle(ManageHouseInfoActivity entity, Bundle dstBundle) {
        h_2.f(ManageHouseInfoActivity.class).toBundle(entity, dstBundle);
        c parcelBundle = h_2.a(dstBundle).e(true);
        parcelBundle.h(null);
        parcelBundle.f("data", entity.house);
        parcelBundle.h(null);
        parcelBundle.f("alias", entity.roomAlias);
    }

    @Override
    public void toEntity(ManageHouseInfoActivity entity, Bundle srcBundle) {
        h_2.f(ManageHouseInfoActivity.class).toEntity(entity, srcBundle);
        c parcelBundle = h_2.a(srcBundle).e(true);
        Type type0 = e_2.a("house", ManageHouseInfoActivity.class);
        parcelBundle.h(null);
        Object value0 = parcelBundle.b("data", type0);
        if (value0 != null) {
            entity.house = (House)j_2.b(value0);
        }

        Type type1 = e_2.a("roomAlias", ManageHouseInfoActivity.class);
        parcelBundle.h(null);
        Object value1 = parcelBundle.b("alias", type1);
        if (value1 != null) {
            // The result is cast to String, so whatever was stored under "alias" has to be one.
            entity.roomAlias = (String)j_2.b(value1);
        }

    }
}
