/*
 * Holds a person's identity record. Gson maps the JSON keys name, gender, idcard, need_scan and
 * card_type onto m-prefixed fields, and the accessors drop the prefix. All five values are
 * strings, need_scan included, so that flag is compared as text and not as a boolean.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

public class UserInfoEntity {
    @SerializedName("name")
    private String mName;
    @SerializedName("gender")
    private String mGender;
    @SerializedName("idcard")
    private String mIdcard;
    @SerializedName("need_scan")
    private String mNeedScan;
    @SerializedName("card_type")
    private String mCardType;

    public String getCardType() {
        return mCardType;
    }

    public void setCardType(String cardType) {
        mCardType = cardType;
    }

    public String getGender() {
        return mGender;
    }

    public void setGender(String gender) {
        mGender = gender;
    }

    public String getIdcard() {
        return mIdcard;
    }

    public void setIdcard(String idcard) {
        mIdcard = idcard;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getNeedScan() {
        return mNeedScan;
    }

    public void setNeedScan(String needScan) {
        mNeedScan = needScan;
    }

}
