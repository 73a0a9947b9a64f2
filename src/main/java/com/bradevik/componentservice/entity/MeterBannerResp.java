/*
 * Holds one banner item that Gson parses from JSON, mapping snake_case keys onto camelCase fields,
 * and it can be passed between Android components as a Parcelable. In parcel form it is a fixed
 * sequence of five strings, two ints and a final string. writeToParcel emits that sequence and the
 * Parcel constructor consumes it in the same order, while CREATOR connects Android's unparcelling
 * to that constructor.
 */
package com.bradevik.componentservice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Banner数据实体
 */

public class MeterBannerResp implements Parcelable {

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
    /**
     * Both type codes are ints, so a response that omits banners_type or jump_type leaves them at
     * 0. This class gives no meaning to any value.
     */
    @SerializedName("banners_type")
    private int bannersType;
    @SerializedName("jump_type")
    private int jumpType;
    /**
     * On reading, Gson accepts either urlScheme or url_scheme as the key, and if both appear the
     * last one read wins. On writing, Gson always uses urlScheme.
     */
    @SerializedName(value = "urlScheme", alternate = "url_scheme")
    private String urlScheme;

    public MeterBannerResp() {
    }


    public int getBannersType() {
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

    public void setBannersType(int bannersType) {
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
     * The two ints sit between imageUrl and urlScheme. If the reader expected them anywhere else,
     * readString would consume int data and every later field would shift.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.webUrl);
        dest.writeString(this.content);
        dest.writeString(this.descs);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.bannersType);
        dest.writeInt(this.jumpType);
        dest.writeString(this.urlScheme);
    }

    /**
     * Mirror of writeToParcel. Any field added to one method needs the same slot in the other.
     */
    public MeterBannerResp(Parcel in) {
        this.title = in.readString();
        this.webUrl = in.readString();
        this.content = in.readString();
        this.descs = in.readString();
        this.imageUrl = in.readString();
        this.bannersType = in.readInt();
        this.jumpType = in.readInt();
        this.urlScheme = in.readString();
    }

    public static final Creator<MeterBannerResp> CREATOR = new Creator<MeterBannerResp>() {
        @Override
        public MeterBannerResp createFromParcel(Parcel source) {
            return new MeterBannerResp(source);
        }

        @Override
        public MeterBannerResp[] newArray(int size) {
            return new MeterBannerResp[size];
        }
    };
}
