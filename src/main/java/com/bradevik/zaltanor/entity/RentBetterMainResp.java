/*
 * Holds a home page reply decoded by Gson from JSON, with a head image URL, a store name, a store
 * description and a list of order entries. It implements Parcelable so it can be passed between
 * Android components, and writeToParcel and the Parcel constructor handle the three string fields
 * in the same order.
 */
package com.bradevik.zaltanor.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 优享租赁-主页
 */

public class RentBetterMainResp implements Parcelable {

    @SerializedName("head_url")
    private String headUrl;
    @SerializedName("store_name")
    private String storeName;
    @SerializedName("store_desc")
    private String storeDesc;
    /**
     * Filled from order_list; null if the JSON lacks that key.
     */
    @SerializedName("order_list")
    private List<OrderListResp> orderList;

    /**
     * No-arg constructor, so Gson can create an empty instance and fill its fields.
     */
    public RentBetterMainResp() {
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public List<OrderListResp> getOrderList() {
        return orderList;
    }

    public String getStoreDesc() {
        return storeDesc;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setOrderList(List<OrderListResp> orderList) {
        this.orderList = orderList;
    }

    public void setStoreDesc(String storeDesc) {
        this.storeDesc = storeDesc;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public static final Creator<RentBetterMainResp> CREATOR = new Creator<RentBetterMainResp>() {
        @Override
        public RentBetterMainResp createFromParcel(Parcel in) {
            return new RentBetterMainResp(in);
        }

        @Override
        public RentBetterMainResp[] newArray(int size) {
            return new RentBetterMainResp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the Parcel constructor's order of headUrl, storeName, storeDesc; a mismatch
        // would shift each string into the wrong field.
        dest.writeString(headUrl);
        dest.writeString(storeName);
        dest.writeString(storeDesc);
    }

    public RentBetterMainResp(Parcel in) {
        headUrl = in.readString();
        storeName = in.readString();
        storeDesc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One order row, holding the time and the work group name as strings mapped by Gson.
     */
    public static class OrderListResp {

        @SerializedName("time")
        private String time;
        @SerializedName("work_group_name")
        private String workGroupName;

        public String getTime() {
            return time;
        }

        public String getWorkGroupName() {
            return workGroupName;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setWorkGroupName(String workGroupName) {
            this.workGroupName = workGroupName;
        }
    }
}
