/*
 * Moves the dialog's entity field to and from a Bundle under the key "elastic_frame", the same key
 * newInstance uses. Each direction first hands the dialog and bundle to the injector returned by
 * h_2.f for HomePageAffairsDialog, then handles entity.
 */
package com.bradevik.landlord.main.fragment.home.view;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class HomePageAffairsDialogBundleInjector implements ParcelInjector<HomePageAffairsDialog> {
  @Override
  public void toBundle(HomePageAffairsDialog entries, Bundle bundle) {
    ParcelInjector injector = h_2.f(HomePageAffairsDialog.class);
    injector.toBundle(entries, bundle);
    c set = h_2.a(bundle).e(true);
    set.h(null);
    set.f("elastic_frame", entries.entity);
  }

  @Override
  public void toEntity(HomePageAffairsDialog entries, Bundle bundle) {
    ParcelInjector injector = h_2.f(HomePageAffairsDialog.class);
    injector.toEntity(entries, bundle);
    c set = h_2.a(bundle).e(true);

    Type typedArg0 =
        e_2.a("entity", HomePageAffairsDialog.class);
    set.h(null);
    // The key must match the @Arg on entity and the one in toBundle, or no value is found.
    Object valueArg0 = set.b("elastic_frame", typedArg0);

    // A null value leaves entity as it was; a non-null result of j_2.b must be an ElasticFrame or
    // the cast throws ClassCastException.
    if(valueArg0 != null){
      entries.entity = (com.bradevik.landlord.entity.ElasticFrame)j_2.b(valueArg0);
    }
  }
}
