/*
 * Copies mData to and from a Bundle under the key "data" for ZaltaNorInfoFragment, which
 * onViewCreated and onSaveInstanceState rely on through Parceler. Each direction first calls the
 * injector that Parceler.f returns for the class and then handles the single field.
 */
package com.bradevik.zaltanor.fragment;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.BundleFactory;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.Parceler;
import com.lzh.compiler.parceler.j_2;
import com.bradevik.zaltanor.entity.RentBetterIsStartResp;

import java.lang.reflect.Type;

public class ZaltaNorInfoFragmentBundleInjector implements ParcelInjector<ZaltaNorInfoFragment> {
  @Override public void toBundle(ZaltaNorInfoFragment entity, Bundle bundle) {
    Parceler.f(ZaltaNorInfoFragment.class).toBundle(entity, bundle);
    BundleFactory bundler = Parceler.a(bundle).e(true);
    bundler.h(null);
    bundler.f("data", entity.mData);
  }

  @Override public void toEntity(ZaltaNorInfoFragment entity, Bundle bundle) {
    Parceler.f(ZaltaNorInfoFragment.class).toEntity(entity, bundle);
    BundleFactory bundler = Parceler.a(bundle).e(true);
    Type mData_TYPE = e_2.a("mData", ZaltaNorInfoFragment.class);

    bundler.h(null);
    Object mData_BUNDLER = bundler.b("data", mData_TYPE);
    // mData is assigned only when the lookup returns non-null, so a bundle without "data" leaves
    // the field's current value in place.
    if (mData_BUNDLER != null) {
      entity.mData = (RentBetterIsStartResp) j_2.b(mData_BUNDLER);
    }
  }
}
