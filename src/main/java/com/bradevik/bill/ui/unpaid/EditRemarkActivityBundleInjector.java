/*
 * Copies an EditRemarkActivity's remarks text, remark photo list and bill id into an Android
 * Bundle and back, under the keys "remarks", "remarksPhotos" and "billId". Each method first
 * passes the whole object and bundle to the object that h_2.f returns for EditRemarkActivity, then
 * handles these three keys itself.
 */
package com.bradevik.bill.ui.unpaid;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class EditRemarkActivityBundleInjector implements ParcelInjector<EditRemarkActivity> {
  /**
   * Values come from the activity's getters at call time, so the keys written here must match the
   * ones toEntity reads back.
   */
  @Override public void toBundle(EditRemarkActivity instance, Bundle bundle) {
    h_2.f(EditRemarkActivity.class).toBundle(instance, bundle);
    c __parcelBundle = h_2.a(bundle).e(true);
    __parcelBundle.h(null);
    __parcelBundle.f("remarks", instance.getRemarks());
    __parcelBundle.h(null);
    __parcelBundle.f("remarksPhotos", instance.getRemarksPhotos());
    __parcelBundle.h(null);
    __parcelBundle.f("billId", instance.getBillId());
  }

  @Override public void toEntity(EditRemarkActivity instance, Bundle bundle) {
    h_2.f(EditRemarkActivity.class).toEntity(instance, bundle);
    c __parcelBundle = h_2.a(bundle).e(true);
    Type remarks_type = e_2.a("remarks", EditRemarkActivity.class);
    __parcelBundle.h(null);
    Object remarks = __parcelBundle.b("remarks", remarks_type);
    // A null result skips the setter, so the activity keeps whatever remarks value it already
    // held.
    if (remarks != null) {
      instance.setRemarks((String) j_2.b(remarks));
    }
    Type remarksPhotos_type = e_2.a("remarksPhotos", EditRemarkActivity.class);
    __parcelBundle.h(null);
    Object remarksPhotos = __parcelBundle.b("remarksPhotos", remarksPhotos_type);
    if (remarksPhotos != null) {
      // The raw ArrayList cast carries no element type; a stored value that is not an ArrayList
      // throws ClassCastException here.
      instance.setRemarksPhotos((ArrayList) j_2.b(remarksPhotos));
    }
    Type billId_type = e_2.a("billId", EditRemarkActivity.class);
    __parcelBundle.h(null);
    Object billId = __parcelBundle.b("billId", billId_type);
    if (billId != null) {
      instance.setBillId((String) j_2.b(billId));
    }
  }
}
