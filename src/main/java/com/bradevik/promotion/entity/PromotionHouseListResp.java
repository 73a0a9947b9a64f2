/*
 * Decodes the house list used for promotion: a balance, three house counts, a list of houses each
 * holding its rooms, and a list of subdistricts. HouseListResp and RoomListResp implement
 * MultiItemEntity with fixed item types 0 and 1, so a multi-type list adapter can show houses and
 * their rooms in one list and pick each row's layout from that number. SubdistriceListResp is a
 * plain value type that Gson can fill or callers can build with its three-argument constructor.
 * The room's appendDays is the only field without a @SerializedName key.
 */
package com.bradevik.promotion.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromotionHouseListResp {

    /**
     * The field name differs from the JSON key "balance"; Gson goes by the annotation, so the
     * accessors follow the field name banlance, not the key.
     */
    @SerializedName("balance")
    private String banlance;
    /**
     * The three counts are separate ints taken as sent. Nothing here checks that promoted plus
     * unpromoted equals houseCount, and each is 0 when its key is missing.
     */
    @SerializedName("house_count")
    private int houseCount;
    @SerializedName("house_list")
    private List<HouseListResp> houseList;
    @SerializedName("promoted_house_number")
    private int promotedHouseCount;
    @SerializedName("subdistrice_list")
    private List<SubdistriceListResp> subdistriceList;
    @SerializedName("unpromoted_house_number")
    private int unpromotedHouseCount;

    public String getBanlance() {
        return banlance;
    }

    public int getHouseCount() {
        return houseCount;
    }

    public List<HouseListResp> getHouseList() {
        return houseList;
    }

    public int getPromotedHouseCount() {
        return promotedHouseCount;
    }

    public List<SubdistriceListResp> getSubdistriceList() {
        return subdistriceList;
    }

    public int getUnpromotedHouseCount() {
        return unpromotedHouseCount;
    }

    public void setBanlance(String banlance) {
        this.banlance = banlance;
    }

    public void setHouseCount(int houseCount) {
        this.houseCount = houseCount;
    }

    public void setHouseList(List<HouseListResp> houseList) {
        this.houseList = houseList;
    }

    public void setPromotedHouseCount(int promotedHouseCount) {
        this.promotedHouseCount = promotedHouseCount;
    }

    public void setSubdistriceList(List<SubdistriceListResp> subdistriceList) {
        this.subdistriceList = subdistriceList;
    }

    public void setUnpromotedHouseCount(int unpromotedHouseCount) {
        this.unpromotedHouseCount = unpromotedHouseCount;
    }

    public static class HouseListResp implements MultiItemEntity {

        /**
         * Read as an int here, while the same "room_count" key is a String in SubdistriceListResp;
         * each class converts it independently.
         */
        @SerializedName("room_count")
        private int roomCount;
        @SerializedName("room_list")
        private List<RoomListResp> roomList;
        @SerializedName("subdistrict_id")
        private String subdistrictId;
        @SerializedName("substrict_address")
        private String substrictAddress;
        /**
         * Bound to "subdistrict_name" although the field is spelled substrictName, while the
         * address uses the key "substrict_address". Both key strings must match the server
         * exactly.
         */
        @SerializedName("subdistrict_name")
        private String substrictName;

        public int getRoomCount() {
            return roomCount;
        }

        public List<RoomListResp> getRoomList() {
            return roomList;
        }

        public String getSubdistrictId() {
            return subdistrictId;
        }

        public String getSubstrictAddress() {
            return substrictAddress;
        }

        public String getSubstrictName() {
            return substrictName;
        }

        public void setRoomCount(int roomCount) {
            this.roomCount = roomCount;
        }

        public void setRoomList(List<RoomListResp> roomList) {
            this.roomList = roomList;
        }

        public void setSubdistrictId(String subdistrictId) {
            this.subdistrictId = subdistrictId;
        }

        public void setSubstrictAddress(String substrictAddress) {
            this.substrictAddress = substrictAddress;
        }

        public void setSubstrictName(String substrictName) {
            this.substrictName = substrictName;
        }

        /**
         * Fixed at 0 so an adapter keyed on item type renders every house with the house layout.
         * It must differ from RoomListResp's 1, or the two row kinds would share a layout.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }

    public static class SubdistriceListResp {

        @SerializedName("room_count")
        private String roomCount;
        @SerializedName("subdistrict_id")
        private String subdistrictId;
        @SerializedName("subdistrict_name")
        private String subdistrictName;

        /**
         * Kept explicit because the three-argument constructor below would otherwise remove the
         * implicit no-argument one.
         */
        public SubdistriceListResp() {
        }

        public String getRoomCount() {
            return roomCount;
        }

        public String getSubdistrictId() {
            return subdistrictId;
        }

        public String getSubdistrictName() {
            return subdistrictName;
        }

        public void setRoomCount(String roomCount) {
            this.roomCount = roomCount;
        }

        public void setSubdistrictId(String subdistrictId) {
            this.subdistrictId = subdistrictId;
        }

        public void setSubdistrictName(String subdistrictName) {
            this.subdistrictName = subdistrictName;
        }

        /**
         * The argument order is id, name, count, not the field declaration order. For example, new
         * SubdistriceListResp("12", "North", "3") sets subdistrictId to "12" and roomCount to "3".
         */
        public SubdistriceListResp(String subdistrictId, String subdistrictName, String roomCount) {
            this.subdistrictId = subdistrictId;
            this.subdistrictName = subdistrictName;
            this.roomCount = roomCount;
        }
    }

    public static class RoomListResp implements MultiItemEntity {


        @Expose
        private int appendDays;

        /**
         * An int taken as sent, 0 when the key is missing.
         */
        @SerializedName("balance_day")
        private int balanceDay;
        @SerializedName("id")
        private String id;
        /**
         * An int status taken as sent, 0 when the key is missing; its coded values are not
         * interpreted here.
         */
        @SerializedName("promotion_status")
        private int promotionStatus;
        @SerializedName("room_detail")
        private String roomDetail;
        @SerializedName("room_name")
        private String roomName;
        @SerializedName("room_name_alias")
        private String roomNameAlias;

        public int getAppendDays() {
            return appendDays;
        }

        public int getBalanceDay() {
            return balanceDay;
        }

        public String getId() {
            return id;
        }

        public int getPromotionStatus() {
            return promotionStatus;
        }

        public String getRoomDetail() {
            return roomDetail;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getRoomNameAlias() {
            return roomNameAlias;
        }

        public void setAppendDays(int appendDays) {
            this.appendDays = appendDays;
        }

        public void setBalanceDay(int balanceDay) {
            this.balanceDay = balanceDay;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPromotionStatus(int promotionStatus) {
            this.promotionStatus = promotionStatus;
        }

        public void setRoomDetail(String roomDetail) {
            this.roomDetail = roomDetail;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public void setRoomNameAlias(String roomNameAlias) {
            this.roomNameAlias = roomNameAlias;
        }

        /**
         * Fixed at 1, the room row type, kept distinct from the house's 0 so the adapter can tell
         * the two apart.
         */
        @Override
        public int getItemType() {
            return 1;
        }
    }
}
