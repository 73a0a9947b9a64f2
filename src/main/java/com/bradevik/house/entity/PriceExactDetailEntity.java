/*
 * Holds price detail data parsed by Gson: content text, a signing flag, two picture strings and a
 * signing URL. Every field is a String, and a missing key leaves it null.
 */
package com.bradevik.house.entity;

import com.google.gson.annotations.SerializedName;

public class PriceExactDetailEntity {
    @SerializedName("content")
    private String content;

    /**
     * isSign is text rather than a boolean, so callers must compare its string value and handle
     * null.
     */
    @SerializedName("is_sign")
    private String isSign;

    @SerializedName("opr_pic")
    private String oprPic;

    @SerializedName("renter_pic")
    private String renterPic;

    /**
     * Null when the response omits sign_url, so check it before loading.
     */
    @SerializedName("sign_url")
    private String signUrl;

    public String getContent() {
        return content;
    }

    public String getIsSign() {
        return isSign;
    }

    public String getOprPic() {
        return oprPic;
    }

    public String getRenterPic() {
        return renterPic;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsSign(String isSign) {
        this.isSign = isSign;
    }

    public void setOprPic(String oprPic) {
        this.oprPic = oprPic;
    }

    public void setRenterPic(String renterPic) {
        this.renterPic = renterPic;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }
}
