/*
 * Copies the three argument fields of MeterWifiConfigActivity to and from a Bundle, using the keys
 * bssid, ssid and password. Each direction first passes the bundle to an injector looked up for
 * the activity class, and only then handles these three fields.
 */
package com.bradevik.landlord.device.meter.view;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class MeterWifiConfigActivityBundleInjector implements ParcelInjector<MeterWifiConfigActivity> {
  @Override public void toBundle(final MeterWifiConfigActivity source, Bundle bundle) {
    ParcelInjector injector;
    injector = h_2.f(MeterWifiConfigActivity.class);
    injector.toBundle(source, bundle);
    c wrapper = h_2.a(bundle).e(true);
    wrapper.h(null);
    wrapper.f("bssid", source.mBssid);
    wrapper.h(null);
    wrapper.f("ssid", source.mSsid);
    wrapper.h(null);
    wrapper.f("password", source.mPassword);
  }

  @Override public void toEntity(final MeterWifiConfigActivity target, final Bundle bundle) {
    ParcelInjector injector;
    injector = h_2.f(MeterWifiConfigActivity.class);
    injector.toEntity(target, bundle);
    c wrapper = h_2.a(bundle).e(true);
    // The field type is looked up by the field's name as a string, so renaming mBssid, mSsid or
    // mPassword requires changing these literals too.
    Type mBssidType = e_2.a("mBssid", MeterWifiConfigActivity.class);
    wrapper.h(null);
    Object mBssid = wrapper.b("bssid", mBssidType);
    // Only a non-null value is assigned; a missing key leaves the field unchanged, which is null
    // on a fresh activity.
    if (mBssid != null) {
      target.mBssid = (java.lang.String) j_2.b(mBssid);
    }
    Type mSsidType = e_2.a("mSsid", MeterWifiConfigActivity.class);
    wrapper.h(null);
    Object mSsid = wrapper.b("ssid", mSsidType);
    if (mSsid != null) {
      target.mSsid = (java.lang.String) j_2.b(mSsid);
    }
    Type mPasswordType = e_2.a("mPassword", MeterWifiConfigActivity.class);
    wrapper.h(null);
    Object mPassword = wrapper.b("password", mPasswordType);
    if (mPassword != null) {
      target.mPassword = (java.lang.String) j_2.b(mPassword);
    }
  }
}
