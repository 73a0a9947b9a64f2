/*
 * Carries a result title and result text that Gson maps from ret_title and ret_info, and
 * implements Parcelable so the pair can be passed between Android components. writeToParcel writes
 * retTitle then retInfo, and the Parcel constructor reads them back in that same order; swapping
 * either side would exchange the two values.
 */
package com.bradevik.landlord.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MeterAppointmentEntity implements Parcelable {
    @SerializedName("ret_title")
    private String retTitle;
    @SerializedName("ret_info")
    private String retInfo;

    /**
     * Leaves both fields null for Gson or the setters to fill.
     */
    public MeterAppointmentEntity() {
    }

    public String getRetInfo() {
        return retInfo;
    }

    public String getRetTitle() {
        return retTitle;
    }

    public void setRetInfo(String retInfo) {
        this.retInfo = retInfo;
    }

    public void setRetTitle(String retTitle) {
        this.retTitle = retTitle;
    }

    public MeterAppointmentEntity(Parcel in) {
        retTitle = in.readString();
        retInfo = in.readString();
    }

    public static final Creator<MeterAppointmentEntity> CREATOR = new Creator<MeterAppointmentEntity>() {
        @Override
        public MeterAppointmentEntity createFromParcel(Parcel in) {
            return new MeterAppointmentEntity(in);
        }

        @Override
        public MeterAppointmentEntity[] newArray(int size) {
            return new MeterAppointmentEntity[size];
        }
    };

    /**
     * Returns 0 because only the two strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(retTitle);
        dest.writeString(retInfo);
    }
}
