/*
 * Copies CheckoutListConfirmActivity's sublet_id field into a Bundle under the key "subletId" in
 * toBundle, and reads it back into the field in toEntity. The key matches the one named in the
 * field's @Arg annotation.
 */
package com.bradevik.landlord.message.sublet.ui;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

public class CheckoutListConfirmActivityBundleInjector implements ParcelInjector<com.bradevik.landlord.message.sublet.ui.CheckoutListConfirmActivity> {

  @Override
  public void toBundle(final com.bradevik.landlord.message.sublet.ui.CheckoutListConfirmActivity entity, Bundle bundle) {
    h_2.f(com.bradevik.landlord.message.sublet.ui.CheckoutListConfirmActivity.class).toBundle(entity, bundle);
    c parcel = h_2.a(bundle)
        .e(true);
    parcel.h(null);
    // The key written here must stay "subletId", the same key toEntity reads and @Arg declares.
    parcel.f("subletId", entity.sublet_id);
  }

  @Override
  public void toEntity(final com.bradevik.landlord.message.sublet.ui.CheckoutListConfirmActivity entity, Bundle bundle) {
    h_2.f(com.bradevik.landlord.message.sublet.ui.CheckoutListConfirmActivity.class).toEntity(entity, bundle);
    c parcel = h_2.a(bundle)
        .e(true);
    Object v;
    java.lang.reflect.Type T;
    T = e_2.a("sublet_id", com.bradevik.landlord.message.sublet.ui.CheckoutListConfirmActivity.class);
    parcel.h(null);
    v = parcel.b("subletId", T);
    // When the value read is null, sublet_id keeps whatever it held before instead of being
    // cleared.
    if(v  != null) {
      entity.sublet_id = j_2.b(v);
    }
  }
}
