/*
 * Gson-mapped response holding a count and a list of abnormal-meter items, each made of house id,
 * abnormal info, vendor and room address strings. Gson matches the @SerializedName keys, so a Java
 * field can be renamed freely as long as the annotation value still matches the JSON key.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AbnormalMeterNoticeResp {

    /**
     * Read independently of the list, so nothing here ties it to the list size; a missing key
     * leaves it 0.
     */
    @SerializedName("count")
    private int count;
    /**
     * Stays null when the JSON lacks the key, so check it before iterating.
     */
    @SerializedName("list")
    private List<Item> list;

    public int getCount() {
        return count;
    }

    public List<Item> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    /**
     * Static, so Gson can create items without an enclosing response instance.
     */
    public static class Item {

        @SerializedName("house_id")
        private String houseId;
        @SerializedName("meters_abnormal_info")
        private String metersAbnormalInfo;
        @SerializedName("meters_vendor")
        private String metersVendor;
        @SerializedName("room_address")
        private String roomAddress;

        public String getHouseId() {
            return houseId;
        }

        public String getMetersAbnormalInfo() {
            return metersAbnormalInfo;
        }

        public String getMetersVendor() {
            return metersVendor;
        }

        public String getRoomAddress() {
            return roomAddress;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public void setMetersAbnormalInfo(String metersAbnormalInfo) {
            this.metersAbnormalInfo = metersAbnormalInfo;
        }

        public void setMetersVendor(String metersVendor) {
            this.metersVendor = metersVendor;
        }

        public void setRoomAddress(String roomAddress) {
            this.roomAddress = roomAddress;
        }
    }
}
