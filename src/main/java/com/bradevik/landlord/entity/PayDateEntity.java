/*
 * Holds a period number and a pay date, builds a one-line notice from them, and is Parcelable so
 * it can be rebuilt from a Parcel. Both fields are written and read in the same order: period
 * number first, then pay date.
 */
package com.bradevik.landlord.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class PayDateEntity implements Parcelable {
    @SerializedName("period_number")
    private String periodNumber;
    @SerializedName("pay_date")
    private String payDate;


    public PayDateEntity() {
    }


    public String getPayDate() {
        return payDate;
    }

    public String getPeriodNumber() {
        return periodNumber;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setPeriodNumber(String periodNumber) {
        this.periodNumber = periodNumber;
    }

    /**
     * Returns the formatted notice only when both fields are non-empty. If either is null or "",
     * it returns an empty string, so callers can test the result with isEmpty. periodNumber fills
     * the first %s and payDate the second, so periodNumber "3" and payDate "X" give a notice with
     * 3 in the first slot and X in the second.
     */
    @Override
    public String toString() {
        if (!TextUtils.isEmpty(periodNumber) && !TextUtils.isEmpty(payDate)) {
            return String.format("从第%s期%s开始用示例平台支付", periodNumber, payDate);
        }
        return "";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.periodNumber);
        parcel.writeString(this.payDate);
    }

    public static final Parcelable.Creator<PayDateEntity> CREATOR = new Parcelable.Creator<PayDateEntity>() {
        @Override
        public PayDateEntity createFromParcel(Parcel in) {
            return new PayDateEntity(in);
        }

        @Override
        public PayDateEntity[] newArray(int size) {
            return new PayDateEntity[size];
        }
    };

    /**
     * Must read in the same order writeToParcel writes; swapping the two reads would put the pay
     * date into periodNumber.
     */
    public PayDateEntity(Parcel in) {
        this.periodNumber = in.readString();
        this.payDate = in.readString();
    }


}
