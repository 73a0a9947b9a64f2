/*
 * Moves two integer-valued extras, handleType and entrance, between a RenewContractListActivity
 * and a Bundle through Parceler, after first delegating to the injector registered for its parent
 * class so inherited fields are handled first. toBundle reads them through the activity's getters
 * and toEntity writes them back through its setters.
 */
package com.bradevik.landlord.contract.renew.list;

import android.os.Bundle;

import com.lzh.compiler.parceler.BundleFactory;
import com.lzh.compiler.parceler.CacheManager;
import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.Parceler;
import com.lzh.compiler.parceler.Utils;

import java.lang.reflect.Type;

public class RenewContractListActivityBundleInjector implements ParcelInjector<RenewContractListActivity> {
	@Override
	public void toBundle(RenewContractListActivity source, Bundle target) {
		Parceler.getParentInjectorByClass(RenewContractListActivity.class).toBundle(source, target);
		// Exception ignoring is turned on for this factory, and the converter is reset to null
		// before every key so none applies.
		BundleFactory mapBundle = Parceler.createFactory(target).ignoreException(true);
		mapBundle.setConverter(null);
		mapBundle.put("handleType", source.getHandleType());
		mapBundle.setConverter(null);
		mapBundle.put("entrance", source.getEntrance());
	}

	@Override
	public void toEntity(RenewContractListActivity target, Bundle extras) {
		Parceler.getParentInjectorByClass(RenewContractListActivity.class).toEntity(target, extras);
		BundleFactory mapBundle = Parceler.createFactory(extras).ignoreException(true);
		Object object;
		Type type0 = CacheManager.findType("handleType", RenewContractListActivity.class);
		mapBundle.setConverter(null);
		object = mapBundle.get("handleType", type0);
		// A null result leaves the field untouched, so an absent key keeps the activity's current
		// value.
		if (object != null) {
			target.setHandleType((Integer) Utils.wrapCast(object));
		}
		Type type1 = CacheManager.findType("entrance", RenewContractListActivity.class);
		mapBundle.setConverter(null);
		object = mapBundle.get("entrance", type1);
		if (object != null) {
			target.setEntrance((Integer) Utils.wrapCast(object));
		}
	}
}
