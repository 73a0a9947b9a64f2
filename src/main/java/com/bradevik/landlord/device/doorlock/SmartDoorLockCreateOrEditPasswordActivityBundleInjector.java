/*
 * Copies the activity's six @Arg fields to and from a Bundle, using the same keys that startCreate
 * and startEdit put as extras. Each direction first runs the call chained from h_2.f with the
 * activity class, then handles the fields one at a time.
 */
package com.bradevik.landlord.device.doorlock;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class SmartDoorLockCreateOrEditPasswordActivityBundleInjector implements ParcelInjector<SmartDoorLockCreateOrEditPasswordActivity> {
    /**
     * Writes each field under its bundle key, e.g. passwordId under "psw_id" and brandType under
     * "brandId".
     */
    @Override
    public void toBundle(SmartDoorLockCreateOrEditPasswordActivity target, Bundle bundle) {
        h_2.f(SmartDoorLockCreateOrEditPasswordActivity.class).toBundle(target, bundle);
        c parcelBundle = h_2.a(bundle)
                .e(true);
        parcelBundle.h(null);
        parcelBundle.f("device_id", target.deviceId);
        parcelBundle.h(null);
        parcelBundle.f("passwordItem", target.passwordItem);
        parcelBundle.h(null);
        parcelBundle.f("psw_id", target.passwordId);
        parcelBundle.h(null);
        parcelBundle.f("is_create", target.isCreate);
        parcelBundle.h(null);
        parcelBundle.f("room_detail", target.detailAddress);
        parcelBundle.h(null);
        parcelBundle.f("brandId", target.brandType);
    }

    /**
     * Each field's type is looked up by its Java field name, while the value is read by its bundle
     * key. A field is assigned only when the read value is non-null, so absent extras keep their
     * defaults, e.g. isCreate false and brandType 0.
     */
    @Override
    public void toEntity(SmartDoorLockCreateOrEditPasswordActivity target, Bundle bundle) {
        h_2.f(SmartDoorLockCreateOrEditPasswordActivity.class).toEntity(target, bundle);
        c parcelBundle = h_2.a(bundle)
                .e(true);
        Type deviceIdType = e_2.a("deviceId", SmartDoorLockCreateOrEditPasswordActivity.class);
        parcelBundle.h(null);
        Object deviceIdParcel = parcelBundle.b("device_id", deviceIdType);
        if (deviceIdParcel != null)
            target.deviceId = j_2.b(deviceIdParcel);
        Type passwordItemType = e_2.a("passwordItem", SmartDoorLockCreateOrEditPasswordActivity.class);
        parcelBundle.h(null);
        Object passwordItemParcel = parcelBundle.b("passwordItem", passwordItemType);
        if (passwordItemParcel != null)
            target.passwordItem = j_2.b(passwordItemParcel);
        Type passwordIdType = e_2.a("passwordId", SmartDoorLockCreateOrEditPasswordActivity.class);
        parcelBundle.h(null);
        Object passwordIdParcel = parcelBundle.b("psw_id", passwordIdType);
        if (passwordIdParcel != null)
            target.passwordId = j_2.b(passwordIdParcel);
        Type isCreateType = e_2.a("isCreate", SmartDoorLockCreateOrEditPasswordActivity.class);
        parcelBundle.h(null);
        Object isCreateParcel = parcelBundle.b("is_create", isCreateType);
        if (isCreateParcel != null)
            target.isCreate = j_2.b(isCreateParcel);
        Type detailAddressType = e_2.a("detailAddress", SmartDoorLockCreateOrEditPasswordActivity.class);
        parcelBundle.h(null);
        Object detailAddressParcel = parcelBundle.b("room_detail", detailAddressType);
        if (detailAddressParcel != null)
            target.detailAddress = j_2.b(detailAddressParcel);
        Type brandTypeType = e_2.a("brandType", SmartDoorLockCreateOrEditPasswordActivity.class);
        parcelBundle.h(null);
        Object brandTypeParcel = parcelBundle.b("brandId", brandTypeType);
        if (brandTypeParcel != null)
            target.brandType = j_2.b(brandTypeParcel);
    }
}
