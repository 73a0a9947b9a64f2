/*
 * Writes a RepairListActivity's handleType and entrance values into a Bundle under those same
 * keys, and reads them back in toEntity. In each direction it first calls the handler looked up
 * for RepairListActivity.class. The keys written here and read there must stay identical.
 */
package com.bradevik.repair.activity;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class RepairListActivityBundleInjector implements ParcelInjector<RepairListActivity> {

    @Override
    public void toBundle(RepairListActivity entity, Bundle bundle) {
        h_2.f(RepairListActivity.class).toBundle(entity, bundle);

        c data = h_2.a(bundle).e(true);
        data.h(null);
        data.f("handleType", entity.getHandleType());
        data.h(null);
        data.f("entrance", entity.getEntrance());
    }

    @Override
    public void toEntity(RepairListActivity entity, Bundle bundle) {
        h_2.f(RepairListActivity.class).toEntity(entity, bundle);

        c data = h_2.a(bundle).e(true);
        Type handleType_Type = e_2.a("handleType", RepairListActivity.class);
        data.h(null);
        Object handleType_Raw = data.b("handleType", handleType_Type);
        // A setter runs only when a non-null value was read, so a bundle without the key leaves
        // the activity's existing handleType in place; entrance below follows the same rule.
        if (null != handleType_Raw) {
            entity.setHandleType(j_2.b(handleType_Raw));
        }
        Type entrance_Type = e_2.a("entrance", RepairListActivity.class);
        data.h(null);
        Object entrance_Raw = data.b("entrance", entrance_Type);
        if (null != entrance_Raw) {
            entity.setEntrance(j_2.b(entrance_Raw));
        }
    }

}
