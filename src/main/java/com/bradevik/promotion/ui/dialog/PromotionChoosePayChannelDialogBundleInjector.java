/*
 * Moves payChannelData between a PromotionChoosePayChannelDialog and a Bundle under the key
 * "data", the same key newInstance uses. Each direction first calls toBundle or toEntity on what
 * h_2.f returns for the dialog class, then handles this one field.
 */
package com.bradevik.promotion.ui.dialog;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;
import com.bradevik.promotion.entity.PromotionBuyPayChannelResp;

import java.lang.reflect.Type;

public class PromotionChoosePayChannelDialogBundleInjector implements ParcelInjector<PromotionChoosePayChannelDialog> {
    @Override // com.lzh.compiler.parceler.ParcelInjector
    public void toBundle(PromotionChoosePayChannelDialog entity, Bundle bundle) {
        h_2.f(PromotionChoosePayChannelDialog.class).toBundle(entity, bundle);
        c factory = h_2.a(bundle).e(true);
        factory.h(null);
        factory.f("data", entity.payChannelData);
    }

    @Override // com.lzh.compiler.parceler.ParcelInjector
    public void toEntity(PromotionChoosePayChannelDialog entity, Bundle bundle) {
        h_2.f(PromotionChoosePayChannelDialog.class).toEntity(entity, bundle);
        c factory = h_2.a(bundle).e(true);
        Type type = e_2.a("payChannelData", PromotionChoosePayChannelDialog.class);
        factory.h(null);
        Object value = factory.b("data", type);
        // A missing value leaves the current field untouched instead of overwriting it with null.
        if (value != null) {
            entity.payChannelData = (PromotionBuyPayChannelResp) j_2.b(value);
        }
    }
}
