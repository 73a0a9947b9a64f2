/*
 * Banner record read from JSON by Gson and passed between components as a Parcelable. The
 * SerializedName annotations map snake_case JSON keys onto the fields, for example image_url into
 * imageUrl; jump_type is the only int field. Identity rests on just three fields: equals and
 * hashCode both use the text imageUrl + webUrl + isMeter. So two banners with the same image, link
 * and isMeter value match even if their titles differ. writeToParcel and the Parcel constructor
 * must keep the same field order, with jumpType last.
 */
package com.bradevik.basic.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BannerBean implements Parcelable {
    @SerializedName("banners_type")
    private String bannersType;

    @SerializedName("title")
    private String title;

    @SerializedName("web_url")
    private String webUrl;

    @SerializedName("content")
    private String content;

    @SerializedName("descs")
    private String descs;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("is_meter")
    private String isMeter;

    @SerializedName("urlScheme")
    private String urlScheme;

    @SerializedName("jump_type")
    private int jumpType;

    /**
     * Compares by concatenated text, where a null field becomes "null" in the string. So two
     * banners that both have a null webUrl and equal other parts match. Anything that is not a
     * BannerBean is compared by reference through Object.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BannerBean) {
            BannerBean entity = (BannerBean) obj;
            return (imageUrl + webUrl + isMeter).equals(entity.imageUrl + entity.webUrl + entity.isMeter);
        } else {
            return super.equals(obj);
        }
    }

    public String getBannersType() {
        return bannersType;
    }

    public String getContent() {
        return content;
    }

    public String getDescs() {
        return descs;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIsMeter() {
        return isMeter;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrlScheme() {
        return urlScheme;
    }

    public String getWebUrl() {
        return webUrl;
    }

    /**
     * Built from the same concatenation as equals, so equal banners always share a hash code, as
     * hash-based sets and maps require.
     */
    @Override
    public int hashCode() {
        return (imageUrl + webUrl + isMeter).hashCode();
    }

    public void setBannersType(String bannersType) {
        this.bannersType = bannersType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsMeter(String isMeter) {
        this.isMeter = isMeter;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrlScheme(String urlScheme) {
        this.urlScheme = urlScheme;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns only imageUrl, so any text produced through toString is the image URL.
     */
    @Override
    public String toString() {
        return imageUrl;
    }

    /**
     * Written in this order: bannersType, title, webUrl, content, descs, imageUrl, isMeter,
     * urlScheme, then jumpType as an int. The Parcel constructor reads in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bannersType);
        dest.writeString(this.title);
        dest.writeString(this.webUrl);
        dest.writeString(this.content);
        dest.writeString(this.descs);
        dest.writeString(this.imageUrl);
        dest.writeString(this.isMeter);
        dest.writeString(this.urlScheme);
        dest.writeInt(this.jumpType);
    }

    public BannerBean() {
    }

    public BannerBean(Parcel in) {
        this.bannersType = in.readString();
        this.title = in.readString();
        this.webUrl = in.readString();
        this.content = in.readString();
        this.descs = in.readString();
        this.imageUrl = in.readString();
        this.isMeter = in.readString();
        this.urlScheme = in.readString();
        this.jumpType = in.readInt();
    }

    public static final Parcelable.Creator<BannerBean> CREATOR = new Parcelable.Creator<BannerBean>() {
        @Override
        public BannerBean createFromParcel(Parcel source) {
            return new BannerBean(source);
        }

        @Override
        public BannerBean[] newArray(int size) {
            return new BannerBean[size];
        }
    };
}
