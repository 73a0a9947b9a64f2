/*
 * Holds the houses returned under "house_list", each an Item that pairs a house id with its
 * houseInfo text. Item is Parcelable so that single items can be passed between Android
 * components, while the outer response serves only as a Gson target.
 */
package com.bradevik.bill.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LivingHouseResp {

    @SerializedName("house_list")
    private List<Item> houseList;

    public List<Item> getHouseList() {
        return houseList;
    }

    public void setHouseList(List<Item> houseList) {
        this.houseList = houseList;
    }

    public static class Item implements Parcelable {

        public Item() {
        }

        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel source) {
                return new Item(source);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };

        @SerializedName("house_id")
        private String houseId;
        @SerializedName("house_info")
        private String houseInfo;

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getHouseInfo() {
            return houseInfo;
        }

        public void setHouseInfo(String houseInfo) {
            this.houseInfo = houseInfo;
        }

        /**
         * Returns houseInfo, so any view that labels an object through toString(), such as
         * Android's ArrayAdapter, shows that text; the result is null when houseInfo was never
         * set.
         */
        @Override
        public String toString() {
            return houseInfo;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.houseId);
            dest.writeString(this.houseInfo);
        }

        /**
         * Reads houseId and then houseInfo, the same order writeToParcel uses.
         */
        public Item(Parcel in) {
            this.houseId = in.readString();
            this.houseInfo = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
