/*
 * Gson target for a row keyed co_id, co_name, house_num_tao and house_num_jian, all kept as
 * strings. It can be parcelled, and convert reduces it to a CoEntity.
 */
package com.bradevik.landlord.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ComListEntity implements Parcelable{
    @SerializedName("co_id")
    private String coId;

    @SerializedName("co_name")
    private String coName;

    @SerializedName("house_num_tao")
    private String houseNumTao;

    @SerializedName("house_num_jian")
    private String houseNumJian;

    public String getCoId() {
        return coId;
    }

    public void setCoId(String coId) {
        this.coId = coId;
    }

    public String getCoName() {
        return coName;
    }

    public void setCoName(String coName) {
        this.coName = coName;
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

    /**
     * Parses coId with Long.parseLong, so "15" becomes 15L, while a null, empty or non-numeric
     * coId throws NumberFormatException. The two house fields are not carried into the CoEntity.
     */
    public CoEntity convert() {
        CoEntity coEntity = new CoEntity();
        coEntity.setCoId(Long.parseLong(coId));
        coEntity.setCoName(coName);
        return coEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All four fields are strings written in declaration order, and the Parcel constructor reads
     * them in that same order. writeString keeps a null value as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.coId);
        dest.writeString(this.coName);
        dest.writeString(this.houseNumTao);
        dest.writeString(this.houseNumJian);
    }

    public ComListEntity() {
    }

    protected ComListEntity(Parcel in) {
        this.coId = in.readString();
        this.coName = in.readString();
        this.houseNumTao = in.readString();
        this.houseNumJian = in.readString();
    }

    public static final Creator<ComListEntity> CREATOR = new Creator<ComListEntity>() {
        @Override
        public ComListEntity createFromParcel(Parcel source) {
            return new ComListEntity(source);
        }

        @Override
        public ComListEntity[] newArray(int size) {
            return new ComListEntity[size];
        }
    };
}
