/*
 * Moves the miniProgramUrl string between a WxMiniProgramRedirectActivity and a Bundle. toBundle
 * writes the activity's getMiniProgramUrl result under that key. toEntity reads the value back
 * with the field's declared type and passes it to setMiniProgramUrl. Both directions first run the
 * injector that h_2.f returns for the activity class.
 */
package com.bradevik.application.ui.miniprogram;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class WxMiniProgramRedirectActivityBundleInjector implements ParcelInjector<WxMiniProgramRedirectActivity> {
    @Override
    public void toBundle(WxMiniProgramRedirectActivity wxMiniProgramRedirectActivity, Bundle bundle) {
        h_2.f(WxMiniProgramRedirectActivity.class).toBundle(wxMiniProgramRedirectActivity, bundle);
        c factory = h_2.a(bundle).e(true);
        factory.h(null);
        factory.f("miniProgramUrl", wxMiniProgramRedirectActivity.getMiniProgramUrl());
    }

    @Override
    public void toEntity(WxMiniProgramRedirectActivity wxMiniProgramRedirectActivity, Bundle bundle) {
        h_2.f(WxMiniProgramRedirectActivity.class).toEntity(wxMiniProgramRedirectActivity, bundle);
        c factory = h_2.a(bundle).e(true);
        Type type = e_2.a("miniProgramUrl", WxMiniProgramRedirectActivity.class);
        factory.h(null);
        Object value = factory.b("miniProgramUrl", type);
        // An absent or null value leaves the activity's current URL unchanged.
        if (value != null) {
            wxMiniProgramRedirectActivity.setMiniProgramUrl((String) j_2.b(value));
        }
    }
}
