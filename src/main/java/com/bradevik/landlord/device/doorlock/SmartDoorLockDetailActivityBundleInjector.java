/*
 * Moves the door-lock detail screen's three launch arguments between the activity's fields and a
 * Bundle. toBundle writes houseId, roomDetail and isFromNotify under the keys house_id,
 * room_detail and is_from_notify, and toEntity reads the same keys back into the same fields.
 */
package com.bradevik.landlord.device.doorlock;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class SmartDoorLockDetailActivityBundleInjector implements ParcelInjector<SmartDoorLockDetailActivity> {
    @Override
    public void toBundle(SmartDoorLockDetailActivity target, Bundle data) {
        h_2.f(SmartDoorLockDetailActivity.class).toBundle(target, data);
        // These key strings must match the ones toEntity reads and the ones put into the launching
        // Intent, or a value is lost without any error.
        c parcelHelper = h_2.a(data).e(true);
        parcelHelper.h(null);
        parcelHelper.f("house_id", target.houseId);
        parcelHelper.h(null);
        parcelHelper.f("room_detail", target.roomDetail);
        parcelHelper.h(null);
        parcelHelper.f("is_from_notify", target.isFromNotify);
    }

    @Override
    public void toEntity(SmartDoorLockDetailActivity target, Bundle data) {
        h_2.f(SmartDoorLockDetailActivity.class).toEntity(target, data);
        c parcelHelper = h_2.a(data).e(true);
        Type type = e_2.a("houseId", SmartDoorLockDetailActivity.class);
        parcelHelper.h(null);
        Object wrapper = parcelHelper.b("house_id", type);
        // A field is assigned only when a value comes back for its key, so a missing key leaves
        // the field holding whatever it had before.
        if (null != wrapper) target.houseId = (String) j_2.b(wrapper);
        type = e_2.a("roomDetail", SmartDoorLockDetailActivity.class);
        parcelHelper.h(null);
        wrapper = parcelHelper.b("room_detail", type);
        if (null != wrapper) target.roomDetail = (String) j_2.b(wrapper);
        type = e_2.a("isFromNotify", SmartDoorLockDetailActivity.class);
        parcelHelper.h(null);
        wrapper = parcelHelper.b("is_from_notify", type);
        // isFromNotify is cast back to String, so the stored value has to be a String as well.
        if (null != wrapper) target.isFromNotify = (String) j_2.b(wrapper);
    }
}
