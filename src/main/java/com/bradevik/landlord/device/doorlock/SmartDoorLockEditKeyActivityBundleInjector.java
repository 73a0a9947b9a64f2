/*
 * Moves the edit-key screen's launch arguments between the activity's fields and a Bundle. It uses
 * the keys device_id, passwordItem and room_detail that SmartDoorLockEditKeyActivity.start puts in
 * its Intent, and toEntity reads back what toBundle writes.
 */
package com.bradevik.landlord.device.doorlock;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;
import com.bradevik.landlord.entity.resp.KeyListResp;

import java.lang.reflect.Type;

public class SmartDoorLockEditKeyActivityBundleInjector implements ParcelInjector<SmartDoorLockEditKeyActivity> {
    @Override
    public void toBundle(SmartDoorLockEditKeyActivity target, Bundle data) {
        h_2.f(SmartDoorLockEditKeyActivity.class).toBundle(target, data);
        c parcelHelper = h_2.a(data).e(true);
        parcelHelper.h(null);
        parcelHelper.f("device_id", target.deviceId);
        parcelHelper.h(null);
        // passwordItem travels as a KeyListResp.KeyResp object and is cast back to that type in
        // toEntity.
        parcelHelper.f("passwordItem", target.passwordItem);
        parcelHelper.h(null);
        parcelHelper.f("room_detail", target.detailAddress);
    }

    @Override
    public void toEntity(SmartDoorLockEditKeyActivity target, Bundle data) {
        h_2.f(SmartDoorLockEditKeyActivity.class).toEntity(target, data);
        c parcelHelper = h_2.a(data).e(true);
        Type type = e_2.a("deviceId", SmartDoorLockEditKeyActivity.class);
        parcelHelper.h(null);
        Object wrapper = parcelHelper.b("device_id", type);
        // Assigned only when a value exists for the key, so an absent extra leaves the field
        // unchanged.
        if (null != wrapper) target.deviceId = (String) j_2.b(wrapper);
        type = e_2.a("passwordItem", SmartDoorLockEditKeyActivity.class);
        parcelHelper.h(null);
        wrapper = parcelHelper.b("passwordItem", type);
        if (null != wrapper) target.passwordItem = (KeyListResp.KeyResp) j_2.b(wrapper);
        type = e_2.a("detailAddress", SmartDoorLockEditKeyActivity.class);
        parcelHelper.h(null);
        // The field detailAddress is stored under room_detail, so the key, not the field name,
        // must match the extra that start puts in.
        wrapper = parcelHelper.b("room_detail", type);
        if (null != wrapper) target.detailAddress = (String) j_2.b(wrapper);
    }
}
