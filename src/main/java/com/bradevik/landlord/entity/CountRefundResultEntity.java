/*
 * Holds a refund calculation result read from JSON and passes it between Android components as a
 * Parcelable. Gson fills the four annotated fields, while mCheckoutData is set through its setter
 * or read from a parcel. writeToParcel and the Parcel constructor handle the same five values in
 * the same order, which must be kept in step.
 */
package com.bradevik.landlord.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bradevik.componentservice.entity.DepositDicResp;

import java.util.ArrayList;

public class CountRefundResultEntity implements Parcelable {

    /**
     * Declared ahead of the fields; Android finds it by name to rebuild instances through the
     * Parcel constructor.
     */
    public static final Creator<CountRefundResultEntity> CREATOR = new Creator<CountRefundResultEntity>() {
        @Override
        public CountRefundResultEntity createFromParcel(Parcel in) {
            return new CountRefundResultEntity(in);
        }

        @Override
        public CountRefundResultEntity[] newArray(int size) {
            return new CountRefundResultEntity[size];
        }
    };
    @SerializedName("rent_amount")
    private String mRentAmount;
    @SerializedName("deposit")
    private String mDeposit;
    @SerializedName("total_amount")
    private String mTotalAmount;
    /**
     * Each element is parcelled through DepositDicResp's own CREATOR, so that class must stay
     * Parcelable.
     */
    @SerializedName("deposit_info")
    private ArrayList<DepositDicResp> depositInfo;
    @Expose
    private String mCheckoutData;

    public CountRefundResultEntity() {
    }

    public CountRefundResultEntity(Parcel in) {
        mRentAmount = in.readString();
        mDeposit = in.readString();
        mTotalAmount = in.readString();
        depositInfo = in.createTypedArrayList(DepositDicResp.CREATOR);
        mCheckoutData = in.readString();
    }

    public String getCheckoutData() {
        return mCheckoutData;
    }

    public String getDeposit() {
        return mDeposit;
    }

    public ArrayList<DepositDicResp> getDepositInfo() {
        return depositInfo;
    }

    public String getRentAmount() {
        return mRentAmount;
    }

    public String getTotalAmount() {
        return mTotalAmount;
    }

    public void setCheckoutData(String checkoutData) {
        mCheckoutData = checkoutData;
    }

    public void setDeposit(String deposit) {
        mDeposit = deposit;
    }

    public void setDepositInfo(ArrayList<DepositDicResp> depositInfo) {
        this.depositInfo = depositInfo;
    }

    public void setRentAmount(String rentAmount) {
        mRentAmount = rentAmount;
    }

    public void setTotalAmount(String totalAmount) {
        mTotalAmount = totalAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mRentAmount);
        dest.writeString(mDeposit);
        dest.writeString(mTotalAmount);
        // A null depositInfo is written as -1 and comes back as null from createTypedArrayList.
        dest.writeTypedList(depositInfo);
        dest.writeString(mCheckoutData);
    }
}
