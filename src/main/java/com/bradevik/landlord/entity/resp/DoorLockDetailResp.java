/*
 * Describes one door lock as Gson reads it from JSON. It holds flags named can_*, brand and device
 * identifiers, an address, a list of rooms with their selection state, and title/content info
 * rows. The class only stores values, and every decision about what the flags allow is made by
 * callers. Missing keys leave int fields at 0 and String and List fields at null.
 */
package com.bradevik.landlord.entity.resp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DoorLockDetailResp {

    /**
     * The can_* flags are not all one type. This one, can_bluetooth_open_door and
     * can_see_open_door_record are Strings, while the other five are ints. Callers must compare
     * each flag using its own type, and changing a type must match what the server sends.
     */
    @SerializedName("can_create_bluetooth_key")
    private String canCreateBluetoothKey;
    @SerializedName("can_manage_psw")
    private int canManagePsw;
    @SerializedName("can_create_psw")
    private int canCreatePsw;
    @SerializedName("can_door_configuration")
    private int canDoorConfiguration;
    @SerializedName("can_create_tmp_psw")
    private int canCreateTmpPsw;
    @SerializedName("can_look_operation_records")
    private int canLookOperationRecords;
    /**
     * When reading, Gson accepts either brand_type or brand_id for this field. When writing JSON,
     * it uses brand_type only.
     */
    @SerializedName(value = "brand_type", alternate = {"brand_id"})
    private int brandType;
    /**
     * device_maker is a free-form string kept separately from the numeric brand field, and nothing
     * here links the two.
     */
    @SerializedName("device_maker")
    private String deviceMaker;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("address")
    private String address;
    @SerializedName("can_bluetooth_open_door")
    private String canBluetoothOpenDoor;
    @SerializedName("can_see_open_door_record")
    private String canSeeOpenDoorRecord;
    /**
     * Rooms are kept in JSON array order. Each carries its own is_select value, so a selected room
     * is found by scanning the list; no separate field holds it.
     */
    @SerializedName("room_list")
    private List<RoomListResp> roomList;
    /**
     * Title and content pairs, kept as strings in the order the server sends them.
     */
    @SerializedName("info")
    private List<InfoResp> info;

    public String getCanCreateBluetoothKey() {
        return canCreateBluetoothKey;
    }

    public int getCanManagePsw() {
        return canManagePsw;
    }

    public int getCanCreatePsw() {
        return canCreatePsw;
    }

    public int getCanDoorConfiguration() {
        return canDoorConfiguration;
    }

    public int getCanCreateTmpPsw() {
        return canCreateTmpPsw;
    }

    public int getCanLookOperationRecords() {
        return canLookOperationRecords;
    }

    public int getBrandType() {
        return brandType;
    }

    public String getDeviceMaker() {
        return deviceMaker;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getAddress() {
        return address;
    }

    public String getCanBluetoothOpenDoor() {
        return canBluetoothOpenDoor;
    }

    public String getCanSeeOpenDoorRecord() {
        return canSeeOpenDoorRecord;
    }

    public List<RoomListResp> getRoomList() {
        return roomList;
    }

    public List<InfoResp> getInfo() {
        return info;
    }

    public void setCanCreateBluetoothKey(String canCreateBluetoothKey) {
        this.canCreateBluetoothKey = canCreateBluetoothKey;
    }

    public void setCanManagePsw(int canManagePsw) {
        this.canManagePsw = canManagePsw;
    }

    public void setCanCreatePsw(int canCreatePsw) {
        this.canCreatePsw = canCreatePsw;
    }

    public void setCanDoorConfiguration(int canDoorConfiguration) {
        this.canDoorConfiguration = canDoorConfiguration;
    }

    public void setCanCreateTmpPsw(int canCreateTmpPsw) {
        this.canCreateTmpPsw = canCreateTmpPsw;
    }

    public void setCanLookOperationRecords(int canLookOperationRecords) {
        this.canLookOperationRecords = canLookOperationRecords;
    }

    public void setBrandType(int brandType) {
        this.brandType = brandType;
    }

    public void setDeviceMaker(String deviceMaker) {
        this.deviceMaker = deviceMaker;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCanBluetoothOpenDoor(String canBluetoothOpenDoor) {
        this.canBluetoothOpenDoor = canBluetoothOpenDoor;
    }

    public void setCanSeeOpenDoorRecord(String canSeeOpenDoorRecord) {
        this.canSeeOpenDoorRecord = canSeeOpenDoorRecord;
    }

    public void setRoomList(List<RoomListResp> roomList) {
        this.roomList = roomList;
    }

    public void setInfo(List<InfoResp> info) {
        this.info = info;
    }

    /**
     * One room linked to the lock, identified by house_id. is_select is an int read as-is and is 0
     * when absent.
     */
    public static class RoomListResp {

        @SerializedName("name")
        private String name;
        @SerializedName("is_select")
        private int isSelect;
        @SerializedName("house_id")
        private String houseId;

        public String getName() {
            return name;
        }

        public int getIsSelect() {
            return isSelect;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIsSelect(int isSelect) {
            this.isSelect = isSelect;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }
    }

    /**
     * A single title/content text row. Either string may be null if its key is missing.
     */
    public static class InfoResp {

        @SerializedName("content")
        private String content;
        @SerializedName("title")
        private String title;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
