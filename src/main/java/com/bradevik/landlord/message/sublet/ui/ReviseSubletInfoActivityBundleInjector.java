/*
 * Copies the activity's sublet_id field to and from a Bundle under the key "subletId", the same
 * name given in the field's @Arg annotation.
 */
package com.bradevik.landlord.message.sublet.ui;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class ReviseSubletInfoActivityBundleInjector implements ParcelInjector<ReviseSubletInfoActivity> {

    @Override
    public void toBundle(ReviseSubletInfoActivity entity, Bundle bundle) {
        h_2.f(ReviseSubletInfoActivity.class)
                .toBundle(entity, bundle);

        c parcelBundle = h_2.a(bundle).e(true);

        parcelBundle.h(null);
        parcelBundle.f("subletId", entity.sublet_id);
    }

    @Override
    public void toEntity(ReviseSubletInfoActivity entity, Bundle bundle) {
        h_2.f(ReviseSubletInfoActivity.class)
                .toEntity(entity, bundle);

        c parcelBundle = h_2.a(bundle).e(true);
        Type type;
        Object value;

        type = e_2.a("sublet_id", ReviseSubletInfoActivity.class);
        parcelBundle.h(null);
        value = parcelBundle.b("subletId", type);
        // If the key is absent, sublet_id is left as it was rather than being cleared.
        if (value != null) {
            entity.sublet_id = (String) j_2.b(value);
        }
    }
}
