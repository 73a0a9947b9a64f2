/*
 * Copies four FeeConfigListActivity values into an Android Bundle and back again. toBundle reads
 * them through the activity's getters and toEntity writes them through its setters. Both methods
 * first hand the whole object and bundle to a call keyed by the activity class, then handle each
 * field by a string key. Each key written in toBundle must match the key read in toEntity, or the
 * value will not survive the round trip.
 */
package com.bradevik.house.ui.config;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class FeeConfigListActivityBundleInjector implements ParcelInjector<FeeConfigListActivity> {
    @Override
    public void toBundle(FeeConfigListActivity object, Bundle bundle) {
        h_2.f(FeeConfigListActivity.class).toBundle(object, bundle);
        c $bundle = h_2.a(bundle).e(true);
        
        $bundle.h(null);
        $bundle.f("houseId", object.getHouseId());
        
        $bundle.h(null);
        $bundle.f("monthRent", object.getMonthRent());
        
        $bundle.h(null);
        $bundle.f("hireWay", object.getHireWay());
        
        $bundle.h(null);
        // The original checked id is stored under the key "checkedId", not under its field name.
        // toEntity reads that same key, so renaming only one side loses the value.
        $bundle.f("checkedId", object.getOriginalCheckedId());
    }
    
    @Override
    public void toEntity(FeeConfigListActivity object, Bundle bundle) {
        h_2.f(FeeConfigListActivity.class).toEntity(object, bundle);
        c $bundle = h_2.a(bundle).e(true);
        Object $o;
        
        Type $houseId = e_2.a("houseId", FeeConfigListActivity.class);
        $bundle.h(null);
        $o = $bundle.b("houseId", $houseId);
        // When the read returns null, the setter is skipped, so a key missing from the bundle
        // leaves the activity's current value in place instead of clearing it.
        if ($o != null) {
            object.setHouseId(j_2.b($o));
        }
        
        Type $monthRent = e_2.a("monthRent", FeeConfigListActivity.class);
        $bundle.h(null);
        $o = $bundle.b("monthRent", $monthRent);
        if ($o != null) {
            object.setMonthRent(j_2.b($o));
        }
        
        Type $hireWay = e_2.a("hireWay", FeeConfigListActivity.class);
        $bundle.h(null);
        $o = $bundle.b("hireWay", $hireWay);
        if ($o != null) {
            object.setHireWay(j_2.b($o));
        }
        
        // The type is looked up by the field name "originalCheckedId", but the value is read from
        // the "checkedId" key. Both strings must stay as they are to match toBundle.
        Type $originalCheckedId = e_2.a("originalCheckedId", FeeConfigListActivity.class);
        $bundle.h(null);
        $o = $bundle.b("checkedId", $originalCheckedId);
        if ($o != null) {
            object.setOriginalCheckedId(j_2.b($o));
        }
        
    }
}
