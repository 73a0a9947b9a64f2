/*
 * Moves AgreementPreviewActivity's two @Arg fields into and out of a Bundle under the keys "data"
 * and "title". Each direction first runs the call built on the activity class, then handles this
 * class's own fields one key at a time.
 */
package com.bradevik.application.agreement.preview;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class AgreementPreviewActivityBundleInjector implements ParcelInjector<AgreementPreviewActivity> {
  @Override public void toBundle(AgreementPreviewActivity source, Bundle bundle) {
    h_2.f(AgreementPreviewActivity.class).toBundle(source, bundle);
    c parcelBundle = h_2.a(bundle).e(true);
        parcelBundle.h(null);
    parcelBundle.f("data", source.data);
        parcelBundle.h(null);
    parcelBundle.f("title", source.title);
      }

  @Override public void toEntity(AgreementPreviewActivity target, Bundle bundle) {
    h_2.f(AgreementPreviewActivity.class).toEntity(target, bundle);
    c parcelBundle = h_2.a(bundle).e(true);
    
        Type $type0 = e_2.a("data", AgreementPreviewActivity.class);
    parcelBundle.h(null);
    Object value0 = parcelBundle.b("data", $type0);
    // A field is assigned only when the bundle gives back a non-null value, so a missing key
    // leaves the activity's current value in place.
    if (value0 != null) {
      target.data=j_2.b(value0);
    }
        
        
        Type $type1 = e_2.a("title", AgreementPreviewActivity.class);
    parcelBundle.h(null);
    Object value1 = parcelBundle.b("title", $type1);
    if (value1 != null) {
      target.title=j_2.b(value1);
    }
        
      }
}
