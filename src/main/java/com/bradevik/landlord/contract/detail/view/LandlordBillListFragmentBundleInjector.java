/*
 * Saves and restores the contract ID of LandlordBillListFragment in an Android Bundle for the
 * ParcelInjector contract, using the key "contractId" in both directions after a step keyed on the
 * fragment class.
 */
package com.bradevik.landlord.contract.detail.view;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class LandlordBillListFragmentBundleInjector implements ParcelInjector<LandlordBillListFragment> {

  @Override public void toBundle(LandlordBillListFragment factory, Bundle data) {
    h_2.f(LandlordBillListFragment.class).toBundle(factory, data);
    c bundle = h_2.a(data).e(true);
    bundle.h(null);
    bundle.f("contractId",factory.getContractId());
  }

  @Override public void toEntity(LandlordBillListFragment factory, Bundle data) {
    h_2.f(LandlordBillListFragment.class).toEntity(factory, data);
    c bundle = h_2.a(data).e(true);
    Type type2 = e_2.a("contractId", LandlordBillListFragment.class);
    bundle.h(null);
    Object contractIdTmps = bundle.b("contractId", type2);
    // A null value leaves the fragment's current contract ID untouched rather than setting it to
    // null.
    if (contractIdTmps != null) {
      factory.setContractId((java.lang.String) j_2.b(contractIdTmps));
    }
  }

}
