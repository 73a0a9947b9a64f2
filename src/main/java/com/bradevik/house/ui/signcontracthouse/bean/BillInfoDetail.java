/*
 * Holds one named fee line (fee name and amount, both strings) from a bill's breakdown, and makes
 * it Parcelable so that BillInfo can write its list with writeTypedList and read it back through
 * CREATOR.
 */
package com.bradevik.house.ui.signcontracthouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BillInfoDetail implements Parcelable {
    private String fee_name;
    private String amount;

    public String getFee_name() {
        return fee_name;
    }

    public void setFee_name(String fee_name) {
        this.fee_name = fee_name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public BillInfoDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fee_name);
        dest.writeString(this.amount);
    }

    /**
     * Reads fee_name and then amount, matching the write order; swapping either side would put
     * each value into the other field.
     */
    public BillInfoDetail(Parcel in) {
        this.fee_name = in.readString();
        this.amount = in.readString();
    }

    public static final Parcelable.Creator<BillInfoDetail> CREATOR = new Parcelable.Creator<BillInfoDetail>() {
        @Override
        public BillInfoDetail createFromParcel(Parcel source) {
            return new BillInfoDetail(source);
        }

        @Override
        public BillInfoDetail[] newArray(int size) {
            return new BillInfoDetail[size];
        }
    };
}
