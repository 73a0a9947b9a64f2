/*
 * Moves HouseCheckoutListActivity's handleType and mEntrance fields to and from a Bundle under the
 * keys "handleType" and "entrance". toBundle and toEntity each start by delegating to the object
 * returned by h_2.f for the class. They then process the two fields in the same order through one
 * pb object, calling pb.h(null) before each field.
 */
package com.bradevik.landlord.contract.checkout;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class HouseCheckoutListActivityBundleInjector implements ParcelInjector<HouseCheckoutListActivity> {
  @Override
  public void toBundle(HouseCheckoutListActivity value, Bundle bundle) {
    h_2.f(HouseCheckoutListActivity.class).toBundle(value, bundle);
    c pb = h_2.a(bundle).e(true);
    pb.h(null);
    pb.f("handleType", value.handleType);
    pb.h(null);
    pb.f("entrance", value.mEntrance);
  }

  @Override
  public void toEntity(HouseCheckoutListActivity target, Bundle source) {
    h_2.f(HouseCheckoutListActivity.class).toEntity(target, source);
    c pb = h_2.a(source).e(true);
    Type type_handleType = e_2.a("handleType", HouseCheckoutListActivity.class);
    pb.h(null);
    Object value_handleType = pb.b("handleType", type_handleType);
    // Assignment happens only for a non-null result, so a missing key keeps the field's current
    // value.
    if (value_handleType != null) {
      Integer field_handleType = (Integer) j_2.b(value_handleType);
      target.handleType = field_handleType;
    }
    // The type is looked up by the field name "mEntrance" while the bundle key is "entrance". The
    // first string must keep matching the field, and the second must keep matching the key used in
    // toBundle.
    Type type_mEntrance = e_2.a("mEntrance", HouseCheckoutListActivity.class);
    pb.h(null);
    Object value_entrance = pb.b("entrance", type_mEntrance);
    if (value_entrance != null) {
      Integer field_entrance = (Integer) j_2.b(value_entrance);
      target.mEntrance = field_entrance;
    }
  }
}
