/*
 * Holds a titled group of photo link strings that Gson fills from the keys title and list. Android
 * can pass it between components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, title and then list.
 */
package com.bradevik.landlord.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CancelContractPhotosResp implements Parcelable {
    @SerializedName("title")
    private String title;// 图片描述

    @SerializedName("list")
    private List<String> photoList;// 图片链接

    /**
     * No-argument constructor that Gson uses to create instances before it sets the fields.
     */
    public CancelContractPhotosResp() {
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    public String getTitle() {
        return title;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeStringList(this.photoList);
    }

    public CancelContractPhotosResp(Parcel in) {
        this.title = in.readString();
        // createStringArrayList returns a fresh list, or null when a null list was written.
        this.photoList = in.createStringArrayList();
    }

    /**
     * Required by the Parcelable contract. newArray lets the framework build typed arrays of this
     * class.
     */
    public static final Creator<CancelContractPhotosResp> CREATOR = new Creator<CancelContractPhotosResp>() {
        @Override
        public CancelContractPhotosResp createFromParcel(Parcel source) {
            return new CancelContractPhotosResp(source);
        }

        @Override
        public CancelContractPhotosResp[] newArray(int size) {
            return new CancelContractPhotosResp[size];
        }
    };
}
