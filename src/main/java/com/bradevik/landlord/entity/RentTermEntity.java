/*
 * Holds a rental term as whole months plus days. It implements Parcelable so it can be passed
 * between Android components. writeToParcel writes months and then days, and the Parcel
 * constructor reads them back in the same order.
 */
package com.bradevik.landlord.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RentTermEntity implements Parcelable {

    /**
     * 租期月数
     */
    private int months;
    /**
     * 租期天数
     */
    private int days;

    public RentTermEntity() {
    }

    public int getDays() {
        return days;
    }

    public int getMonths() {
        return months;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must mirror the Parcel constructor; swapping these two lines would swap
        // months and days on the receiving side.
        parcel.writeInt(months);
        parcel.writeInt(days);
    }

    public RentTermEntity(Parcel parcel) {
        months = parcel.readInt();
        days = parcel.readInt();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<RentTermEntity> CREATOR = new Creator<RentTermEntity>() {
        @Override
        public RentTermEntity createFromParcel(Parcel parcel) {
            return new RentTermEntity(parcel);
        }

        @Override
        public RentTermEntity[] newArray(int i) {
            return new RentTermEntity[i];
        }
    };
}
