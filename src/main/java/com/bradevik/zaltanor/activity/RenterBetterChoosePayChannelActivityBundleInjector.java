/*
 * Copies the two payment-channel arguments of RenterBetterChoosePayChannelActivity between a
 * Bundle and the activity's fields, under the keys "order_id" and "amount". toBundle writes the
 * fields into the bundle, and toEntity reads them back. Both methods first delegate to the
 * injector of the parent class, so inherited arguments are handled before this class's own.
 */
package com.bradevik.zaltanor.activity;

import android.os.Bundle;

import com.lzh.compiler.parceler.BundleFactory;
import com.lzh.compiler.parceler.CacheManager;
import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.Parceler;
import com.lzh.compiler.parceler.Utils;

import java.lang.reflect.Type;

public class RenterBetterChoosePayChannelActivityBundleInjector implements ParcelInjector<RenterBetterChoosePayChannelActivity> {
    @Override
    public void toBundle(RenterBetterChoosePayChannelActivity target, Bundle bundle) {
        // Parent injection runs first, so this class's keys are written after any inherited ones.
        Parceler.getParentInjectorByClass(RenterBetterChoosePayChannelActivity.class).toBundle(target, bundle);
        BundleFactory parcelBundle = Parceler.createFactory(bundle).ignoreException(true);
        parcelBundle.setConverter(null);
        parcelBundle.put("order_id", target.orderId);
        parcelBundle.setConverter(null);
        parcelBundle.put("amount", target.amount);
    }

    @Override
    public void toEntity(RenterBetterChoosePayChannelActivity target, Bundle bundle) {
        Parceler.getParentInjectorByClass(RenterBetterChoosePayChannelActivity.class).toEntity(target, bundle);
        BundleFactory parcelBundle = Parceler.createFactory(bundle).ignoreException(true);
        // The declared type is looked up by the field name "orderId", while the bundle key is
        // "order_id". Renaming the field means changing this string too.
        Type orderId = CacheManager.findType("orderId", RenterBetterChoosePayChannelActivity.class);
        parcelBundle.setConverter(null);
        Object orderId$$ = parcelBundle.get("order_id", orderId);
        // A missing or unreadable value comes back as null and leaves the field at its current
        // value instead of clearing it.
        if (orderId$$ != null) {
            target.orderId = Utils.wrapCast(orderId$$);
        }
        Type amount = CacheManager.findType("amount", RenterBetterChoosePayChannelActivity.class);
        parcelBundle.setConverter(null);
        Object amount$$ = parcelBundle.get("amount", amount);
        if (amount$$ != null) {
            target.amount = Utils.wrapCast(amount$$);
        }
    }
}
