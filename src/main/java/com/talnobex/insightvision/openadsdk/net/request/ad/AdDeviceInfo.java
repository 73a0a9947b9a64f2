/*
 * Holds the device attributes sent with an ad request: brand, model, OS and version, carrier, user
 * agent, connection and device types, screen size, and several device and advertising identifiers.
 * Every field is public and is mirrored by a getter and a setter, and none of them checks its
 * input. os is the only field with a starting value, a fixed lookup string. The ip field and its
 * accessors are deprecated but kept.
 */
package com.talnobex.insightvision.openadsdk.net.request.ad;

import com.talnobex.insightvision.openadsdk.api.INotConfused;

import d4.LookupStrings;

public class AdDeviceInfo implements INotConfused {
    public String brand;
    public String model;
    public String osv;
    
    public String carrier;
    /**
     * The only field with an initial value; setOs or direct assignment can overwrite it.
     */
    public String os = LookupStrings.decode("boespje");
    public String sdkv;
    public String ua;
    
    /**
     * Stays 0 unless set; this class gives no meaning to the numeric codes.
     */
    public int connection_type;
    
    /**
     * Also defaults to 0; the values come entirely from whoever fills this object.
     */
    public int device_type;
    public String android_id;
    public String mac;
    
    /**
     * Both identifiers are plain strings left null until a caller fills them; nothing here derives
     * one from the other.
     */
    public String oaid;
    public String aaid;
    
    public String imei;
    public String device_id;
    /**
     * Height and width default to 0 when never set, and no unit is fixed by this class.
     */
    public int height;
    public int width;
    public String umengId;
    public String umengZid;
    public String utdid;
    
    /**
     * Still a public field with public accessors, so existing users keep compiling, with
     * deprecation warnings.
     */
    @Deprecated
    public String ip;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getOsv() {
        return osv;
    }

    public void setOsv(String osv) {
        this.osv = osv;
    }

    public String getAndroid_id() {
        return android_id;
    }

    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getSdkv() {
        return sdkv;
    }

    public void setSdkv(String sdkv) {
        this.sdkv = sdkv;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    /**
     * Accessor names copy the underscored field names, as in getConnection_type and setAndroid_id.
     * Renaming such a field means renaming its accessors to keep them matched.
     */
    public int getConnection_type() {
        return connection_type;
    }

    public void setConnection_type(int connection_type) {
        this.connection_type = connection_type;
    }

    public int getDevice_type() {
        return device_type;
    }

    public void setDevice_type(int device_type) {
        this.device_type = device_type;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getUmengId() {
        return umengId;
    }

    public void setUmengId(String umengId) {
        this.umengId = umengId;
    }

    public String getUmengZid() {
        return umengZid;
    }

    public void setUmengZid(String umengZid) {
        this.umengZid = umengZid;
    }

    @Deprecated
    public String getIp() {
        return ip;
    }

    @Deprecated
    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getAaid() {
        return aaid;
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getUtdid() {
        return utdid;
    }

    public void setUtdid(String utdid) {
        this.utdid = utdid;
    }
}
