/*
 * Pairs a facility id with its name for Gson mapping and Parcel transport, and its string form is
 * the name alone.
 */
package com.bradevik.componentservice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 配套设施实体类
 */
public class FacilityEntity implements Parcelable {

    public FacilityEntity() {
    }

    public FacilityEntity(int facilityId, String facilityName) {
        this.facilityId = facilityId;
        this.facilityName = facilityName;
    }

    /**
     * Gson accepts either facilities_id or attribute_id on input and writes facilities_id on
     * output; if neither key is present the id stays 0.
     */
    @SerializedName(alternate = "attribute_id",value = "facilities_id")
    private int facilityId;
    /**
     * Same scheme as the id: facilities_name or attribute_name in, facilities_name out.
     */
    @SerializedName(alternate = "attribute_name",value = "facilities_name")
    private String facilityName;


    public int getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(int facilityId) {
        this.facilityId = facilityId;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the int id before the name, the order writeToParcel uses.
     */
    public FacilityEntity(Parcel in) {
        facilityId = in.readInt();
        facilityName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(facilityId);
        dest.writeString(facilityName);
    }

    public static final Creator<FacilityEntity> CREATOR = new Creator<FacilityEntity>() {
        @Override
        public FacilityEntity createFromParcel(Parcel in) {
            return new FacilityEntity(in);
        }

        @Override
        public FacilityEntity[] newArray(int size) {
            return new FacilityEntity[size];
        }
    };

    @Override
    public String toString() {
        // Any code that prints the object shows only the name, which is null when no name was set.
        return facilityName;
    }
}
