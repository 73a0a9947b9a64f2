/*
 * Copies the activity's three @Arg fields to and from a Bundle under the keys house_id, device_id
 * and room_detail, the same keys that launch writes as extras. Each direction first calls toBundle
 * or toEntity on the object that h_2.f returns for the activity class, and then handles the three
 * fields itself.
 */
package com.bradevik.landlord.device.doorlock;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class SmartDoorLockPasswordListActivityBundleInjector implements ParcelInjector<SmartDoorLockPasswordListActivity> {
    public SmartDoorLockPasswordListActivityBundleInjector() {
    }

    @Override
    public void toBundle(SmartDoorLockPasswordListActivity target, Bundle outState) {
        h_2.f(SmartDoorLockPasswordListActivity.class).toBundle(target, outState);
        c parcelBundle = h_2.a(outState).e(true);
        parcelBundle.h(null);
        parcelBundle.f("house_id", target.houseId);
        parcelBundle.h(null);
        parcelBundle.f("device_id", target.deviceId);
        parcelBundle.h(null);
        parcelBundle.f("room_detail", target.detailAddress);
    }

    @Override
    public void toEntity(SmartDoorLockPasswordListActivity target, Bundle savedInstanceState) {
        h_2.f(SmartDoorLockPasswordListActivity.class).toEntity(target, savedInstanceState);
        c parcelBundle = h_2.a(savedInstanceState).e(true);
        // The first argument is the Java field name, not the bundle key, so renaming a field means
        // changing this string too.
        Type houseIdType = e_2.a("houseId", SmartDoorLockPasswordListActivity.class);
        parcelBundle.h(null);
        Object houseIdCache = parcelBundle.b("house_id", houseIdType);
        // A key with no stored value leaves the field unchanged, so a value set earlier is kept
        // rather than overwritten with null.
        if (houseIdCache != null) {
            target.houseId = (String)j_2.b(houseIdCache);
        }

        Type deviceIdType = e_2.a("deviceId", SmartDoorLockPasswordListActivity.class);
        parcelBundle.h(null);
        Object deviceIdCache = parcelBundle.b("device_id", deviceIdType);
        if (deviceIdCache != null) {
            target.deviceId = (String)j_2.b(deviceIdCache);
        }

        Type detailAddressType = e_2.a("detailAddress", SmartDoorLockPasswordListActivity.class);
        parcelBundle.h(null);
        Object detailAddressCache = parcelBundle.b("room_detail", detailAddressType);
        if (detailAddressCache != null) {
            target.detailAddress = (String)j_2.b(detailAddressCache);
        }

    }
}
