/*
 * Copies two String values of ViolationWarningDetailActivity, messageId and appealId, to and from
 * a Bundle under keys of the same names, through the activity's getters and setters. Both methods
 * delegate to h_2.f for the class before handling the keys. toBundle writes messageId and then
 * appealId. toEntity reads them in the same order and calls each setter only when its value is
 * non-null, so a value that is not read leaves the current one in place.
 */
package com.bradevik.landlord.message.activitys;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class ViolationWarningDetailActivityBundleInjector implements ParcelInjector<ViolationWarningDetailActivity> {
	@Override
	public void toBundle(ViolationWarningDetailActivity obj, Bundle bundle) {
		h_2.f(ViolationWarningDetailActivity.class).toBundle(obj,bundle);
		c instance = h_2.a(bundle).e(true);
		instance.h(null);
		instance.f("messageId",obj.getMessageId());
		instance.h(null);
		instance.f("appealId",obj.getAppealId());

	}

	@Override
	public void toEntity(ViolationWarningDetailActivity obj, Bundle bundle) {
		h_2.f(ViolationWarningDetailActivity.class).toEntity(obj,bundle);
		c instance = h_2.a(bundle).e(true);
		Type type_messageId = e_2.a("messageId",ViolationWarningDetailActivity.class);
		instance.h(null);
		Object val_messageId = instance.b("messageId",type_messageId);
		if(val_messageId != null) {
			// Cast to String, matching the setter's parameter type.
			obj.setMessageId((String)j_2.b(val_messageId));
		}
		Type type_appealId = e_2.a("appealId",ViolationWarningDetailActivity.class);
		instance.h(null);
		Object val_appealId = instance.b("appealId",type_appealId);
		if(val_appealId != null) {
			// Handled separately from messageId, so either value can be restored without the
			// other.
			obj.setAppealId((String)j_2.b(val_appealId));
		}
	}
}
