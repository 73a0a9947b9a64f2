/*
 * Copies the activity's entrance value into a Bundle and back. The injector registered for the
 * parent class runs first to handle the inherited fields. Both directions use the key "entrance",
 * so a value written by toBundle is found by toEntity.
 */
package com.bradevik.landlord.device.meter.view;

import android.os.Bundle;

import com.lzh.compiler.parceler.BundleFactory;
import com.lzh.compiler.parceler.CacheManager;
import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.Parceler;
import com.lzh.compiler.parceler.Utils;

import java.lang.reflect.Type;

public class AbnormalMeterNoticeActivityBundleInjector implements ParcelInjector<AbnormalMeterNoticeActivity> {

  @Override
  public void toBundle(AbnormalMeterNoticeActivity value, Bundle bundle) {
    Parceler.getParentInjectorByClass(com.bradevik.landlord.device.meter.view.AbnormalMeterNoticeActivity.class).toBundle(value, bundle);
    BundleFactory delegates = Parceler.createFactory(bundle).ignoreException(true);
    delegates.setConverter(null);
    delegates.put("entrance", value.getEntrance());
  }

  @Override
  public void toEntity(AbnormalMeterNoticeActivity entity, Bundle bundle) {
    Parceler.getParentInjectorByClass(com.bradevik.landlord.device.meter.view.AbnormalMeterNoticeActivity.class).toEntity(entity, bundle);
    BundleFactory delegates = Parceler.createFactory(bundle).ignoreException(true);
    // Looks up the declared type of the entrance field on the activity class, and get uses it to
    // read the stored value.
    Type entranceType = CacheManager.findType("entrance", com.bradevik.landlord.device.meter.view.AbnormalMeterNoticeActivity.class);
    delegates.setConverter(null);
    Object entranceSource = delegates.get("entrance", entranceType);
    // A missing key leaves the entity's current entrance untouched instead of setting it to null.
    if (entranceSource != null) {
        entity.setEntrance(Utils.wrapCast(entranceSource));
    }
  }
}
