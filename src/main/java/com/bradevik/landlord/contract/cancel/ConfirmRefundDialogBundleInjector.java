/*
 * Moves the dialog's mData field to and from a Bundle under the key "data", the same key that
 * newInstance uses and @Arg declares. Both directions first hand the dialog and bundle to the
 * object h_2.f returns for ConfirmRefundDialog. They then handle mData through the object obtained
 * from h_2.a(bundle).
 */
package com.bradevik.landlord.contract.cancel;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;
import com.bradevik.landlord.entity.CheckOutBeforeCheckResp;

import java.lang.reflect.Type;

public class ConfirmRefundDialogBundleInjector implements ParcelInjector<ConfirmRefundDialog> {
    @Override
    public void toBundle(ConfirmRefundDialog confirmRefundDialog, Bundle bundle) {
        h_2.f(ConfirmRefundDialog.class).toBundle(confirmRefundDialog, bundle);
        c factory = h_2.a(bundle).e(true);
        factory.h(null);
        factory.f("data", confirmRefundDialog.mData);
    }

    @Override
    public void toEntity(ConfirmRefundDialog confirmRefundDialog, Bundle bundle) {
        h_2.f(ConfirmRefundDialog.class).toEntity(confirmRefundDialog, bundle);
        c factory = h_2.a(bundle).e(true);
        Type type = e_2.a("mData", ConfirmRefundDialog.class);
        factory.h(null);
        Object value = factory.b("data", type);
        // A null result leaves mData as it was rather than clearing it. A present value is cast to
        // CheckOutBeforeCheckResp and throws ClassCastException if it is anything else.
        if (value != null) {
            confirmRefundDialog.mData = (CheckOutBeforeCheckResp) j_2.b(value);
        }
    }
}
