/*
 * Holds the result of a photo upload as decoded by Gson: the stored image name from img_name and a
 * domain URL from domain_url. Nothing here joins the two into one address.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

public class UploadPhotoResultBean {
    /**
     * img_name : contracts/1/ht16211585209021552462066.png
     */

    @SerializedName("img_name")
    private String imgName;
    @SerializedName("domain_url")
    private String domainUrl;


    public String getDomainUrl() {
        return domainUrl;
    }

    public String getImgName() {
        return imgName;
    }

    public void setDomainUrl(String domainUrl) {
        this.domainUrl = domainUrl;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }
}
