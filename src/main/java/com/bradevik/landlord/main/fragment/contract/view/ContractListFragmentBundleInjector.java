/*
 * Copies the three @Arg fields of ContractListFragment (sortWay, filterType and showBack) between
 * the fragment and a Bundle. Both directions first pass the fragment and bundle to the call keyed
 * by ContractListFragment.class, then handle the three fields in the same order.
 */
package com.bradevik.landlord.main.fragment.contract.view;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

/**
 * Arg注解的属性生成bundle/从bundle解析到对应的属性 的代码类，无需手动引用
 */
public class ContractListFragmentBundleInjector implements ParcelInjector<ContractListFragment> {

    @Override
    public void toBundle(ContractListFragment t, android.os.Bundle bundle) {
        h_2.f(ContractListFragment.class).toBundle(t, bundle);
        c factory = h_2.a(bundle)
                .e(true);
        factory.h(null);
        factory.f("sortWay", t.sortWay);
        factory.h(null);
        factory.f("filterType", t.filterType);
        factory.h(null);
        factory.f("showBack", t.showBack);
    }

    @Override
    public void toEntity(ContractListFragment t, android.os.Bundle bundle) {
        h_2.f(ContractListFragment.class).toEntity(t, bundle);
        // Each field is looked up by its name together with the declared type for that field name
        // on ContractListFragment.
        c factory = h_2.a(bundle)
                .e(true);
        Object sortWayType = e_2.a("sortWay", ContractListFragment.class);
        factory.h(null);
        Object sortWayValue = factory.b("sortWay", (Type) sortWayType);
        // A field is assigned only when the read returns a non-null value, so a null read leaves
        // sortWay, filterType or showBack at its current value.
        if (null != sortWayValue)
            t.sortWay = j_2.b(sortWayValue);
        Object filterTypeType = e_2.a("filterType", ContractListFragment.class);
        factory.h(null);
        Object filterTypeValue = factory.b("filterType", (Type) filterTypeType);
        if (null != filterTypeValue)
            t.filterType = j_2.b(filterTypeValue);
        Object showBackType = e_2.a("showBack", ContractListFragment.class);
        factory.h(null);
        Object showBackValue = factory.b("showBack", (Type) showBackType);
        if (null != showBackValue)
            t.showBack = j_2.b(showBackValue);
    }

}
