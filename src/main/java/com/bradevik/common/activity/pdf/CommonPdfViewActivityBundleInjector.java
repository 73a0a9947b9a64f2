/*
 * Copies pdfUrl between a CommonPdfViewActivity and a Bundle under the key "pdf_url", in both
 * directions. Each direction first passes the object to the injector looked up for the class, then
 * handles this one field itself.
 */
package com.bradevik.common.activity.pdf;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class CommonPdfViewActivityBundleInjector implements ParcelInjector<CommonPdfViewActivity> {
  @Override
  public void toBundle(CommonPdfViewActivity value, Bundle container) {
    ParcelInjector injector = h_2.f(CommonPdfViewActivity.class);
    injector.toBundle(value, container);
    c factory = h_2.a(container).e(true);
    factory.h(null);
    factory.f("pdf_url", value.pdfUrl);
  }

  @Override
  public void toEntity(CommonPdfViewActivity target, Bundle source) {
    ParcelInjector injector = h_2.f(CommonPdfViewActivity.class);
    injector.toEntity(target, source);
    c factory = h_2.a(source).e(true);
    // The field's declared type, found by its name, is passed along when the value is read.
    Type typePdfUrl = e_2.a("pdfUrl", CommonPdfViewActivity.class);
    factory.h(null);
    Object bundlePdfUrl = factory.b("pdf_url", typePdfUrl);
    // A missing or null value leaves pdfUrl as it was.
    if (bundlePdfUrl != null) {
      target.pdfUrl = (String) j_2.b(bundlePdfUrl);
    }
  }
}
