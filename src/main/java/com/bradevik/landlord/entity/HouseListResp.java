/*
 * Describes one house entry from a JSON response, pairing house and room identifiers and address
 * text with smart-device details. Each field's JSON key is fixed by its @SerializedName
 * annotation, so Java names and accessors can be renamed freely while the annotation strings must
 * match the response keys exactly. There is no logic beyond getters and setters.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

public class HouseListResp {

    @SerializedName("house_id")
    private String houseId;
    @SerializedName("room_id")
    private String roomId;
    @SerializedName("house_number")
    private String houseNumber;
    @SerializedName("house_address")
    private String houseAddress;
    @SerializedName("description")
    private String description;
    /**
     * The only numeric field: Gson leaves it at 0 when the key is absent, and a non-numeric value
     * makes parsing fail rather than defaulting.
     */
    @SerializedName("relation_status")
    private int relationStatus;
    /**
     * The four device fields are independent strings; nothing here ties deviceHouseId to houseId
     * or checks that a device is present, so each may be null when its key is missing.
     */
    @SerializedName("smart_device_type")
    private String smartDeviceType;
    @SerializedName("device_house_id")
    private String deviceHouseId;
    @SerializedName("device_name")
    private String deviceName;
    @SerializedName("device_info")
    private String deviceInfo;

    public String getDescription() {
        return description;
    }

    public String getDeviceHouseId() {
        return deviceHouseId;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public int getRelationStatus() {
        return relationStatus;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSmartDeviceType() {
        return smartDeviceType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeviceHouseId(String deviceHouseId) {
        this.deviceHouseId = deviceHouseId;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setRelationStatus(int relationStatus) {
        this.relationStatus = relationStatus;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSmartDeviceType(String smartDeviceType) {
        this.smartDeviceType = smartDeviceType;
    }
}
