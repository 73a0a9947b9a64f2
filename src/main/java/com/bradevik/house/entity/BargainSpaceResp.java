/*
 * Holds bargaining and fee settings read from JSON by Gson: top text, an open flag, a URL, a
 * user-defined flag, execute time, tips, a fee set id and a list of BargainSpaceFeeResp entries.
 * It implements Cloneable and overrides clone() with a covariant return type, so callers get a
 * BargainSpaceResp back without a cast.
 */
package com.bradevik.house.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BargainSpaceResp implements Cloneable {
    @SerializedName("bargain_top")
    private String bargainTop;
    @SerializedName("is_open_bargain")
    private int isOpenBargain;
    @SerializedName("bargain_url")
    private String bargainUrl;
    @SerializedName("fee_user_defined")
    private int feeUserDefined;
    /**
     * clone() copies this reference, not the list, so a clone and its source share one List
     * object.
     */
    @SerializedName("fee_set")
    private List<BargainSpaceFeeResp> feeSet;
    @SerializedName("bargain_execute_time")
    private String bargainExecuteTime;
    @SerializedName("bargain_tips")
    private String bargainTips;
    @SerializedName("fee_set_id")
    private String feeSetId;


    public String getBargainExecuteTime() {
        return bargainExecuteTime;
    }

    public String getBargainTips() {
        return bargainTips;
    }

    public String getBargainTop() {
        return bargainTop;
    }

    public String getBargainUrl() {
        return bargainUrl;
    }

    public List<BargainSpaceFeeResp> getFeeSet() {
        return feeSet;
    }

    public String getFeeSetId() {
        return feeSetId;
    }

    public int getFeeUserDefined() {
        return feeUserDefined;
    }

    public int getIsOpenBargain() {
        return isOpenBargain;
    }


    public void setBargainExecuteTime(String bargainExecuteTime) {
        this.bargainExecuteTime = bargainExecuteTime;
    }

    public void setBargainTips(String bargainTips) {
        this.bargainTips = bargainTips;
    }

    public void setBargainTop(String bargainTop) {
        this.bargainTop = bargainTop;
    }

    public void setBargainUrl(String bargainUrl) {
        this.bargainUrl = bargainUrl;
    }

    public void setFeeSet(List<BargainSpaceFeeResp> feeSet) {
        this.feeSet = feeSet;
    }

    public void setFeeSetId(String feeSetId) {
        this.feeSetId = feeSetId;
    }

    public void setFeeUserDefined(int feeUserDefined) {
        this.feeUserDefined = feeUserDefined;
    }

    public void setIsOpenBargain(int isOpenBargain) {
        this.isOpenBargain = isOpenBargain;
    }


    /**
     * Object.clone copies each field value: the ints are duplicated, while the Strings and feeSet
     * are shared references. Adding to a clone's fee list therefore also changes the original's.
     * Because this class implements Cloneable, super.clone does not throw
     * CloneNotSupportedException here; the catch would return null rather than rethrow.
     */
    @Override
    public BargainSpaceResp clone() {
        try {
            return (BargainSpaceResp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
