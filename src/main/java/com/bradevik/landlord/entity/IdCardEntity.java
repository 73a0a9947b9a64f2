/*
 * Holds fourteen string fields read from JSON, ranging from name, number and address text to image
 * URLs and a return code and message. Gson fills the m-prefixed fields directly using their
 * @SerializedName keys, so the getters and setters, which drop the prefix, play no part in that
 * mapping. Every field is a String, including the birthday and the sex flag, and none is checked
 * or parsed here.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

public class IdCardEntity {

    @SerializedName("addr_card")
    private String mAddrCard;
    @SerializedName("branch_issued")
    private String mBranchIssued;
    /**
     * Kept as raw text; its format is whatever the JSON supplied, since nothing here parses it.
     */
    @SerializedName("date_birthday")
    private String mDateBirthday;
    @SerializedName("flag_sex")
    private String mFlagSex;
    @SerializedName("id_name")
    private String mIdName;
    @SerializedName("id_no")
    private String mIdNo;
    @SerializedName("oid_authorder")
    private String mOidAuthorder;
    /**
     * ret_code and ret_msg arrive as strings, so code checking the result must compare the text,
     * and both are null when their keys are missing.
     */
    @SerializedName("ret_code")
    private String mRetCode;
    @SerializedName("ret_msg")
    private String mRetMsg;
    @SerializedName("start_card")
    private String mStartCard;
    @SerializedName("state_id")
    private String mStateId;
    /**
     * The three url_ fields are stored as given; nothing here checks that they are well-formed or
     * loads them.
     */
    @SerializedName("url_backcard")
    private String mUrlBackcard;
    @SerializedName("url_frontcard")
    private String mUrlFrontcard;
    @SerializedName("url_photoget")
    private String mUrlPhotoget;

    public String getAddrCard() {
        return mAddrCard;
    }

    public String getBranchIssued() {
        return mBranchIssued;
    }

    public String getDateBirthday() {
        return mDateBirthday;
    }

    public String getFlagSex() {
        return mFlagSex;
    }

    public String getIdName() {
        return mIdName;
    }

    public String getIdNo() {
        return mIdNo;
    }

    public String getOidAuthorder() {
        return mOidAuthorder;
    }

    public String getRetCode() {
        return mRetCode;
    }

    public String getRetMsg() {
        return mRetMsg;
    }

    public String getStartCard() {
        return mStartCard;
    }

    public String getStateId() {
        return mStateId;
    }

    public String getUrlBackcard() {
        return mUrlBackcard;
    }

    public String getUrlFrontcard() {
        return mUrlFrontcard;
    }

    public String getUrlPhotoget() {
        return mUrlPhotoget;
    }

    /**
     * Setter parameters keep the m prefix and shadow the fields, which is why each assignment
     * needs this.
     */
    public void setAddrCard(String mAddrCard) {
        this.mAddrCard = mAddrCard;
    }

    public void setBranchIssued(String mBranchIssued) {
        this.mBranchIssued = mBranchIssued;
    }

    public void setDateBirthday(String mDateBirthday) {
        this.mDateBirthday = mDateBirthday;
    }

    public void setFlagSex(String mFlagSex) {
        this.mFlagSex = mFlagSex;
    }

    public void setIdName(String mIdName) {
        this.mIdName = mIdName;
    }

    public void setIdNo(String mIdNo) {
        this.mIdNo = mIdNo;
    }

    public void setOidAuthorder(String mOidAuthorder) {
        this.mOidAuthorder = mOidAuthorder;
    }

    public void setRetCode(String mRetCode) {
        this.mRetCode = mRetCode;
    }

    public void setRetMsg(String mRetMsg) {
        this.mRetMsg = mRetMsg;
    }

    public void setStartCard(String mStartCard) {
        this.mStartCard = mStartCard;
    }

    public void setStateId(String mStateId) {
        this.mStateId = mStateId;
    }

    public void setUrlBackcard(String mUrlBackcard) {
        this.mUrlBackcard = mUrlBackcard;
    }

    public void setUrlFrontcard(String mUrlFrontcard) {
        this.mUrlFrontcard = mUrlFrontcard;
    }

    public void setUrlPhotoget(String mUrlPhotoget) {
        this.mUrlPhotoget = mUrlPhotoget;
    }
}
