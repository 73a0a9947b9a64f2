/*
 * Holds a price response parsed by Gson: a list of DetailList entries plus a display flag, a URL,
 * a picture string, a score string, a trade number and a list of rule strings. DetailList gives
 * each entry three parallel rent and fixed-fee pairs (floor, listing and trade) along with trade,
 * renter and score details. Money amounts and scores are all kept as strings, so comparison or
 * arithmetic needs parsing first. There is no logic: Gson fills the fields and callers read them
 * through the getters.
 */
package com.bradevik.house.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @description 真实房源
 */

public class RealHousePriceResp {
    /**
     * Null when the key is absent, not an empty list.
     */
    @SerializedName("detail_list")
    private List<DetailList> detailList;
    @SerializedName("bukanjia_url")
    private String bukanjiaUrl;
    /**
     * An int flag, so a missing key reads as 0, the same as an explicit 0.
     */
    @SerializedName("is_show_bukanjia")
    private int isShowBukanjia;
    @SerializedName("make_public_pic")
    private String makePublicPic;
    /**
     * Kept as text, so parse it before any arithmetic.
     */
    @SerializedName("modify_score")
    private String modifyScore;
    @SerializedName("trade_number")
    private String tradeNumber;
    /**
     * Each rule is a plain String in JSON array order; the list is null if absent.
     */
    @SerializedName("rules")
    private List<String> rules;

    public String getBukanjiaUrl() {
        return bukanjiaUrl;
    }

    /**
     * Returns the stored list itself, so changes made by a caller alter this response.
     */
    public List<DetailList> getDetailList() {
        return detailList;
    }

    public int getIsShowBukanjia() {
        return isShowBukanjia;
    }

    public String getMakePublicPic() {
        return makePublicPic;
    }

    public String getModifyScore() {
        return modifyScore;
    }

    public List<String> getRules() {
        return rules;
    }

    public String getTradeNumber() {
        return tradeNumber;
    }

    public void setBukanjiaUrl(String bukanjiaUrl) {
        this.bukanjiaUrl = bukanjiaUrl;
    }

    public void setDetailList(List<DetailList> detailList) {
        this.detailList = detailList;
    }

    public void setIsShowBukanjia(int isShowBukanjia) {
        this.isShowBukanjia = isShowBukanjia;
    }

    public void setMakePublicPic(String makePublicPic) {
        this.makePublicPic = makePublicPic;
    }

    public void setModifyScore(String modifyScore) {
        this.modifyScore = modifyScore;
    }

    public void setRules(List<String> rules) {
        this.rules = rules;
    }

    public void setTradeNumber(String tradeNumber) {
        this.tradeNumber = tradeNumber;
    }

    /**
     * Describes one entry of detail_list. Rent and fixed fee each appear three times (floor_,
     * listing_ and trade_ keys), each as its own string.
     */
    public static class DetailList {
        @SerializedName("address")
        private String address;

        /**
         * Amounts are strings, so comparing them directly is lexicographic:
         * "900".compareTo("1200") is positive because '9' sorts after '1'. Parse them to numbers
         * before comparing floor, listing and trade values.
         */
        @SerializedName("floor_fixed_fee")
        private String floorFixedFee;

        @SerializedName("floor_rent")
        private String floorRent;

        /**
         * isAccurate is the only int in this class, so it defaults to 0 when absent while every
         * other field defaults to null.
         */
        @SerializedName("is_accurate")
        private int isAccurate;

        @SerializedName("listing_fixed_fee")
        private String listingFixedFee;

        @SerializedName("listing_rent")
        private String listingRent;

        /**
         * The score is text, so it may need parsing, like modifyScore on the outer class.
         */
        @SerializedName("obtain_score")
        private String obtainScore;

        @SerializedName("renter_name")
        private String renterName;

        @SerializedName("tips")
        private String tips;

        /**
         * The date is kept as raw text, with no format enforced here.
         */
        @SerializedName("trade_date")
        private String tradeDate;

        @SerializedName("trade_fixed_fee")
        private String tradeFixedFee;

        @SerializedName("trade_rent")
        private String tradeRent;

        public String getAddress() {
            return address;
        }

        public String getFloorFixedFee() {
            return floorFixedFee;
        }

        public String getFloorRent() {
            return floorRent;
        }

        public int getIsAccurate() {
            return isAccurate;
        }

        public String getListingFixedFee() {
            return listingFixedFee;
        }

        public String getListingRent() {
            return listingRent;
        }

        public String getObtainScore() {
            return obtainScore;
        }

        public String getRenterName() {
            return renterName;
        }

        public String getTips() {
            return tips;
        }

        public String getTradeDate() {
            return tradeDate;
        }

        public String getTradeFixedFee() {
            return tradeFixedFee;
        }

        public String getTradeRent() {
            return tradeRent;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setFloorFixedFee(String floorFixedFee) {
            this.floorFixedFee = floorFixedFee;
        }

        public void setFloorRent(String floorRent) {
            this.floorRent = floorRent;
        }

        public void setIsAccurate(int isAccurate) {
            this.isAccurate = isAccurate;
        }

        public void setListingFixedFee(String listingFixedFee) {
            this.listingFixedFee = listingFixedFee;
        }

        public void setListingRent(String listingRent) {
            this.listingRent = listingRent;
        }

        public void setObtainScore(String obtainScore) {
            this.obtainScore = obtainScore;
        }

        public void setRenterName(String renterName) {
            this.renterName = renterName;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setTradeDate(String tradeDate) {
            this.tradeDate = tradeDate;
        }

        public void setTradeFixedFee(String tradeFixedFee) {
            this.tradeFixedFee = tradeFixedFee;
        }

        public void setTradeRent(String tradeRent) {
            this.tradeRent = tradeRent;
        }

    }

}
