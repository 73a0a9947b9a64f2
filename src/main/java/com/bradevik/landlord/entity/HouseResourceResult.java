/*
 * Models a house-list response parsed by Gson and passed between components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same order, which differs from the
 * declaration order: houseList, cos, tp, cp, houseNumTao, houseNumJian.
 */
package com.bradevik.landlord.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HouseResourceResult implements Parcelable {

    @SerializedName("house_list")
    private ArrayList<House> houseList;
    private String tp;
    private String cp;
    @SerializedName("co_list")
    private ArrayList<CoEntity> cos;
    /**
     * Uses the same JSON keys as House's numTao and numJian, but here they are read from the top
     * level of the response rather than from each house.
     */
    @SerializedName("house_num_tao")
    private String houseNumTao;
    @SerializedName("house_num_jian")
    private String houseNumJian;

    public ArrayList<House> getHouseList() {
        return houseList;
    }

    public void setHouseList(ArrayList<House> houseList) {
        this.houseList = houseList;
    }

    public String getTp() {
        return tp;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public String getCp() {
        return cp;
    }

    public ArrayList<CoEntity> getCos() {
        return cos;
    }

    public void setCos(ArrayList<CoEntity> cos) {
        this.cos = cos;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public HouseResourceResult() {
    }

    public String getHouseNumTao() {
        return houseNumTao;
    }

    public void setHouseNumTao(String houseNumTao) {
        this.houseNumTao = houseNumTao;
    }

    public String getHouseNumJian() {
        return houseNumJian;
    }

    public void setHouseNumJian(String houseNumJian) {
        this.houseNumJian = houseNumJian;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each typed list is written as its length followed by each element's own writeToParcel
        // output, so House and CoEntity must be Parcelable; a null list comes back as null.
        dest.writeTypedList(this.houseList);
        dest.writeTypedList(this.cos);
        dest.writeString(this.tp);
        dest.writeString(this.cp);
        dest.writeString(this.houseNumTao);
        dest.writeString(this.houseNumJian);
    }

    protected HouseResourceResult(Parcel in) {
        // The lists are read first, just as they were written; reading any String earlier would
        // misalign every later field.
        this.houseList = in.createTypedArrayList(House.CREATOR);
        this.cos = in.createTypedArrayList(CoEntity.CREATOR);
        this.tp = in.readString();
        this.cp = in.readString();
        this.houseNumTao = in.readString();
        this.houseNumJian = in.readString();
    }

    public static final Creator<HouseResourceResult> CREATOR = new Creator<HouseResourceResult>() {
        @Override
        public HouseResourceResult createFromParcel(Parcel source) {
            return new HouseResourceResult(source);
        }

        @Override
        public HouseResourceResult[] newArray(int size) {
            return new HouseResourceResult[size];
        }
    };
}
