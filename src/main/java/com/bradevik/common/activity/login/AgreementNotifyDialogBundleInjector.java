/*
 * Copies an AgreementNotifyDialog's agreement URL into and out of a Bundle under the key "url".
 * Each direction first runs the class-level call on AgreementNotifyDialog.class, then works with
 * the "url" entry. toBundle writes the dialog's URL into the output bundle. toEntity reads the
 * entry and sets it on the dialog.
 */
package com.bradevik.common.activity.login;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class AgreementNotifyDialogBundleInjector implements ParcelInjector<AgreementNotifyDialog> {
    @Override
    public void toBundle(AgreementNotifyDialog input, Bundle output) {
        h_2.f(AgreementNotifyDialog.class).toBundle(input, output);
        c bundle_ = h_2.a(output).e(true);
        bundle_.h(null);
        bundle_.f("url", input.getAgreementUrl());
    }

    @Override
    public void toEntity(AgreementNotifyDialog output, Bundle input) {
        h_2.f(AgreementNotifyDialog.class).toEntity(output, input);
        c bundle_ = h_2.a(input).e(true);
        Type type = e_2.a("agreementUrl", AgreementNotifyDialog.class);
        bundle_.h(null);
        Object obj_ = bundle_.b("url", type);
        // When the bundle holds no "url" value, the dialog's existing URL is left unchanged.
        if (obj_ != null) {
            String rawValue = (String) j_2.b(obj_);
            output.setAgreementUrl(rawValue);
        }
    }

}
