/*
 * Copies four @Arg fields of MeterBannerDialog between the dialog and a Bundle, reading and
 * assigning the fields directly instead of through accessors. In both directions the class-level
 * call on MeterBannerDialog.class runs before the keyed steps.
 */
package com.bradevik.componentservice.dialog;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;
import com.bradevik.componentservice.entity.MeterBannerResp;

/**
 * Moves the @Arg fields of MeterBannerDialog to and from the bundle under the keys that newInstance uses.
 */
public class MeterBannerDialogBundleInjector implements ParcelInjector<MeterBannerDialog> {
    @Override
    public void toBundle(MeterBannerDialog input, Bundle output) {
        h_2.f(MeterBannerDialog.class).toBundle(input, output);
        c bundle_ = h_2.a(output).e(true);
        bundle_.h(null);
        // The banner reply goes under "data" rather than its field name, and canNotShow goes under
        // "can_not_show"; toEntity uses the same pairs.
        bundle_.f("data", input.meterBannerResp);
        bundle_.f("can_not_show", input.canNotShow);
        bundle_.f("title", input.title);
        bundle_.f("content", input.content);
    }

    @Override
    public void toEntity(MeterBannerDialog output, Bundle input) {
        h_2.f(MeterBannerDialog.class).toEntity(output, input);
        c bundle_ = h_2.a(input).e(true);
        bundle_.h(null);
        Object obj_ = bundle_.b("data", e_2.a("meterBannerResp", MeterBannerDialog.class));
        // Each field is assigned only when the lookup is not null, so absent keys keep the
        // dialog's defaults; the casts expect MeterBannerResp, Boolean and String values back.
        if (obj_ != null) {
            output.meterBannerResp = (MeterBannerResp) j_2.b(obj_);
        }
        obj_ = bundle_.b("can_not_show", e_2.a("canNotShow", MeterBannerDialog.class));
        if (obj_ != null) {
            output.canNotShow = (Boolean) j_2.b(obj_);
        }
        obj_ = bundle_.b("title", e_2.a("title", MeterBannerDialog.class));
        if (obj_ != null) {
            output.title = (String) j_2.b(obj_);
        }
        obj_ = bundle_.b("content", e_2.a("content", MeterBannerDialog.class));
        if (obj_ != null) {
            output.content = (String) j_2.b(obj_);
        }
    }

}
