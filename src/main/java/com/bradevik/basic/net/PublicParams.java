package com.bradevik.basic.net;

import com.google.gson.annotations.SerializedName;

public class PublicParams {
  /**
   * Serialized by Gson as a JSON number, whereas the interceptor sends device_type as the text
   * "3".
   */
  @SerializedName("device_type")
  public int deviceType;
  @SerializedName("device_id")
  public String deviceId; //字符串string
  /**
   * Goes on the wire as the short key "ut", the same key under which the interceptor sends the
   * stored token.
   */
  @SerializedName("ut")
  public String userToken; //字符串string
  @SerializedName("lan_user_id")
  public String lanUserId;
  @SerializedName("version")
  public String version;  //字符串string
  @SerializedName("channel")
  public String channel; // 三方渠道
  /**
   * The interceptor fills the same key with the user id, or with the device id when there is no
   * user id.
   */
  @SerializedName("distinct_id")
  public String distinctId;
  @SerializedName("sensor_preset_param")
  public String sensorPresetParam;
  @SerializedName("entrance")
  public String entrance;
  @SerializedName("co_id")
  public String coId;

  public String getChannel() {
    return channel;
  }

  public String getCoId() {
    return coId;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public int getDeviceType() {
    return deviceType;
  }

  public String getDistinctId() {
    return distinctId;
  }

  public String getEntrance() {
    return entrance;
  }

  public String getLanUserId() {
    return lanUserId;
  }

  public String getSensorPresetParam() {
    return sensorPresetParam;
  }

  public String getUserToken() {
    return userToken;
  }

  public String getVersion() {
    return version;
  }

  public void setChannel(String channel) {
    this.channel = channel;
  }

  public void setCoId(String coId) {
    this.coId = coId;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public void setDeviceType(int deviceType) {
    this.deviceType = deviceType;
  }

  public void setDistinctId(String distinctId) {
    this.distinctId = distinctId;
  }

  public void setEntrance(String entrance) {
    this.entrance = entrance;
  }

  public void setLanUserId(String lanUserId) {
    this.lanUserId = lanUserId;
  }

  public void setSensorPresetParam(String sensorPresetParam) {
    this.sensorPresetParam = sensorPresetParam;
  }

  public void setUserToken(String userToken) {
    this.userToken = userToken;
  }

  public void setVersion(String version) {
    this.version = version;
  }
}
