/*
 * Gson model for a response with six ints at the top, a house_list whose HouseResp entries each
 * carry their own room_list of RoomResp rows, share text, and two promotion counts. Gson fills the
 * fields by reflection through the @SerializedName keys, so the JSON key, not the Java field name,
 * is what must match the server. Nothing here computes or validates anything: every getter returns
 * the stored value. Absent keys leave ints at 0 and objects, lists included, at null, so callers
 * must null-check getHouseList() and getRoomList() before iterating.
 */
package com.bradevik.house.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The six annotated ints below are separate values from the server; nothing here checks that they
 * add up to the number of rooms in houseList.
 */
public class HouseListManageHouseResp {

    /**
     * 房源待租
     */
    @SerializedName("kongfang")
    private int kongfang;

    /**
     * 已出租
     */
    @SerializedName("yichuzu")
    private int yichuzu;

    /**
     * 待出租
     */
    @SerializedName("weichuzu")
    private int weichuzu;

    /**
     * 装修中
     */
    @SerializedName("zhuangxiuzhong")
    private int zhuangxiuzhong;

    /**
     * 未实名认证
     */
    @SerializedName("feirenzheng")
    private int feirenzheng;

    /**
     * 拍照中
     */
    @SerializedName("wutupian")
    private int wutupian;

    /**
     * Each HouseResp groups its rooms under one subdistrict, and Gson keeps the JSON array order.
     */
    @SerializedName("house_list")
    private List<HouseResp> houseList;

    /**
     * The field name and the JSON key is_access_72 differ. Renaming the field is harmless, but
     * changing the annotation string makes Gson skip the key, and the value silently stays 0.
     */
    @SerializedName("is_access_72")
    private int isAccessChangeRentStatus;

    /**
     * shareTitle and shareLink are read from the keys H5_title and H5_link; both stay null when
     * the response omits them.
     */
    @SerializedName("H5_title")
    private String shareTitle;

    @SerializedName("H5_link")
    private String shareLink;

    /**
     * 待加入市场推广数
     */
    @SerializedName("wait_join_market_promotion")
    private int waitJoinMarketPromotion;

    /**
     * Like waitJoinMarketPromotion above, this count has a getter but no setter, so only Gson's
     * field reflection fills it.
     */
    @SerializedName("has_join_market_promotion")
    private int hasJoinMarketPromotion;

    public int getFeirenzheng() {
        return feirenzheng;
    }

    public int getHasJoinMarketPromotion() {
        return hasJoinMarketPromotion;
    }

    public List<HouseResp> getHouseList() {
        return houseList;
    }

    public int getIsAccessChangeRentStatus() {
        return isAccessChangeRentStatus;
    }

    public int getKongfang() {
        return kongfang;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public int getWaitJoinMarketPromotion() {
        return waitJoinMarketPromotion;
    }

    public int getWeichuzu() {
        return weichuzu;
    }

    public int getWutupian() {
        return wutupian;
    }

    public int getYichuzu() {
        return yichuzu;
    }

    public int getZhuangxiuzhong() {
        return zhuangxiuzhong;
    }

    public void setFeirenzheng(int feirenzheng) {
        this.feirenzheng = feirenzheng;
    }

    public void setHouseList(List<HouseResp> houseList) {
        this.houseList = houseList;
    }

    public void setIsAccessChangeRentStatus(int isAccessChangeRentStatus) {
        this.isAccessChangeRentStatus = isAccessChangeRentStatus;
    }

    public void setKongfang(int kongfang) {
        this.kongfang = kongfang;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setWeichuzu(int weichuzu) {
        this.weichuzu = weichuzu;
    }

    public void setWutupian(int wutupian) {
        this.wutupian = wutupian;
    }

    public void setYichuzu(int yichuzu) {
        this.yichuzu = yichuzu;
    }

    public void setZhuangxiuzhong(int zhuangxiuzhong) {
        this.zhuangxiuzhong = zhuangxiuzhong;
    }

    /**
     * Static nested, so Gson can create it without an enclosing instance. roomCount arrives as its
     * own key and is not derived from roomList, so the two can disagree. Code that needs the
     * number of rows should use roomList's size after a null check.
     */
    public static final class HouseResp {
        @SerializedName("room_count")
        private int roomCount;

        @SerializedName("room_list")
        private List<RoomResp> roomList;

        /**
         * The keys substrict_address and substrict_name are spelled differently from
         * subdistrict_id; the annotations must keep those exact spellings to match the JSON.
         */
        @SerializedName("substrict_address")
        private String subdistrictAddress;

        @SerializedName("subdistrict_id")
        private String subdistrictId;

        @SerializedName("substrict_name")
        private String substrictName;

        public int getRoomCount() {
            return roomCount;
        }

        public List<RoomResp> getRoomList() {
            return roomList;
        }

        public String getSubdistrictAddress() {
            return subdistrictAddress;
        }

        public String getSubdistrictId() {
            return subdistrictId;
        }

        public String getSubstrictName() {
            return substrictName;
        }

        public void setRoomCount(int roomCount) {
            this.roomCount = roomCount;
        }

        public void setRoomList(List<RoomResp> roomList) {
            this.roomList = roomList;
        }

        public void setSubdistrictAddress(String subdistrictAddress) {
            this.subdistrictAddress = subdistrictAddress;
        }

        public void setSubdistrictId(String subdistrictId) {
            this.subdistrictId = subdistrictId;
        }

        public void setSubstrictName(String substrictName) {
            this.substrictName = substrictName;
        }
    }

    /**
     * One room row. Most values, month_rent included, are kept as strings, so any numeric use
     * needs parsing by the caller. houseStatus and isValidate are ints, and a non-numeric JSON
     * value for either makes the Gson parse throw.
     */
    public static final class RoomResp {
        @SerializedName("contract_id")
        private String contractId;

        @SerializedName("hire_way")
        private String hireWay;

        @SerializedName("house_status")
        private int houseStatus;

        @SerializedName("id")
        private String id;

        /**
         * This flag is a String, unlike the int flags beside it. It has a getter but no setter, so
         * only deserialization sets it.
         */
        @SerializedName("is_apply_cancel_market_promotion")
        private String isApplyCancelMarketPromotion;

        @SerializedName("is_validate")
        private int isValidate;

        @SerializedName("month_rent")
        private String monthRent;

        @SerializedName("room_name_alias")
        private String roomNameAlias;

        @SerializedName("room_detail")
        private String roomDetail;

        @SerializedName("room_name")
        private String roomName;

        public String getContractId() {
            return contractId;
        }

        public String getHireWay() {
            return hireWay;
        }

        public int getHouseStatus() {
            return houseStatus;
        }

        public String getId() {
            return id;
        }

        public String getIsApplyCancelMarketPromotion() {
            return isApplyCancelMarketPromotion;
        }

        public int getIsValidate() {
            return isValidate;
        }

        public String getMonthRent() {
            return monthRent;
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

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public void setHireWay(String hireWay) {
            this.hireWay = hireWay;
        }

        public void setHouseStatus(int houseStatus) {
            this.houseStatus = houseStatus;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsValidate(int isValidate) {
            this.isValidate = isValidate;
        }

        public void setMonthRent(String monthRent) {
            this.monthRent = monthRent;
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
    }
}
