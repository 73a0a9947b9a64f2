/*
 * Copies BillDetailActivity's bill_id and entrance between the activity and a Bundle, under the
 * keys "billId" and "entrance". Both directions first pass the target and bundle to the result of
 * Parceler.f for the activity class, then handle the two fields one at a time. When reading, a
 * field is written only when the looked-up value is non-null.
 */
package com.bradevik.landlord.house.bail;

import android.os.Bundle;

import com.lzh.compiler.parceler.BundleFactory;
import com.lzh.compiler.parceler.CacheManager;
import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.Parceler;
import com.lzh.compiler.parceler.Utils;

import java.lang.reflect.Type;

public class BillDetailActivityBundleInjector implements ParcelInjector<BillDetailActivity> {
  public BillDetailActivityBundleInjector() {
  }

  public void toBundle(BillDetailActivity target, Bundle bundle) {
    Parceler.f(BillDetailActivity.class).toBundle(target, bundle);
    BundleFactory container = Parceler.a(bundle).e(true);
    container.h(null);
    container.f("billId", target.bill_id);
    container.h(null);
    container.f("entrance", target.entrance);
  }

  public void toEntity(BillDetailActivity target, Bundle bundle) {
    Parceler.f(BillDetailActivity.class).toEntity(target, bundle);
    BundleFactory container = Parceler.a(bundle).e(true);
    // The type is looked up by the field name "bill_id", while the bundle is read with the key
    // "billId".
    Type billIdType = CacheManager.a("bill_id", BillDetailActivity.class);
    container.h(null);
    Object value = container.b("billId", billIdType);
    // A missing key keeps the field's current value instead of setting it to null.
    if (value != null) {
      target.bill_id =  (String) Utils.b(value);
    }

    Type entranceType = CacheManager.a("entrance", BillDetailActivity.class);
    container.h(null);
    value = container.b("entrance", entranceType);
    if (value != null) {
      target.entrance =  (String) Utils.b(value);
    }

  }
}
