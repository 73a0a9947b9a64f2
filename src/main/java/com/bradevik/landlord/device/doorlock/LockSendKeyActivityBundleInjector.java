/*
 * Transfers the houseLockId of LockSendKeyActivity to and from a Bundle under the key
 * "house_lock_id", after first passing the target and bundle to the object h_2.f returns for the
 * class.
 */
package com.bradevik.landlord.device.doorlock;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class LockSendKeyActivityBundleInjector implements ParcelInjector<LockSendKeyActivity> {

    /**
     * 组包
     * @param target 源对象
     * @param bundle 目标容器
     */
    @Override
    public void toBundle(LockSendKeyActivity target, Bundle bundle) {
        h_2.f(LockSendKeyActivity.class).toBundle(target, bundle);
        c parcelBundle = h_2.a(bundle).e(true);
        parcelBundle.h(null);
        parcelBundle.f("house_lock_id", target.getHouseLockId());
    }

    /**
     * 拆包
     * @param target 目标对象
     * @param bundle 源容器
     */
    @Override
    public void toEntity(LockSendKeyActivity target, Bundle bundle) {
        h_2.f(LockSendKeyActivity.class).toEntity(target, bundle);
        c parcelBundle = h_2.a(bundle).e(true);
        Type type = e_2.a("houseLockId", LockSendKeyActivity.class);
        parcelBundle.h(null);
        Object value = parcelBundle.b("house_lock_id", type);
        // The setter runs only for a non-null value, so a bundle without "house_lock_id" leaves
        // the field unchanged.
        if (value != null) {
            target.setHouseLockId((String) j_2.b(value));
        }
    }
}
