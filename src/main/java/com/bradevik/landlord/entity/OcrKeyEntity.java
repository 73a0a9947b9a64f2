/*
 * Holds the OCR key fields that Gson maps from the JSON names given in @SerializedName, with a
 * plain getter and setter for each field.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

public class OcrKeyEntity {
    @SerializedName("partner_order_id")
    private String mPartnerOrderId;
    @SerializedName("pub_key")
    private String mPubKey;
    @SerializedName("sign")
    private String sign;

    /**
     * Uses an int rather than a boolean, so the value stays 0 when the key is absent from the
     * JSON.
     */
    @SerializedName("is_third_party")
    private int mIsThirdParty;

    public int getIsThirdParty() {
        return mIsThirdParty;
    }

    public String getPartnerOrderId() {
        return mPartnerOrderId;
    }

    public String getPubKey() {
        return mPubKey;
    }

    public String getSign() {
        return sign;
    }

    public void setIsThirdParty(int isThirdParty) {
        mIsThirdParty = isThirdParty;
    }

    public void setPartnerOrderId(String partnerOrderId) {
        mPartnerOrderId = partnerOrderId;
    }

    public void setPubKey(String pubKey) {
        mPubKey = pubKey;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
