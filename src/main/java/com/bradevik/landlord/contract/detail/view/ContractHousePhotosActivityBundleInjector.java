/*
 * Moves the house photo list of ContractHousePhotosActivity into and out of an Android Bundle for
 * the ParcelInjector contract. Both directions first run a step keyed on the activity class and
 * then handle the list under the key "photos", so toBundle and toEntity must keep the same key.
 */
package com.bradevik.landlord.contract.detail.view;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ContractHousePhotosActivityBundleInjector implements ParcelInjector<ContractHousePhotosActivity> {

  @Override public void toBundle(ContractHousePhotosActivity factory,
      Bundle data) {
    h_2.f(ContractHousePhotosActivity.class).toBundle(factory, data);
    c bundle = h_2.a(data).e(true);
    bundle.h(null);
    bundle.f("photos",
        factory.getHousePhotos());
  }

  @Override public void toEntity(ContractHousePhotosActivity factory,
      Bundle data) {
    h_2.f(ContractHousePhotosActivity.class).toEntity(factory, data);
    c bundle = h_2.a(data).e(true);
    Type type2 = e_2.a("housePhotos", ContractHousePhotosActivity.class);
    bundle.h(null);
    Object photosTmps = bundle.b("photos", type2);
    // A missing or null value leaves the activity's current photo list unchanged instead of
    // clearing it.
    if (photosTmps != null) {
      factory.setHousePhotos((ArrayList) j_2.b(photosTmps));
    }
  }
}
