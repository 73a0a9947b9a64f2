/*
 * Moves five String fields of DeviceAssociateElvalioHouseListActivity between the activity and a
 * Bundle: auth account id, device house id, subdistrict id, smart device type and brand type. Both
 * directions first pass the target and bundle to the object h_2.f returns for the class. They then
 * handle each field in the same order under a fixed snake_case key. The keys are the contract
 * between writer and reader, so renaming one on only one side silently drops that value.
 */
package com.bradevik.landlord.device.auth;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class DeviceAssociateElvalioHouseListActivityBundleInjector implements ParcelInjector<DeviceAssociateElvalioHouseListActivity> {

    /**
     * 组包
     * @param target 源对象
     * @param bundle 目标容器
     */
    @Override
    public void toBundle(DeviceAssociateElvalioHouseListActivity target, Bundle bundle) {
        h_2.f(DeviceAssociateElvalioHouseListActivity.class).toBundle(target, bundle);
        c parcelBundle = h_2.a(bundle).e(true);
        parcelBundle.h(null);
        parcelBundle.f("auth_account_id", target.getAuthAccountId());
        parcelBundle.h(null);
        parcelBundle.f("device_house_id", target.getDeviceHouseId());
        parcelBundle.h(null);
        parcelBundle.f("subdistrict_id", target.getSubdistrictId());
        parcelBundle.h(null);
        // The key here is "device_type" even though the getter is getSmartDeviceType, and the read
        // side must use the same key.
        parcelBundle.f("device_type", target.getSmartDeviceType());
        parcelBundle.h(null);
        parcelBundle.f("brand_type", target.getBrandType());
    }

    /**
     * 拆包
     * @param target 目标对象
     * @param bundle 源容器
     */
    @Override
    public void toEntity(DeviceAssociateElvalioHouseListActivity target, Bundle bundle) {
        h_2.f(DeviceAssociateElvalioHouseListActivity.class).toEntity(target, bundle);
        c parcelBundle = h_2.a(bundle).e(true);
        // Each type is looked up with the Java field name, while the bundle is read with the
        // snake_case key, so the two strings differ on purpose.
        Type type = e_2.a("authAccountId", DeviceAssociateElvalioHouseListActivity.class);
        parcelBundle.h(null);
        Object value = parcelBundle.b("auth_account_id", type);
        // Only a non-null value is assigned; an absent key keeps whatever the field already held.
        if (value != null) {
            target.setAuthAccountId((String) j_2.b(value));
        }
        Type type1 = e_2.a("deviceHouseId", DeviceAssociateElvalioHouseListActivity.class);
        parcelBundle.h(null);
        Object value1 = parcelBundle.b("device_house_id", type1);
        if (value1 != null) {
            target.setDeviceHouseId((String) j_2.b(value1));
        }
        Type type2 = e_2.a("subdistrictId", DeviceAssociateElvalioHouseListActivity.class);
        parcelBundle.h(null);
        Object value2 = parcelBundle.b("subdistrict_id", type2);
        if (value2 != null) {
            target.setSubdistrictId((String) j_2.b(value2));
        }
        Type type3 = e_2.a("smartDeviceType", DeviceAssociateElvalioHouseListActivity.class);
        parcelBundle.h(null);
        Object value3 = parcelBundle.b("device_type", type3);
        if (value3 != null) {
            target.setSmartDeviceType((String) j_2.b(value3));
        }
        Type type4 = e_2.a("brandType", DeviceAssociateElvalioHouseListActivity.class);
        parcelBundle.h(null);
        Object value4 = parcelBundle.b("brand_type", type4);
        if (value4 != null) {
            target.setBrandType((String) j_2.b(value4));
        }
    }
}
