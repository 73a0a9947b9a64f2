/*
 * Copies an activity's hire way, house id and fee config URL into an Android Bundle and back. It
 * follows the same pattern as the other activity injector: a class-keyed call first, then one
 * string key per field. The keys in toBundle and toEntity must match for the values to survive the
 * round trip.
 */
package com.bradevik.house.ui.config;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class NewFeeConfigActivityBundleInjector implements ParcelInjector<NewFeeConfigActivity> {
    @Override
    public void toBundle(NewFeeConfigActivity object, Bundle bundle) {
        h_2.f(NewFeeConfigActivity.class).toBundle(object, bundle);
        c $bundle = h_2.a(bundle).e(true);
        
        $bundle.h(null);
        $bundle.f("hireWay", object.getHireWay());
        
        $bundle.h(null);
        $bundle.f("houseId", object.getHouseId());
        
        $bundle.h(null);
        // The fee config URL is stored under the short key "url" rather than its field name.
        // toEntity reads the same key.
        $bundle.f("url", object.getFeeConfigUrl());
    }
    
    @Override
    public void toEntity(NewFeeConfigActivity object, Bundle bundle) {
        h_2.f(NewFeeConfigActivity.class).toEntity(object, bundle);
        c $bundle = h_2.a(bundle).e(true);
        Object $o;
        
        Type $hireWay = e_2.a("hireWay", NewFeeConfigActivity.class);
        $bundle.h(null);
        $o = $bundle.b("hireWay", $hireWay);
        // A null result skips the setter, so a missing key keeps whatever hire way the activity
        // already holds.
        if ($o != null) {
            object.setHireWay(j_2.b($o));
        }
        
        Type $houseId = e_2.a("houseId", NewFeeConfigActivity.class);
        $bundle.h(null);
        $o = $bundle.b("houseId", $houseId);
        if ($o != null) {
            object.setHouseId(j_2.b($o));
        }
        
        // The type is looked up by the field name "feeConfigUrl", while the value itself comes
        // from the "url" key written by toBundle.
        Type $feeConfigUrl = e_2.a("feeConfigUrl", NewFeeConfigActivity.class);
        $bundle.h(null);
        $o = $bundle.b("url", $feeConfigUrl);
        if ($o != null) {
            object.setFeeConfigUrl(j_2.b($o));
        }
        
    }
}
