/*
 * Holds a roommate's name, mobile number and ID card number as strings, and can travel between
 * Android components as a Parcelable or through Java serialization.
 */
package com.bradevik.house.ui.signcontracthouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Roommate implements Parcelable, Serializable {
    private String name;
    private String mobile;
    private String idcard;

    public String getIdcard() {
        return idcard;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as name, mobile, idcard. The private Parcel constructor reads them in
        // that same order, so the two must change together.
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.idcard);
    }

    public Roommate() {
    }

    /**
     * Reached only through CREATOR when a parcel is read back.
     */
    private Roommate(Parcel in) {
        this.name = in.readString();
        this.mobile = in.readString();
        this.idcard = in.readString();
    }

    public static final Creator<Roommate> CREATOR = new Creator<Roommate>() {
        @Override
        public Roommate createFromParcel(Parcel source) {
            return new Roommate(source);
        }

        @Override
        public Roommate[] newArray(int size) {
            return new Roommate[size];
        }
    };
}
