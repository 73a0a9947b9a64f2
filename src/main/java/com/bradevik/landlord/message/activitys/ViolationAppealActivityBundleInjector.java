/*
 * Copies the appeal id of ViolationAppealActivity to and from a Bundle under the key "appealId",
 * through its getter and setter rather than a field. toBundle delegates to h_2.f for the class
 * first, then writes the value. toEntity reads the key and calls the setter only when the value
 * read is non-null, otherwise the id keeps its current value.
 */
package com.bradevik.landlord.message.activitys;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class ViolationAppealActivityBundleInjector implements ParcelInjector<ViolationAppealActivity> {
	@Override
	public void toBundle(ViolationAppealActivity obj, Bundle bundle) {
		h_2.f(ViolationAppealActivity.class).toBundle(obj,bundle);
		c instance = h_2.a(bundle).e(true);
		instance.h(null);
		instance.f("appealId",obj.getAppearId());
	}

	@Override
	public void toEntity(ViolationAppealActivity obj, Bundle bundle) {
		h_2.f(ViolationAppealActivity.class).toEntity(obj,bundle);
		c instance = h_2.a(bundle).e(true);
		Type type_appealId = e_2.a("appearId",ViolationAppealActivity.class);
		instance.h(null);
		Object val_appealId = instance.b("appealId",type_appealId);
		if(val_appealId != null) {
			// The value is cast to String before being passed to the setter.
			obj.setAppearId((String)j_2.b(val_appealId));
		}
	}
}
