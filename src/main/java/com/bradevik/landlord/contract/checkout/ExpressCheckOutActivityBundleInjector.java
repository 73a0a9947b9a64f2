/*
 * Moves the contract id of ExpressCheckOutActivity between the activity and a Bundle under the key
 * "contractId". Both directions first delegate to the object returned by h_2.f for the class. They
 * then handle the single field through the pb object built from the bundle.
 */
package com.bradevik.landlord.contract.checkout;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class ExpressCheckOutActivityBundleInjector implements ParcelInjector<ExpressCheckOutActivity> {
  @Override
  public void toBundle(ExpressCheckOutActivity value, Bundle bundle) {
    h_2.f(ExpressCheckOutActivity.class).toBundle(value, bundle);
    c pb = h_2.a(bundle).e(true);
    pb.h(null);
    pb.f("contractId", value.getContractId());
  }

  @Override
  public void toEntity(ExpressCheckOutActivity target, Bundle source) {
    h_2.f(ExpressCheckOutActivity.class).toEntity(target, source);
    c pb = h_2.a(source).e(true);
    Type type_contractId = e_2.a("contractId", ExpressCheckOutActivity.class);
    pb.h(null);
    Object value_contractId = pb.b("contractId", type_contractId);
    // The setter runs only when the lookup is non-null, so a bundle without the key leaves the
    // existing contract id unchanged; a value of another type fails the String cast.
    if (value_contractId != null) {
      String field_contractId = (String) j_2.b(value_contractId);
      target.setContractId(field_contractId);
    }
  }
}
