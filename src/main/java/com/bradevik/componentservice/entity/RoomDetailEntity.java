/*
 * RoomDetailEntity carries a house's address, detail text and ids as strings, filled from JSON by
 * the @SerializedName keys. It is one more row kind for a multi-type list, always reporting
 * ITEM_TYPE. Its Parcel form is the five strings in a fixed order, so writeToParcel and the Parcel
 * constructor must stay in step.
 */
package com.bradevik.componentservice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class RoomDetailEntity implements Parcelable, MultiItemEntity {
    @SerializedName("house_address")
    private String houseAddress;

    @SerializedName("room_detail")
    private String roomDetail;

    @SerializedName("house_id")
    private String houseId;

    /**
     * The Java name differs from the JSON key subdistrict_id; the getter and setter use the
     * shorter name.
     */
    @SerializedName("subdistrict_id")
    private String subId;

    /**
     * Kept as a String, while Room holds the same contract_id key as a Long.
     */
    @SerializedName("contract_id")
    private String contractId;

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getContractId() {
        return contractId;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public String getRoomDetail() {
        return roomDetail;
    }

    public void setRoomDetail(String roomDetail) {
        this.roomDetail = roomDetail;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all five fields as strings; the Parcel constructor reads them back in this same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.houseAddress);
        dest.writeString(this.roomDetail);
        dest.writeString(this.houseId);
        dest.writeString(this.subId);
        dest.writeString(this.contractId);
    }

    public RoomDetailEntity() {
    }

    public RoomDetailEntity(Parcel in) {
        this.houseAddress = in.readString();
        this.roomDetail = in.readString();
        this.houseId = in.readString();
        this.subId = in.readString();
        this.contractId = in.readString();
    }

    public static final Creator<RoomDetailEntity> CREATOR = new Creator<RoomDetailEntity>() {
        @Override
        public RoomDetailEntity createFromParcel(Parcel source) {
            return new RoomDetailEntity(source);
        }

        @Override
        public RoomDetailEntity[] newArray(int size) {
            return new RoomDetailEntity[size];
        }
    };

    /**
     * A single constant for every instance, so unlike Room a detail row cannot change its type.
     */
    public static final int ITEM_TYPE = 2;

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }
}
