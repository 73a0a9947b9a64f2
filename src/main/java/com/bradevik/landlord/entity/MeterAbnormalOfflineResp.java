/*
 * Gson maps a JSON response holding a count and a list of abnormal meter entries into this object
 * and its Items. count is read from its own key and is not derived from the list's size, so the
 * two values are independent.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MeterAbnormalOfflineResp {

    @SerializedName("count")
    private int count;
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

    public static class Item {
        @SerializedName("house_id")
        private String houseId;

        @SerializedName("room_address")
        private String roomAddress;

        /**
         * The JSON key room_num feeds a field named houseNum, and getHouseNum and setHouseNum keep
         * that name, so searching by the key alone will not find its accessors.
         */
        @SerializedName("room_num")
        private String houseNum;

        /**
         * An int, so a missing abnormal_type key gives 0, which matches neither of the listed
         * types.
         */
        @SerializedName("abnormal_type")
        private int abnormalType; //异常设备离线类型  1.设备断电  2.设备离线

        public int getAbnormalType() {
            return abnormalType;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getHouseNum() {
            return houseNum;
        }

        public String getRoomAddress() {
            return roomAddress;
        }

        public void setAbnormalType(int abnormalType) {
            this.abnormalType = abnormalType;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public void setHouseNum(String houseNum) {
            this.houseNum = houseNum;
        }

        public void setRoomAddress(String roomAddress) {
            this.roomAddress = roomAddress;
        }
    }
}
