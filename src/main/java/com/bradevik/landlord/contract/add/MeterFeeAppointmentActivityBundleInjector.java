/*
 * Writes the categories, subClasses and fees lists of MeterFeeAppointmentActivity into a Bundle,
 * and toEntity reads the same keys back through the setters. Both methods first make a call keyed
 * on the activity class, with the same source and bundle, before handling these three keys.
 */
package com.bradevik.landlord.contract.add;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MeterFeeAppointmentActivityBundleInjector implements ParcelInjector<MeterFeeAppointmentActivity> {
  @Override
  public void toBundle(MeterFeeAppointmentActivity source, Bundle target) {
    h_2.f(MeterFeeAppointmentActivity.class).toBundle(source, target);
    c bundle = h_2.a(target).e(true);
    bundle.h(null);
    // The keys must match those read in toEntity; cb_subclass pairs with the subClasses field.
    bundle.f("cb_categories", source.getCategories());
    bundle.h(null);
    bundle.f("cb_subclass", source.getSubClasses());
    bundle.h(null);
    bundle.f("fees", source.getFees());
  }

  @Override
  public void toEntity(MeterFeeAppointmentActivity source, Bundle target) {
    h_2.f(MeterFeeAppointmentActivity.class).toEntity(source, target);
    c bundle = h_2.a(target).e(true);
    // Each read passes a Type obtained from the field name and the activity class.
    Type type0 = e_2.a("categories", MeterFeeAppointmentActivity.class);
    bundle.h(null);
    Object val0 = bundle.b("cb_categories", type0);
    // A missing key leaves the field as it is rather than setting it to null; a value that is
    // present is cast to a raw ArrayList.
    if (val0 != null) source.setCategories((ArrayList) j_2.b(val0));
    type0 = e_2.a("subClasses", MeterFeeAppointmentActivity.class);
    bundle.h(null);
    Object val1 = bundle.b("cb_subclass", type0);
    if (val1 != null) source.setSubClasses((ArrayList) j_2.b(val1));
    type0 = e_2.a("fees", MeterFeeAppointmentActivity.class);
    bundle.h(null);
    Object val2 = bundle.b("fees", type0);
    if (val2 != null) source.setFees((ArrayList) j_2.b(val2));
  }
}
