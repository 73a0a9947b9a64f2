/*
 * Moves RentBetterPayActivity's @Arg fields, payInfoResp and entrance, between the activity and a
 * Bundle under the keys "data" and "entrance". toBundle writes both fields. toEntity reads each
 * one back and assigns it only when the read value is non-null.
 */
package com.bradevik.zaltanor.activity;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;
import com.bradevik.zaltanor.entity.RentBetterPayInfoResp;

import java.lang.reflect.Type;

public class RentBetterPayActivityBundleInjector implements ParcelInjector<RentBetterPayActivity> {
  @Override
  public void toBundle(RentBetterPayActivity target, Bundle source) {
    h_2.f(RentBetterPayActivity.class).toBundle(target, source);
    c parcel = h_2.a(source).e(true);
    parcel.h(null);
    parcel.f("data", target.payInfoResp);
    parcel.h(null);
    parcel.f("entrance", target.entrance);
  }

  @Override
  public void toEntity(RentBetterPayActivity target, Bundle source) {
    h_2.f(RentBetterPayActivity.class).toEntity(target, source);
    c parcel = h_2.a(source).e(true);
    // The type is looked up by field name ("payInfoResp"), while the bundle key is the @Arg value
    // ("data").
    Type payInfoResp = e_2.a("payInfoResp", RentBetterPayActivity.class);
    parcel.h(null);
    Object payInfoRespObject = parcel.b("data", payInfoResp);
    // A missing or null entry leaves the field at its current value (null by default).
    if (payInfoRespObject != null) {
      target.payInfoResp = (RentBetterPayInfoResp) j_2.b(payInfoRespObject);
    }
    Type entrance = e_2.a("entrance", RentBetterPayActivity.class);
    parcel.h(null);
    Object entranceObject = parcel.b("entrance", entrance);
    if (entranceObject != null) {
      // Cast to Integer and then unboxed into the int field. When the entry is absent, entrance
      // keeps its default of 0, which the activity treats as the renew case.
      target.entrance = (Integer) j_2.b(entranceObject);
    }
  }
}
