/*
 * Copies the activity's houseDetailEntity to and from a Bundle under the key "house_detail". Each
 * direction first runs the injector returned by h_2.f for EditHouseActivity.class, then handles
 * this one field itself.
 */
package com.bradevik.house.ui.edit;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;
import com.bradevik.componentservice.entity.HouseDetailEntity;

import java.lang.reflect.Type;

public class EditHouseActivityBundleInjector implements ParcelInjector<EditHouseActivity> {

    @Override
    public void toBundle(EditHouseActivity target, Bundle bundle) {
        h_2.f(EditHouseActivity.class).toBundle(target, bundle);
        c parcel = h_2.a(bundle).e(true);
        parcel.h(null);
        // The key "house_detail" must stay the same as the one read in toEntity, or the value
        // written here is never restored.
        parcel.f("house_detail", target.houseDetailEntity);
    }

    @Override
    public void toEntity(EditHouseActivity target, Bundle bundle) {
        h_2.f(EditHouseActivity.class).toEntity(target, bundle);
        c parcel = h_2.a(bundle).e(true);
        // The field's declared generic type is looked up by name, so renaming houseDetailEntity in
        // the activity breaks this string.
        Type houseDetailEntity = e_2.a("houseDetailEntity", EditHouseActivity.class);
        parcel.h(null);
        Object _houseDetail = parcel.b("house_detail", houseDetailEntity);
        // If the entry is missing or null, the field keeps its current value instead of being
        // cleared.
        if (_houseDetail != null) {
            target.houseDetailEntity = j_2.b(_houseDetail);
        }
    }

}
