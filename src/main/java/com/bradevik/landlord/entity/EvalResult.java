/*
 * Holds one page of reviews: a total size, a page size, a modification time and a list of
 * EvalEntity items. It is Parcelable, writing the list, the time and the two counts in one order
 * and reading them back in that same order.
 */
package com.bradevik.landlord.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EvalResult implements Parcelable {

    @SerializedName("total_size")
    private int totalSize;
    @SerializedName("page_size")
    private int pageSize;
    @SerializedName("modify_time")
    private String modifyTime;
    /**
     * Unlike the other fields, it has no SerializedName, so under Gson's default naming it maps to
     * a JSON key named infoList.
     */
    private List<EvalEntity> infoList;

    public List<EvalEntity> getInfoList() {
        return infoList;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setInfoList(List<EvalEntity> infoList) {
        this.infoList = infoList;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here differs from the field declarations: list, time, total, then page size. The
     * Parcel constructor must keep this same order, or totalSize and pageSize would swap silently.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.infoList);
        dest.writeString(this.modifyTime);
        dest.writeInt(this.totalSize);
        dest.writeInt(this.pageSize);
    }

    public EvalResult() {
    }

    public EvalResult(Parcel in) {
        // Uses EvalEntity.CREATOR to rebuild each element, and yields null if a null list was
        // written.
        this.infoList = in.createTypedArrayList(EvalEntity.CREATOR);
        this.modifyTime = in.readString();
        this.totalSize = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Parcelable.Creator<EvalResult> CREATOR = new Parcelable.Creator<EvalResult>() {
        @Override
        public EvalResult createFromParcel(Parcel source) {
            return new EvalResult(source);
        }

        @Override
        public EvalResult[] newArray(int size) {
            return new EvalResult[size];
        }
    };
}
