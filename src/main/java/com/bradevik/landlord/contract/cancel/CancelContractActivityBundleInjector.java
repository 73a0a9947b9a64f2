/*
 * Copies the cancel-contract activity's contractId, alert_type and isEdit values between the
 * activity and a Bundle, using those same names as keys. Both directions first pass the object and
 * the Bundle to the result of h_2.f for this class, and only then handle the three keys in a fixed
 * order. toEntity assigns a value only when the lookup returns non-null, so a key missing from the
 * Bundle leaves its field as it was.
 */
package com.bradevik.landlord.contract.cancel;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class CancelContractActivityBundleInjector implements ParcelInjector<CancelContractActivity> {
  @Override
  public void toBundle(CancelContractActivity target, Bundle value) {
    h_2.f(CancelContractActivity.class).toBundle(target, value);
    c factory = h_2.a(value).e(true);
    factory.h(null);
    factory.f("contractId", target.contractId);
    factory.h(null);
    factory.f("alert_type", target.alert_type);
    factory.h(null);
    factory.f("isEdit", target.isEdit);
  }

  @Override
  public void toEntity(CancelContractActivity target, Bundle value) {
    h_2.f(CancelContractActivity.class).toEntity(target, value);
    c factory = h_2.a(value).e(true);
    Type contractIdType = e_2.a("contractId", CancelContractActivity.class);
    factory.h(null);
    Object contractIdValue = factory.b("contractId", contractIdType);
    // A missing contractId keeps the field's current value rather than setting it to null.
    if (contractIdValue != null) {
      target.contractId = (String) j_2.b(contractIdValue);
    }
    Type alertTypeType = e_2.a("alert_type", CancelContractActivity.class);
    factory.h(null);
    Object alertTypeValue = factory.b("alert_type", alertTypeType);
    if (alertTypeValue != null) {
      target.alert_type = (String) j_2.b(alertTypeValue);
    }
    Type isEditType = e_2.a("isEdit", CancelContractActivity.class);
    factory.h(null);
    Object isEditValue = factory.b("isEdit", isEditType);
    // A value that is not a Boolean makes this cast throw ClassCastException.
    if (isEditValue != null) {
      target.isEdit = (Boolean) j_2.b(isEditValue);
    }
  }
}
