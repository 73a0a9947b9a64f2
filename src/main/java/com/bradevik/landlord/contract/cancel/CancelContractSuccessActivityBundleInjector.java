/*
 * Copies the success activity's contractId between the activity and a Bundle under the key
 * contractId. Both directions first pass the object and the Bundle to the result of h_2.f for this
 * class.
 */
package com.bradevik.landlord.contract.cancel;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class CancelContractSuccessActivityBundleInjector implements ParcelInjector<CancelContractSuccessActivity> {
  @Override
  public void toBundle(CancelContractSuccessActivity target, Bundle value) {
    h_2.f(CancelContractSuccessActivity.class).toBundle(target, value);
    c factory = h_2.a(value).e(true);
    factory.h(null);
    factory.f("contractId", target.contractId);
  }

  @Override
  public void toEntity(CancelContractSuccessActivity target, Bundle value) {
    h_2.f(CancelContractSuccessActivity.class).toEntity(target, value);
    c factory = h_2.a(value).e(true);
    Type contractIdType = e_2.a("contractId", CancelContractSuccessActivity.class);
    factory.h(null);
    Object contractIdValue = factory.b("contractId", contractIdType);
    // Only a non-null value is assigned, so a Bundle without contractId leaves the field
    // unchanged; a value that is not a String makes the cast throw.
    if (contractIdValue != null) {
      target.contractId = (String) j_2.b(contractIdValue);
    }
  }
}
