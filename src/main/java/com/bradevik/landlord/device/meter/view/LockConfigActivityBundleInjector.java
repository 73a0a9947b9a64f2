/*
 * Moves a LockConfigActivity's door lock id between the activity and a Bundle under the key
 * "door_lock_id". Both toBundle and toEntity first run the same method on the object h_2.f returns
 * for the activity class, then handle the one field themselves.
 */
package com.bradevik.landlord.device.meter.view;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class LockConfigActivityBundleInjector implements ParcelInjector<LockConfigActivity> {
    public LockConfigActivityBundleInjector() {
    }

    @Override
    public void toBundle(LockConfigActivity activity, Bundle bundle) {
        h_2.f(LockConfigActivity.class).toBundle(activity, bundle);
        c factory = h_2.a(bundle).e(true);
        factory.h(null);
        factory.f("door_lock_id", activity.getDoorId());
    }

    @Override
    public void toEntity(LockConfigActivity activity, Bundle bundle) {
        h_2.f(LockConfigActivity.class).toEntity(activity, bundle);
        c factory = h_2.a(bundle).e(true);
        // The declared Type of the doorId field is looked up by field name and passed with the
        // key, so the read is typed to that field.
        Type type = e_2.a("doorId", LockConfigActivity.class);
        factory.h(null);
        Object value = factory.b("door_lock_id", type);
        // When no value is found, the door id is left as it was. A non-String value after j_2.b
        // fails the cast with ClassCastException.
        if(value != null) {
            activity.setDoorId((String) j_2.b(value));
        }

    }
}
