/*
 * Score entry with rise, value and title strings, decoded by Gson and able to travel in a Parcel.
 * writeToParcel writes the three strings as rise, value, title, and the Parcel constructor reads
 * them back in that order, so reordering one side alone would swap values. CREATOR turns a Parcel
 * into an instance through that constructor.
 */
package com.bradevik.comment.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HouseStarScoreEntity implements Parcelable {

    @SerializedName("rise")
    private String mRise;
    @SerializedName("value")
    private String mValue;
    @SerializedName("title")
    private String mTitle;

    public String getRise() {
        return mRise;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getValue() {
        return mValue;
    }

    public void setRise(String rise) {
        mRise = rise;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setValue(String value) {
        mValue = value;
    }

    /**
     * Empty constructor for Gson and setter-based construction; all three fields start null.
     */
    public HouseStarScoreEntity(){

    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mRise);
        dest.writeString(mValue);
        dest.writeString(mTitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    public HouseStarScoreEntity(Parcel parcel){
        mRise=parcel.readString();
        mValue=parcel.readString();
        mTitle=parcel.readString();
    }
    /**
     * Required by Android to unparcel this type and to allocate arrays of it.
     */
    public final static Parcelable.Creator<HouseStarScoreEntity> CREATOR=new Creator<HouseStarScoreEntity>() {
        @Override
        public HouseStarScoreEntity createFromParcel(Parcel parcel) {
            return new HouseStarScoreEntity(parcel);
        }

        @Override
        public HouseStarScoreEntity[] newArray(int i) {
            return new HouseStarScoreEntity[i];
        }
    };
}
