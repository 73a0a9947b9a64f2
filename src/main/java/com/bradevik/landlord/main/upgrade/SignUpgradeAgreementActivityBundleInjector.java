/*
 * Copies the two @Arg fields of SignUpgradeAgreementActivity to and from a Bundle under the keys
 * data and has_sign, the same names start puts on its intent. toBundle writes both values.
 * toEntity reads each one back and assigns it only when a non-null value is found, so a missing
 * key leaves the field as it was.
 */
package com.bradevik.landlord.main.upgrade;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;
import com.bradevik.componentservice.entity.SignUpgradeAgreementResp;

import java.lang.reflect.Type;

public class SignUpgradeAgreementActivityBundleInjector
  implements ParcelInjector<SignUpgradeAgreementActivity> {
  @Override public void toBundle(SignUpgradeAgreementActivity entity, Bundle outState) {
    h_2.f(SignUpgradeAgreementActivity.class)
      .toBundle(entity, outState);
    c bundle = h_2.a(outState).e(true);

    bundle.h(null);
    bundle.f("data", entity.data);
    bundle.h(null);
    bundle.f("has_sign", entity.hasSign);
  }

  @Override public void toEntity(SignUpgradeAgreementActivity entity, Bundle savedInstanceState) {
    h_2.f(SignUpgradeAgreementActivity.class)
      .toEntity(entity, savedInstanceState);
    c bundle = h_2.a(savedInstanceState).e(true);


    {
      Type type = e_2.a("data", SignUpgradeAgreementActivity.class);
      bundle.h(null);
      Object value = bundle.b("data", type);
      if (value != null) {
        entity.data = (SignUpgradeAgreementResp) j_2.b(value);
      }
    }
    {
      // The type is looked up by the Java field name hasSign, while the value is read by the
      // bundle key has_sign; the Boolean cast then unboxes into the boolean field.
      Type type = e_2.a("hasSign", SignUpgradeAgreementActivity.class);
      bundle.h(null);
      Object value = bundle.b("has_sign", type);
      if (value != null) {
        entity.hasSign = (Boolean) j_2.b(value);
      }
    }
  }
}
