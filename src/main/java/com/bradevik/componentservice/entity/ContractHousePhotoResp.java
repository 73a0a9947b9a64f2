/*
 * Server response for contract house photos: an integer show type, a confirmation flag held as a
 * string, and a list of id/url photo entries. Both this class and the nested PhotoResp are
 * Parcelable. The outer parcel carries showType, then isNeedConfirm, then the photo list, and
 * delegates each photo to PhotoResp's CREATOR. The read constructor and writeToParcel must stay in
 * step.
 */
package com.bradevik.componentservice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ContractHousePhotoResp implements Parcelable {


    /**
     * show_type : 2
     * photo_list : [{"id":"1","url":""},{"id":"2","url":""}]
     */

    @SerializedName("show_type")
    private int showType;
    @SerializedName("photo_list")
    private ArrayList<PhotoResp> photoList;
    /**
     * Kept as a string, not a boolean; it is absent from the sample block, so it stays null when
     * the key is missing.
     */
    @SerializedName("is_need_confirm")
    private String isNeedConfirm;

    /**
     * Reads the show type, then the flag, then the list, in the exact order writeToParcel writes
     * them, which is not the declaration order.
     */
    public ContractHousePhotoResp(Parcel in) {
        showType = in.readInt();
        isNeedConfirm = in.readString();
        // Rebuilds each photo through PhotoResp.CREATOR; a list written as null comes back null.
        photoList = in.createTypedArrayList(PhotoResp.CREATOR);
    }

    public String getIsNeedConfirm() {
        return isNeedConfirm;
    }

    public ArrayList<PhotoResp> getPhotoList() {
        return photoList;
    }

    public int getShowType() {
        return showType;
    }

    public void setIsNeedConfirm(String isNeedConfirm) {
        this.isNeedConfirm = isNeedConfirm;
    }

    public void setPhotoList(ArrayList<PhotoResp> photoList) {
        this.photoList = photoList;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    /**
     * No-argument constructor for Gson and callers; showType starts at 0.
     */
    public ContractHousePhotoResp() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(showType);
        dest.writeString(this.isNeedConfirm);
        // Each element is written through its own writeToParcel, without class names, so the read
        // side needs the matching CREATOR.
        dest.writeTypedList(this.photoList);
    }

    public static final Parcelable.Creator<ContractHousePhotoResp> CREATOR = new Parcelable.Creator<ContractHousePhotoResp>() {
        @Override
        public ContractHousePhotoResp createFromParcel(Parcel source) {
            return new ContractHousePhotoResp(source);
        }

        @Override
        public ContractHousePhotoResp[] newArray(int size) {
            return new ContractHousePhotoResp[size];
        }
    };

    /**
     * Static nested class, so Gson and the CREATOR can build photos without an outer instance.
     */
    public static class PhotoResp implements Parcelable {
        /**
         * id : 1
         * url :
         */

        @SerializedName("id")
        private String id;
        @SerializedName("url")
        private String url;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public PhotoResp() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // id is written before url, and the PhotoResp Parcel constructor reads them in that
            // order.
            dest.writeString(this.id);
            dest.writeString(this.url);
        }

        public PhotoResp(Parcel in) {
            this.id = in.readString();
            this.url = in.readString();
        }

        public static final Parcelable.Creator<PhotoResp> CREATOR = new Parcelable.Creator<PhotoResp>() {
            @Override
            public PhotoResp createFromParcel(Parcel source) {
                return new PhotoResp(source);
            }

            @Override
            public PhotoResp[] newArray(int size) {
                return new PhotoResp[size];
            }
        };
    }
}
