/*
 * Carries four values of LivingPayActivity through a Bundle: the multi and single prepay
 * responses, the single-pay flag and the message. toBundle passes each getter's value under a key
 * after the class-level delegate. toEntity reads the same four keys back, each with the type
 * looked up from the matching field name, and calls a setter only for a non-null result.
 */
package com.bradevik.bill.ui.living;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;
import com.bradevik.bill.entity.MultiPrepayResp;
import com.bradevik.bill.entity.SinglePrepayResp;

import java.lang.reflect.Type;

public class LivingPayActivityBundleInjector implements ParcelInjector<LivingPayActivity> {
    @Override
    public void toBundle(LivingPayActivity object, Bundle bundle) {
        h_2.f(LivingPayActivity.class).toBundle(object, bundle);
        c $ = h_2.a(bundle).e(true);
        $.h(null);
        $.f("data", object.getMultiPrepayResp());
        $.h(null);
        $.f("single", object.getSinglePrepayResp());
        $.h(null);
        $.f("isSinglePay", object.getSinglePay());
        $.h(null);
        $.f("message", object.getMessage());
    }

    @Override
    public void toEntity(LivingPayActivity object, Bundle bundle) {
        h_2.f(LivingPayActivity.class).toEntity(object, bundle);
        c $ = h_2.a(bundle).e(true);
        Type $type0 = e_2.a("multiPrepayResp", LivingPayActivity.class);
        $.h(null);
        // The key "data" pairs with the field multiPrepayResp, and the key "isSinglePay" pairs
        // with singlePay. The keys here must match those written in toBundle.
        Object $temp0 = $.b("data", $type0);
        if ($temp0 != null) object.setMultiPrepayResp((MultiPrepayResp) j_2.b($temp0));
        Type $type1 = e_2.a("singlePrepayResp", LivingPayActivity.class);
        $.h(null);
        Object $temp1 = $.b("single", $type1);
        if ($temp1 != null) object.setSinglePrepayResp((SinglePrepayResp) j_2.b($temp1));
        Type $type2 = e_2.a("singlePay", LivingPayActivity.class);
        $.h(null);
        Object $temp2 = $.b("isSinglePay", $type2);
        // singlePay is held as an Integer, not a boolean, so the value is cast back to a number.
        if ($temp2 != null) object.setSinglePay((Integer) j_2.b($temp2));
        Type $type3 = e_2.a("message", LivingPayActivity.class);
        $.h(null);
        Object $temp3 = $.b("message", $type3);
        if ($temp3 != null) object.setMessage((String) j_2.b($temp3));
    }
}
