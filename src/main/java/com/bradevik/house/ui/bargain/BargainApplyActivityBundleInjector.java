/*
 * Copies BargainApplyActivity's two @Arg fields to and from a Bundle under the keys url and
 * has_sign, the same keys launch writes as Intent extras. Each direction first calls the h_2.f
 * counterpart with the same entity and bundle, then handles backgroundUrl before hasSign.
 */
package com.bradevik.house.ui.bargain;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class BargainApplyActivityBundleInjector implements ParcelInjector<BargainApplyActivity> {

    @Override
    public void toBundle(BargainApplyActivity entity, Bundle bundle) {
        h_2.f(BargainApplyActivity.class).toBundle(entity, bundle);
        c parcelBundle = h_2.a(bundle).e(true);
        parcelBundle.h(null);
        parcelBundle.f("url", entity.backgroundUrl);
        parcelBundle.h(null);
        parcelBundle.f("has_sign", entity.hasSign);
    }

    @Override
    public void toEntity(BargainApplyActivity entity, Bundle bundle) {
        h_2.f(BargainApplyActivity.class).toEntity(entity, bundle);
        c parcelBundle = h_2.a(bundle).e(true);
        Type backgroundUrlType = e_2.a("backgroundUrl", BargainApplyActivity.class);
        parcelBundle.h(null);
        // Only a non-null result overwrites the field, so a missing url entry leaves backgroundUrl
        // as it was.
        Object backgroundUrlContent = parcelBundle.b("url", backgroundUrlType);
        if (backgroundUrlContent != null) {
            entity.backgroundUrl = j_2.b(backgroundUrlContent);
        }
        // The first argument is the Java field name, while the lookup below uses the @Arg key
        // has_sign; renaming the field or the key means editing the matching string here.
        Type hasSignType = e_2.a("hasSign", BargainApplyActivity.class);
        parcelBundle.h(null);
        Object hasSignContent = parcelBundle.b("has_sign", hasSignType);
        // With no has_sign entry, hasSign keeps its prior value, which is false on a fresh
        // instance.
        if (hasSignContent != null) {
            entity.hasSign = j_2.b(hasSignContent);
        }
    }

}
