/*
 * Holds the details of one checkout as seven strings read by Gson: a rule link, move-away and
 * checkout dates, renter name and mobile, a term description and the house address. Dates stay as
 * server-formatted text, so any parsing or comparison is up to callers. Each field is null when
 * its key is absent.
 */
package com.bradevik.landlord.entity.resp;

import com.google.gson.annotations.SerializedName;

public class ExpressCheckoutDetailResp {

    @SerializedName("rule_url")
    private String ruleUrl;
    @SerializedName("move_away_date")
    private String moveAwayDate;
    /**
     * Kept as a String, so leading zeros and any separators sent by the server survive unchanged.
     */
    @SerializedName("renter_mobile")
    private String renterMobile;
    @SerializedName("term_desc")
    private String termDesc;
    /**
     * Stored alongside moveAwayDate with no check that one precedes the other.
     */
    @SerializedName("checkout_date")
    private String checkoutDate;
    @SerializedName("renter_name")
    private String renterName;
    @SerializedName("house_address")
    private String houseAddress;

    public String getRuleUrl() {
        return ruleUrl;
    }

    public String getMoveAwayDate() {
        return moveAwayDate;
    }

    public String getRenterMobile() {
        return renterMobile;
    }

    public String getTermDesc() {
        return termDesc;
    }

    public String getCheckoutDate() {
        return checkoutDate;
    }

    public String getRenterName() {
        return renterName;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    public void setMoveAwayDate(String moveAwayDate) {
        this.moveAwayDate = moveAwayDate;
    }

    public void setRenterMobile(String renterMobile) {
        this.renterMobile = renterMobile;
    }

    public void setTermDesc(String termDesc) {
        this.termDesc = termDesc;
    }

    public void setCheckoutDate(String checkoutDate) {
        this.checkoutDate = checkoutDate;
    }

    public void setRenterName(String renterName) {
        this.renterName = renterName;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }
}
