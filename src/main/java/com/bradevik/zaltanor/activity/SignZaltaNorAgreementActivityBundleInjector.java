/*
 * Moves the single SignDiscountResp argument of SignZaltaNorAgreementActivity between a Bundle and
 * its signDiscountResp field under the key "data". In both directions it delegates to the parent
 * class's injector first.
 */
package com.bradevik.zaltanor.activity;

import android.os.Bundle;

import com.lzh.compiler.parceler.BundleFactory;
import com.lzh.compiler.parceler.CacheManager;
import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.Parceler;
import com.lzh.compiler.parceler.Utils;

import java.lang.reflect.Type;

public class SignZaltaNorAgreementActivityBundleInjector implements ParcelInjector<SignZaltaNorAgreementActivity> {
    @Override
    public void toBundle(SignZaltaNorAgreementActivity target, Bundle bundle) {
        Parceler.getParentInjectorByClass(SignZaltaNorAgreementActivity.class).toBundle(target, bundle);
        // The factory is set to ignore exceptions, so a value that fails to convert is skipped
        // rather than thrown.
        BundleFactory parcelBundle = Parceler.createFactory(bundle).ignoreException(true);
        parcelBundle.setConverter(null);
        parcelBundle.put("data", target.signDiscountResp);
    }

    @Override
    public void toEntity(SignZaltaNorAgreementActivity target, Bundle bundle) {
        Parceler.getParentInjectorByClass(SignZaltaNorAgreementActivity.class).toEntity(target, bundle);
        BundleFactory parcelBundle = Parceler.createFactory(bundle).ignoreException(true);
        // The type is found by field name, which differs from the bundle key "data", so each
        // string must be kept in line separately.
        Type signDiscountResp = CacheManager.findType("signDiscountResp", SignZaltaNorAgreementActivity.class);
        parcelBundle.setConverter(null);
        Object signDiscountResp$$ = parcelBundle.get("data", signDiscountResp);
        // A missing value leaves the field untouched, so the activity still holds null if nothing
        // was passed.
        if (signDiscountResp$$ != null) {
            target.signDiscountResp = Utils.wrapCast(signDiscountResp$$);
        }
    }
}
