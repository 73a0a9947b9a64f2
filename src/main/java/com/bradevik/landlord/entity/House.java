/*
 * Models one house entry parsed by Gson from the JSON keys named in @SerializedName, with its
 * rooms in roomList, and lets it travel between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the same fields in the same order: houseNum,
 * subdistrictId, substrictName, roomDetail, isHireWay1, isHireWay2, numTao, numJian, then
 * roomList. It also serves as item type 2 in a multi-item list adapter, so it can share one list
 * with HouseSourceTitle rows of type 1.
 */
package com.bradevik.landlord.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class House implements Parcelable,MultiItemEntity {

    /**
     * The Integer fields are boxed, so a key absent from the JSON stays null rather than becoming
     * 0; callers that unbox them must check for null first.
     */
    @SerializedName("house_num")
    private Integer houseNum;
    @SerializedName("subdistrict_id")
    private Integer subdistrictId;
    @SerializedName("substrict_name")
    private String substrictName;
    @SerializedName("room_detail")
    private String roomDetail;
    @SerializedName("is_hire_way1")
    private Integer isHireWay1;
    @SerializedName("is_hire_way2")
    private Integer isHireWay2;
    @SerializedName("house_num_tao")
    private String numTao;
    @SerializedName("house_num_jian")
    private String numJian;

    public String getNumTao() {
        return numTao;
    }

    public void setNumTao(String numTao) {
        this.numTao = numTao;
    }

    public String getNumJian() {
        return numJian;
    }

    public void setNumJian(String numJian) {
        this.numJian = numJian;
    }

    public Integer getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(Integer houseNum) {
        this.houseNum = houseNum;
    }

    public Integer getSubdistrictId() {
        return subdistrictId;
    }

    public void setSubdistrictId(Integer subdistrictId) {
        this.subdistrictId = subdistrictId;
    }

    public String getSubstrictName() {
        return substrictName;
    }

    public void setSubstrictName(String substrictName) {
        this.substrictName = substrictName;
    }

    public String getRoomDetail() {
        return roomDetail;
    }

    public void setRoomDetail(String roomDetail) {
        this.roomDetail = roomDetail;
    }

    public Integer getIsHireWay1() {
        return isHireWay1;
    }

    public void setIsHireWay1(Integer isHireWay1) {
        this.isHireWay1 = isHireWay1;
    }

    public Integer getIsHireWay2() {
        return isHireWay2;
    }

    public void setIsHireWay2(Integer isHireWay2) {
        this.isHireWay2 = isHireWay2;
    }

    /**
     * Declared as ArrayList because Parcel.createTypedArrayList returns one; the getter widens it
     * to List.
     */
    @SerializedName("room_list")
    private ArrayList<Room> roomList;

    public List<Room> getRoomList() {
        return roomList;
    }

    public void setRoomList(ArrayList<Room> roomList) {
        this.roomList = roomList;
    }

    public House() {
    }

    @Override
    public int getItemType() {
        // Fixed view type 2, different from HouseSourceTitle's 1, so a multi-item adapter can pick
        // a separate layout for each kind of row in one list.
        return 2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null Integer is written and read back as
        // null, which writeInt could not do.
        dest.writeValue(this.houseNum);
        dest.writeValue(this.subdistrictId);
        dest.writeString(this.substrictName);
        dest.writeString(this.roomDetail);
        dest.writeValue(this.isHireWay1);
        dest.writeValue(this.isHireWay2);
        dest.writeString(this.numTao);
        dest.writeString(this.numJian);
        // A null roomList is written as a length of -1, and createTypedArrayList then returns
        // null, so null survives the round trip.
        dest.writeTypedList(this.roomList);
    }

    protected House(Parcel in) {
        this.houseNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.subdistrictId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.substrictName = in.readString();
        this.roomDetail = in.readString();
        this.isHireWay1 = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isHireWay2 = (Integer) in.readValue(Integer.class.getClassLoader());
        this.numTao = in.readString();
        this.numJian = in.readString();
        this.roomList = in.createTypedArrayList(Room.CREATOR);
    }

    public static final Creator<House> CREATOR = new Creator<House>() {
        @Override
        public House createFromParcel(Parcel source) {
            return new House(source);
        }

        @Override
        public House[] newArray(int size) {
            return new House[size];
        }
    };
}
