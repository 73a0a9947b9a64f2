/*
 * Copies ContractInfoFragment's contract ID, house ID and entrance to and from an Android Bundle
 * for the ParcelInjector contract. After a step keyed on the fragment class, each value goes under
 * a key equal to its field name, and toEntity handles the keys in the same order as toBundle.
 */
package com.bradevik.landlord.contract.detail.view;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class ContractInfoFragmentBundleInjector implements ParcelInjector<ContractInfoFragment> {

  @Override public void toBundle(ContractInfoFragment factory, Bundle data) {
    h_2.f(ContractInfoFragment.class).toBundle(factory, data);
    c bundle = h_2.a(data).e(true);
    bundle.h(null);
    bundle.f("contractId",factory.getContractId());
    bundle.h(null);
    bundle.f("houseId",factory.getHouseId());
    bundle.h(null);
    bundle.f("entrance",factory.getEntrance());
  }

  /**
   * Each setter runs only when its key yields a non-null value, so a Bundle lacking, say,
   * "houseId" leaves that field as it was while the other two are still restored.
   */
  @Override public void toEntity(ContractInfoFragment factory, Bundle data) {
    h_2.f(ContractInfoFragment.class).toEntity(factory, data);
    c bundle = h_2.a(data).e(true);
    Type type2 = e_2.a("contractId", ContractInfoFragment.class);
    bundle.h(null);
    Object contractIdTmps = bundle.b("contractId", type2);
    if (contractIdTmps != null) {
      factory.setContractId((java.lang.String) j_2.b(contractIdTmps));
    }
    Type type3 = e_2.a("houseId", ContractInfoFragment.class);
    bundle.h(null);
    Object houseIdTmps = bundle.b("houseId", type3);
    if (houseIdTmps != null) {
      factory.setHouseId((java.lang.String) j_2.b(houseIdTmps));
    }
    Type type4 = e_2.a("entrance", ContractInfoFragment.class);
    bundle.h(null);
    Object entranceTmps = bundle.b("entrance", type4);
    if (entranceTmps != null) {
      factory.setEntrance((java.lang.Integer) j_2.b(entranceTmps));
    }
  }


}
