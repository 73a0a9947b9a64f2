/*
 * Carries one entry of a room-key history record. Gson fills its four fields from the server's
 * snake_case keys through SerializedName, and the Parcelable half lets an entry travel between
 * Android components. writeToParcel and the Parcel constructor must keep the same field order, and
 * CREATOR hands each incoming parcel to that constructor.
 */
package com.bradevik.componentservice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 房间钥匙历史列表实体
 */

public class HouseKeyEntity implements Parcelable {

    /**
     * update_name//修改人 ,
     * modify_time//修改时间 ,
     * house_key//钥匙领取数 ,
     * memo//备注
     */
    @SerializedName("update_name")
    private String updateName;
    @SerializedName("modify_time")
    private String modifyTime;
    @SerializedName("house_key")
    private int houseKey;
    @SerializedName("memo")
    private String remarks;

    public HouseKeyEntity() {
    }

    public int getHouseKey() {
        return houseKey;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getUpdateName() {
        return updateName;
    }

    public void setHouseKey(int houseKey) {
        this.houseKey = houseKey;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the int first and then the three strings. The constructor below reads them back by
     * position, so reordering only one side shifts values: writing modifyTime before updateName
     * would make the reader store the time in updateName.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.houseKey);
        dest.writeString(this.updateName);
        dest.writeString(this.modifyTime);
        dest.writeString(this.remarks);
    }

    /**
     * Called by CREATOR. It has to read houseKey, updateName, modifyTime and remarks in exactly
     * the sequence writeToParcel produced.
     */
    public HouseKeyEntity(Parcel in) {
        this.houseKey = in.readInt();
        this.updateName = in.readString();
        this.modifyTime = in.readString();
        this.remarks = in.readString();
    }

    public static final Creator<HouseKeyEntity> CREATOR = new Creator<HouseKeyEntity>() {
        @Override
        public HouseKeyEntity createFromParcel(Parcel source) {
            return new HouseKeyEntity(source);
        }

        @Override
        public HouseKeyEntity[] newArray(int size) {
            return new HouseKeyEntity[size];
        }
    };
}
