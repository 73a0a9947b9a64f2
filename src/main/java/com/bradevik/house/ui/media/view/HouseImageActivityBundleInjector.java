/*
 * Copies the activity's house id into a Bundle under the key "houseId" and reads it back into
 * mHouseId, after first passing both directions through h_2.f for the activity class.
 */
package com.bradevik.house.ui.media.view;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class HouseImageActivityBundleInjector implements ParcelInjector<HouseImageActivity> {
    @Override public void toBundle (final HouseImageActivity value, Bundle bundle) {
      h_2.f(HouseImageActivity.class).toBundle(value, bundle);
      final c factory = h_2.a(bundle).e(true);
      factory.h(null);
      factory.f("houseId", value.mHouseId);
    }

    @Override public void toEntity (final HouseImageActivity value, Bundle bundle) {
      h_2.f(HouseImageActivity.class).toEntity(value, bundle);
      final c factory = h_2.a(bundle).e(true);
      final Type houseIdType = e_2.a("mHouseId", HouseImageActivity.class);
      factory.h(null);
      final Object houseIdArg = factory.b("houseId", houseIdType);
      if (houseIdArg != null) {
        // mHouseId is overwritten only when a value is found, so a missing key keeps the field's
        // current value.
        value.mHouseId = (String) j_2.b(houseIdArg);
      }
    }
  }
