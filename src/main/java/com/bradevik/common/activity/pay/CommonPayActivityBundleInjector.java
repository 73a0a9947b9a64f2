/*
 * Copies CommonPayActivity's five @Arg fields between the activity and a Bundle, using the keys
 * named in the annotations. toBundle writes billId, billType, editable, title and
 * is_show_success_page. toEntity reads each one back and assigns it only when the read value is
 * non-null, so a missing key leaves the field as it was, for example editable at false.
 */
package com.bradevik.common.activity.pay;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

public class CommonPayActivityBundleInjector implements ParcelInjector<com.bradevik.common.activity.pay.CommonPayActivity> {

    @Override
    public void toBundle(com.bradevik.common.activity.pay.CommonPayActivity target, Bundle output) {
        h_2.f(com.bradevik.common.activity.pay.CommonPayActivity.class).toBundle(target, output);
        c bundle = h_2.a(output).e(true);
        bundle.h(null);
        bundle.f("billId", target.billId);
        bundle.h(null);
        bundle.f("billType", target.billType);
        bundle.h(null);
        // editable is written from the primitive field, so it is always present as a boolean.
        bundle.f("editable", target.editable);
        bundle.h(null);
        bundle.f("title", target.title);
        bundle.h(null);
        bundle.f("is_show_success_page", target.isShowPaySuccessPage);

    }

    @Override
    public void toEntity(com.bradevik.common.activity.pay.CommonPayActivity target, Bundle input) {
        h_2.f(com.bradevik.common.activity.pay.CommonPayActivity.class).toEntity(target, input);
        c bundle = h_2.a(input).e(true);
        // Each field's declared type is looked up by its Java field name and then used to read the
        // value under the bundle key.
        java.lang.reflect.Type billIdType = e_2.a("billId", com.bradevik.common.activity.pay.CommonPayActivity.class);
        bundle.h(null);
        Object billIdObj = bundle.b("billId", billIdType);
        if (billIdObj != null) {
            target.billId = (java.lang.String) j_2.b(billIdObj);
        }
        java.lang.reflect.Type billTypeType = e_2.a("billType", com.bradevik.common.activity.pay.CommonPayActivity.class);
        bundle.h(null);
        Object billTypeObj = bundle.b("billType", billTypeType);
        if (billTypeObj != null) {
            target.billType = (java.lang.String) j_2.b(billTypeObj);
        }
        java.lang.reflect.Type editableType = e_2.a("editable", com.bradevik.common.activity.pay.CommonPayActivity.class);
        bundle.h(null);
        Object editableObj = bundle.b("editable", editableType);
        if (editableObj != null) {
            // The null check above matters here, because unboxing a null Boolean into the
            // primitive field would throw.
            target.editable = (java.lang.Boolean) j_2.b(editableObj);
        }
        java.lang.reflect.Type titleType = e_2.a("title", com.bradevik.common.activity.pay.CommonPayActivity.class);
        bundle.h(null);
        Object titleObj = bundle.b("title", titleType);
        if (titleObj != null) {
            target.title = (java.lang.String) j_2.b(titleObj);
        }
        // For this field the type is looked up by the field name isShowPaySuccessPage, while the
        // value is read under the annotation key is_show_success_page. Every other field uses the
        // same name for both.
        java.lang.reflect.Type isShowSuccessPageType = e_2.a("isShowPaySuccessPage", com.bradevik.common.activity.pay.CommonPayActivity.class);
        bundle.h(null);
        Object isShowSuccessPageObj = bundle.b("is_show_success_page", isShowSuccessPageType);
        if (isShowSuccessPageObj != null) {
            target.isShowPaySuccessPage = (java.lang.String) j_2.b(isShowSuccessPageObj);
        }

    }

}
