/*
 * Copies the url and displayType fields of UpgradeShowActivity to and from a Bundle under the keys
 * url and display_type, which match the extras written by start. When reading, a field is assigned
 * only when a non-null value comes back, so an absent key keeps the current value.
 */
package com.bradevik.landlord.main.upgrade;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class UpgradeShowActivityBundleInjector
  implements ParcelInjector<UpgradeShowActivity> {
  @Override public void toBundle(UpgradeShowActivity entity, Bundle outState) {
    h_2.f(UpgradeShowActivity.class)
      .toBundle(entity, outState);
    c bundle = h_2.a(outState).e(true);

    bundle.h(null);
    bundle.f("url", entity.url);
    bundle.h(null);
    bundle.f("display_type", entity.displayType);
  }

  @Override public void toEntity(UpgradeShowActivity entity, Bundle savedInstanceState) {
    h_2.f(UpgradeShowActivity.class)
      .toEntity(entity, savedInstanceState);
    c bundle = h_2.a(savedInstanceState).e(true);


    {
      Type type = e_2.a("url", UpgradeShowActivity.class);
      bundle.h(null);
      Object value = bundle.b("url", type);
      if (value != null) {
        entity.url = (String) j_2.b(value);
      }
    }
    {
      Type type = e_2.a("displayType", UpgradeShowActivity.class);
      bundle.h(null);
      Object value = bundle.b("display_type", type);
      if (value != null) {
        // The Integer cast unboxes into the int field; the type lookup uses the field name
        // displayType while the value uses the key display_type.
        entity.displayType = (Integer) j_2.b(value);
      }
    }
  }
}
