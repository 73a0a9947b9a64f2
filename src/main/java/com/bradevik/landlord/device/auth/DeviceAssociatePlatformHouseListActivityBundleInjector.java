/*
 * Writes the authAccountId and brandType fields of DeviceAssociatePlatformHouseListActivity into a
 * Bundle under the keys "auth_account_id" and "brand_type", and reads them back. Each direction
 * starts by passing the target and bundle to the object h_2.f returns for the class, then handles
 * the two fields in the same order.
 */
package com.bradevik.landlord.device.auth;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class DeviceAssociatePlatformHouseListActivityBundleInjector implements ParcelInjector<DeviceAssociatePlatformHouseListActivity> {

    /**
     * 组包
     * @param target 源对象
     * @param bundle 目标容器
     */
    @Override
    public void toBundle(DeviceAssociatePlatformHouseListActivity target, Bundle bundle) {
        h_2.f(DeviceAssociatePlatformHouseListActivity.class).toBundle(target, bundle);
        c parcelBundle = h_2.a(bundle).e(true);
        parcelBundle.h(null);
        parcelBundle.f("auth_account_id", target.getAuthAccountId());
        parcelBundle.h(null);
        parcelBundle.f("brand_type", target.getBrandType());
    }

    /**
     * 拆包
     * @param target 目标对象
     * @param bundle 源容器
     */
    @Override
    public void toEntity(DeviceAssociatePlatformHouseListActivity target, Bundle bundle) {
        h_2.f(DeviceAssociatePlatformHouseListActivity.class).toEntity(target, bundle);
        c parcelBundle = h_2.a(bundle).e(true);
        // The type is looked up with the field name "authAccountId", not with the bundle key.
        Type type = e_2.a("authAccountId", DeviceAssociatePlatformHouseListActivity.class);
        parcelBundle.h(null);
        Object value = parcelBundle.b("auth_account_id", type);
        // A null result, for example when the key was never written, leaves authAccountId
        // unchanged.
        if (value != null) {
            target.setAuthAccountId((String) j_2.b(value));
        }
        Type type1 = e_2.a("brandType", DeviceAssociatePlatformHouseListActivity.class);
        parcelBundle.h(null);
        Object value1 = parcelBundle.b("brand_type", type1);
        if (value1 != null) {
            target.setBrandType((String) j_2.b(value1));
        }
    }
}
