/*
 * Copies LoginActivity's two @Arg fields between the activity and a Bundle under the keys
 * next_page_extras and next_page_path, after first running the injector that h_2.f returns for
 * LoginActivity. toBundle writes both fields. toEntity reads each key with the field's declared
 * type, looked up by field name, and assigns only non-null results.
 */
package com.bradevik.common.activity.login;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class LoginActivityBundleInjector implements ParcelInjector<LoginActivity> {
	@Override
	public void toBundle(LoginActivity target, Bundle out) {
		h_2.f(LoginActivity.class).toBundle(target, out);
		c parcelBundle = h_2.a(out).e(true);
		parcelBundle.h(null);
		parcelBundle.f("next_page_extras", target.nextPageExtras);
		parcelBundle.h(null);
		parcelBundle.f("next_page_path", target.nextPagePaths);
	}

	@Override
	public void toEntity(LoginActivity target, Bundle in) {
		Type type;
		Object value;
		h_2.f(LoginActivity.class).toEntity(target, in);
		c parcelBundle = h_2.a(in).e(true);
		type = e_2.a("nextPageExtras", LoginActivity.class);
		parcelBundle.h(null);
		value = parcelBundle.b("next_page_extras", type);
		// A missing or null value leaves the field as it was instead of clearing it.
		if (value != null) {
			target.nextPageExtras = (android.os.Bundle) j_2.b(value);
		}
		type = e_2.a("nextPagePaths", LoginActivity.class);
		parcelBundle.h(null);
		value = parcelBundle.b("next_page_path", type);
		if (value != null) {
			target.nextPagePaths = (java.lang.String) j_2.b(value);
		}
	}
}
