/*
 * Copies the activity's entrance and selectHouseIds fields to and from a Bundle under the keys
 * entrance and house_ids, the same keys start() puts in the intent. Both methods first call the
 * same-named method on the object returned for ShareEmptyHouseActivity.class.
 */
package com.bradevik.house.ui.share.view;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ShareEmptyHouseActivityBundleInjector implements ParcelInjector<ShareEmptyHouseActivity> {

    @Override
    public void toBundle(ShareEmptyHouseActivity target, Bundle data) {
        h_2.f(ShareEmptyHouseActivity.class).toBundle(target, data);
        
        c parcelBundle = h_2.a(data).e(true);
                parcelBundle.h(null);
                parcelBundle.f("entrance", target.entrance);
                parcelBundle.h(null);
                parcelBundle.f("house_ids", target.selectHouseIds);
                
    }

    @Override
    public void toEntity(ShareEmptyHouseActivity target, Bundle data) {
        // A field is overwritten only when a non-null value comes back. A missing key leaves it
        // unchanged, so entrance stays 0 and selectHouseIds stays null when nothing was passed.
        h_2.f(ShareEmptyHouseActivity.class).toEntity(target, data);

        c parcelBundle = h_2.a(data).e(true);
                Type entranceType = e_2.a("entrance", ShareEmptyHouseActivity.class);
                parcelBundle.h(null);
                Object entranceParcel = parcelBundle.b("entrance", entranceType);
                
                if (entranceParcel != null) {
                    target.entrance = (Integer) j_2.b(entranceParcel);
                }
                
                // The type is looked up by the field name selectHouseIds, while the value is read
                // under the key house_ids.
                Type selectHouseIdsType = e_2.a("selectHouseIds", ShareEmptyHouseActivity.class);
                parcelBundle.h(null);
                Object selectHouseIdsParcel = parcelBundle.b("house_ids", selectHouseIdsType);
                
                if (selectHouseIdsParcel != null) {
                    target.selectHouseIds = (ArrayList<String>) j_2.b(selectHouseIdsParcel);
                }
                
    }

}
