/*
 * Holds a house address, a room detail text and a house id read by Gson from JSON keys. It can be
 * written to and rebuilt from a Parcel, and it reports item type 2 to a multi-type adapter.
 */
package com.bradevik.landlord.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class RoomDetailEntity implements Parcelable, MultiItemEntity {

    /**
     * Returns the fixed type value 2, the same value Subdistrict returns.
     */
    @Override
    public int getItemType() {
        return 2;
    }

    @SerializedName("house_address")
    private String houseAddress;
    @SerializedName("room_detail")
    private String roomDetail;

    @SerializedName("house_id")
    private Long houseId;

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

    public Long getHouseId() {
        return houseId;
    }

    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }

    public RoomDetailEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes address, then detail, then id, and the Parcel constructor must read them in this same
     * order. The id goes through writeValue because it is a boxed Long that may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.houseAddress);
        dest.writeString(this.roomDetail);
        dest.writeValue(this.houseId);
    }

    /**
     * Reads the fields back in write order. The id comes from readValue and is cast to Long, so a
     * null id survives the round trip.
     */
    protected RoomDetailEntity(Parcel in) {
        this.houseAddress = in.readString();
        this.roomDetail = in.readString();
        this.houseId = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Lets Android rebuild single instances and arrays of them from a Parcel through the protected
     * constructor.
     */
    public static final Parcelable.Creator<RoomDetailEntity> CREATOR = new Parcelable.Creator<RoomDetailEntity>() {
        @Override
        public RoomDetailEntity createFromParcel(Parcel source) {
            return new RoomDetailEntity(source);
        }

        @Override
        public RoomDetailEntity[] newArray(int size) {
            return new RoomDetailEntity[size];
        }
    };
}
