/*
 * Copies the brandType value of DeviceAccountAuthActivity into a Bundle under the key "brand_type"
 * and reads it back out. Both toBundle and toEntity first pass the same target and bundle to the
 * object h_2.f returns for the class, and both must use the same key so a value written by one is
 * read back by the other.
 */
package com.bradevik.landlord.device.auth;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class DeviceAccountAuthActivityBundleInjector implements ParcelInjector<DeviceAccountAuthActivity> {

    /**
     * 组包
     * @param target 源对象
     * @param bundle 目标容器
     */
    @Override
    public void toBundle(DeviceAccountAuthActivity target, Bundle bundle) {
        h_2.f(DeviceAccountAuthActivity.class).toBundle(target, bundle);
        c parcelBundle = h_2.a(bundle).e(true);
        parcelBundle.h(null);
        parcelBundle.f("brand_type", target.getBrandType());
    }

    /**
     * 拆包
     * @param target 目标对象
     * @param bundle 源容器
     */
    @Override
    public void toEntity(DeviceAccountAuthActivity target, Bundle bundle) {
        h_2.f(DeviceAccountAuthActivity.class).toEntity(target, bundle);
        c parcelBundle = h_2.a(bundle).e(true);
        Type type = e_2.a("brandType", DeviceAccountAuthActivity.class);
        parcelBundle.h(null);
        Object value = parcelBundle.b("brand_type", type);
        if (value != null) {
            // The setter runs only for a non-null value, so a missing "brand_type" entry leaves
            // brandType as it was instead of clearing it.
            target.setBrandType((String) j_2.b(value));
        }
    }
}
