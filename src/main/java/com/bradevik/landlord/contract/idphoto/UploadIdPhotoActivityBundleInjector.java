/*
 * Copies the checkPhotoCount field of UploadIdPhotoActivity into a Bundle and back under the key
 * "checkPhotoCount". Each direction first passes the same call on for the activity class and then
 * handles that one field.
 */
package com.bradevik.landlord.contract.idphoto;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class UploadIdPhotoActivityBundleInjector implements ParcelInjector<UploadIdPhotoActivity> {
  @Override
  public void toBundle(UploadIdPhotoActivity target, Bundle bundle) {
    h_2.f(UploadIdPhotoActivity.class)
        .toBundle(target, bundle);

    c data = h_2.a(bundle).e(true);
    data.h(null);
    // Written under the same key that toEntity looks up below.
    data.f("checkPhotoCount", target.checkPhotoCount);
  }

  @Override
  public void toEntity(UploadIdPhotoActivity target, Bundle bundle) {
    h_2.f(UploadIdPhotoActivity.class)
        .toEntity(target, bundle);

    c data = h_2.a(bundle).e(true);
    Type type = e_2.a("checkPhotoCount", UploadIdPhotoActivity.class);
    data.h(null);
    Object val = data.b("checkPhotoCount", type);
    // When no value is found, the field keeps its current value.
    if(val != null){
      target.checkPhotoCount = (Boolean) j_2.b(val);
    }
  }
}
