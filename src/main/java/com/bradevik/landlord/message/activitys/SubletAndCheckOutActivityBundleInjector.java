/*
 * Copies the activity's two @Arg fields, entrance and handleType, to and from a Bundle under the
 * keys "entrance" and "handleType". toBundle writes each field after delegating to h_2.f for the
 * activity class. toEntity reads each key and assigns the field only when the value read is
 * non-null, so otherwise the field keeps its current value, such as the int default 0.
 */
package com.bradevik.landlord.message.activitys;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class SubletAndCheckOutActivityBundleInjector implements ParcelInjector<SubletAndCheckOutActivity> {
	@Override
	public void toBundle(SubletAndCheckOutActivity obj, Bundle bundle) {
		h_2.f(SubletAndCheckOutActivity.class).toBundle(obj,bundle);
		c instance = h_2.a(bundle).e(true);
		instance.h(null);
		instance.f("entrance",obj.entrance);
		instance.h(null);
		instance.f("handleType",obj.handleType);
	}

	@Override
	public void toEntity(SubletAndCheckOutActivity obj, Bundle bundle) {
		h_2.f(SubletAndCheckOutActivity.class).toEntity(obj,bundle);
		c instance = h_2.a(bundle).e(true);
		Type type_entrance = e_2.a("entrance",SubletAndCheckOutActivity.class);
		instance.h(null);
		Object val_entrance = instance.b("entrance",type_entrance);
		if(val_entrance != null) {
			// The value is cast to Integer and unboxed into the int field.
			obj.entrance=(Integer)j_2.b(val_entrance);
		}
		Type type_handleType = e_2.a("handleType",SubletAndCheckOutActivity.class);
		instance.h(null);
		Object val_handleType = instance.b("handleType",type_handleType);
		if(val_handleType != null) {
			obj.handleType=(Integer)j_2.b(val_handleType);
		}
	}
}
