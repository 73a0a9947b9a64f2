/*
 * Moves the coupons activity's "type" value between the activity and a Bundle in both directions,
 * using the key "type" each way, after first running the call chained from h_2.f for the same
 * class.
 */
package com.bradevik.vipcenter.ui;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class VipCenterCouponsActivityBundleInjector implements ParcelInjector<VipCenterCouponsActivity> {
  @Override
  public void toBundle(VipCenterCouponsActivity target, Bundle source) {
    h_2.f(VipCenterCouponsActivity.class).toBundle(target, source);
    c parcelBundle =  h_2.a(source).e(true);
    parcelBundle.h(null);
    parcelBundle.f("type", target.type);
  }

  @Override
  public void toEntity(VipCenterCouponsActivity target, Bundle source) {
    h_2.f(VipCenterCouponsActivity.class).toEntity(target, source);
    c parcelBundle =  h_2.a(source).e(true);
    Type type = e_2.a("type", VipCenterCouponsActivity.class);
    parcelBundle.h(null);
    Object entity = parcelBundle.b("type", type);
    // When nothing is read back, the field keeps its current value, which is 0 unless it was set
    // earlier.
    if (null != entity) {
      target.type = (Integer) j_2.b(entity);
    }
  }
}
