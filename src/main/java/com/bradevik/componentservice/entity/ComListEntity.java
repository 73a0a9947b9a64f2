/*
 * Company row as sent by the server, with the id, name and set/room counts all held as strings.
 * convert turns it into the Long-keyed CoEntity used elsewhere. The object is also Parcelable,
 * writing its four strings in declaration order.
 */
package com.bradevik.componentservice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ComListEntity implements Parcelable {

    /**
     * co_id : 1
     * co_name : xxcom公司
     * house_num_tao
     * house_num_jian
     */

    @SerializedName("co_id")
    private String coId;

    @SerializedName("co_name")
    private String coName;

    @SerializedName("house_num_tao")
    private String houseNumTao;

    @SerializedName("house_num_jian")
    private String houseNumJian;


    /**
     * Long.parseLong turns an id of "12" into 12L. It throws NumberFormatException when coId is
     * null or not a plain number. The house counts are not carried into the CoEntity.
     */
    public CoEntity convert() {
        CoEntity coEntity = new CoEntity();
        coEntity.setCoId(Long.parseLong(coId));
        coEntity.setCoName(coName);
        return coEntity;
    }

    public String getCoId() {
        return coId;
    }

    public String getCoName() {
        return coName;
    }

    public String getHouseNumJian() {
        return houseNumJian;
    }

    public String getHouseNumTao() {
        return houseNumTao;
    }

    public void setCoId(String coId) {
        this.coId = coId;
    }

    public void setCoName(String coName) {
        this.coName = coName;
    }

    public void setHouseNumJian(String houseNumJian) {
        this.houseNumJian = houseNumJian;
    }

    public void setHouseNumTao(String houseNumTao) {
        this.houseNumTao = houseNumTao;
    }

    public ComListEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these four strings back in this same order.
        dest.writeString(this.coId);
        dest.writeString(this.coName);
        dest.writeString(this.houseNumTao);
        dest.writeString(this.houseNumJian);
    }

    public ComListEntity(Parcel in) {
        this.coId = in.readString();
        this.coName = in.readString();
        this.houseNumTao = in.readString();
        this.houseNumJian = in.readString();
    }

    public static final Parcelable.Creator<ComListEntity> CREATOR = new Parcelable.Creator<ComListEntity>() {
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
