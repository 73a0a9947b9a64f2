/*
 * Copies the three @Arg fields of SmartDoorKeyManagerActivity, houseId, deviceId and
 * detailAddress, into and out of a Bundle by direct field access. Both directions first hand the
 * target and bundle to the object h_2.f returns for the class. The keys "house_id", "device_id"
 * and "room_detail" are the same ones that start puts into the intent.
 */
package com.bradevik.landlord.device.doorlock;

import android.os.Bundle;

import com.lzh.compiler.parceler.ParcelInjector;
import com.lzh.compiler.parceler.c;
import com.lzh.compiler.parceler.e_2;
import com.lzh.compiler.parceler.h_2;
import com.lzh.compiler.parceler.j_2;

import java.lang.reflect.Type;

public class SmartDoorKeyManagerActivityBundleInjector implements ParcelInjector<SmartDoorKeyManagerActivity> {

    /**
     * 组包
     * @param target 源对象
     * @param bundle 目标容器
     */
    @Override
    public void toBundle(SmartDoorKeyManagerActivity target, Bundle bundle) {
        h_2.f(SmartDoorKeyManagerActivity.class).toBundle(target, bundle);
        c parcelBundle = h_2.a(bundle).e(true);
        parcelBundle.h(null);
        parcelBundle.f("house_id", target.houseId);
        parcelBundle.h(null);
        parcelBundle.f("device_id", target.deviceId);
        parcelBundle.h(null);
        parcelBundle.f("room_detail", target.detailAddress);
    }

    /**
     * 拆包
     * @param target 目标对象
     * @param bundle 源容器
     */
    @Override
    public void toEntity(SmartDoorKeyManagerActivity target, Bundle bundle) {
        h_2.f(SmartDoorKeyManagerActivity.class).toEntity(target, bundle);
        c parcelBundle = h_2.a(bundle).e(true);
        Type type = e_2.a("houseId", SmartDoorKeyManagerActivity.class);
        parcelBundle.h(null);
        Object value = parcelBundle.b("house_id", type);
        // Fields are assigned only when a value is found; a missing key keeps the field's current
        // value, which may be null.
        if (value != null) {
            target.houseId = (String) j_2.b(value);
        }
        Type type1 = e_2.a("deviceId", SmartDoorKeyManagerActivity.class);
        parcelBundle.h(null);
        Object value1 = parcelBundle.b("device_id", type1);
        if (value1 != null) {
            target.deviceId = (String) j_2.b(value1);
        }
        // detailAddress is stored under "room_detail", so the field name and the key differ here.
        Type type2 = e_2.a("detailAddress", SmartDoorKeyManagerActivity.class);
        parcelBundle.h(null);
        Object value2 = parcelBundle.b("room_detail", type2);
        if (value2 != null) {
            target.detailAddress = (String) j_2.b(value2);
        }
    }
}
