/*
 * Copies SignBargainAgreementDialog's agreementUrl and entrance fields to and from a Bundle under
 * the keys url and entrance, the same keys newInstance writes. Each direction first calls the
 * h_2.f counterpart with the same entity and bundle, then handles the two fields in a fixed order.
 */
package com.bradevik.house.ui.bargain;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class SignBargainAgreementDialogBundleInjector implements ParcelInjector<SignBargainAgreementDialog> {

    @Override
    public void toBundle(SignBargainAgreementDialog entity, Bundle bundle) {
        h_2.f(SignBargainAgreementDialog.class).toBundle(entity, bundle);
        c parcelBundle = h_2.a(bundle).e(true);
        parcelBundle.h(null);
        parcelBundle.f("url", entity.agreementUrl);
        parcelBundle.h(null);
        parcelBundle.f("entrance", entity.entrance);
    }

    @Override
    public void toEntity(SignBargainAgreementDialog entity, Bundle bundle) {
        h_2.f(SignBargainAgreementDialog.class).toEntity(entity, bundle);
        c parcelBundle = h_2.a(bundle).e(true);
        Type agreementUrlType = e_2.a("agreementUrl", SignBargainAgreementDialog.class);
        parcelBundle.h(null);
        // Lookup is by the key url, while the string above is the field name agreementUrl;
        // renaming either one means editing its own string.
        Object agreementUrlContent = parcelBundle.b("url", agreementUrlType);
        if (agreementUrlContent != null) {
            entity.agreementUrl = j_2.b(agreementUrlContent);
        }
        Type entranceType = e_2.a("entrance", SignBargainAgreementDialog.class);
        parcelBundle.h(null);
        Object entranceContent = parcelBundle.b("entrance", entranceType);
        // A null result, as for an absent key, leaves entrance unchanged, which is 0 on a fresh
        // instance.
        if (entranceContent != null) {
            entity.entrance = j_2.b(entranceContent);
        }
    }

}
