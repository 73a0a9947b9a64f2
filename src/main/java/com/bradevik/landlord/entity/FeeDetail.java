/*
 * Holds one fee line, made of a cost type, fee type, name and amount, all as strings, and parcels
 * them in a fixed four-field order. Static converters turn CreateContractInfoEntity.Fee objects
 * into FeeDetail objects, either one at a time or as a whole list.
 */
package com.bradevik.landlord.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.bradevik.componentservice.entity.CreateContractInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class FeeDetail implements Parcelable {
    @SerializedName("cost_type")
    private String costType;//费用类型
    @SerializedName("fee_type")
    private String feeType;
    @SerializedName("fee_name")
    private String feeName;
    private String amount;

    public String getAmount() {
        return amount;
    }

    public String getCostType() {
        return costType;
    }

    public String getFeeName() {
        return feeName;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes cost type, fee type, name and amount in that order, which the Parcel constructor
     * reads back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.costType);
        dest.writeString(this.feeType);
        dest.writeString(this.feeName);
        dest.writeString(this.amount);
    }

    public FeeDetail() {
    }

    public FeeDetail(Parcel in) {
        this.costType = in.readString();
        this.feeType = in.readString();
        this.feeName = in.readString();
        this.amount = in.readString();
    }

    /**
     * Returns null for a null input. For example, with isDefault true, a fee whose getFeeType
     * returns null and whose id is 5 gets fee type "2" and cost type "5"; with isDefault false,
     * the fee type is "3".
     */
    public static FeeDetail convert(CreateContractInfoEntity.Fee feeEntity, boolean isDefault) {
        if (feeEntity == null) {
            return null;
        }
        FeeDetail feeDetail = new FeeDetail();
        feeDetail.setAmount(feeEntity.getFeeAmount());
        feeDetail.setFeeName(feeEntity.getName());
        feeDetail.setFeeType(isDefault ? "2" : "3");//系统默认为2 自定义为3
        // The fee's own type is preferred, and its id is used only when that type is null;
        // String.valueOf then turns the chosen value into text.
        feeDetail.setCostType(String.valueOf(feeEntity.getFeeType() == null ? feeEntity.getId() : feeEntity.getFeeType()));
        return feeDetail;
    }

    /**
     * A null list gives a new empty list, not null. Otherwise the result has one entry per input
     * in the same order, and a null element becomes a null entry because convert returns null for
     * it.
     */
    public static List<FeeDetail> convertList(List<CreateContractInfoEntity.Fee> fees, boolean isDefault) {
        if(fees == null) {
            return new ArrayList<>(0);
        }
        List<FeeDetail> result = new ArrayList<>(fees.size());
        for(CreateContractInfoEntity.Fee entity:fees) {
            result.add(convert(entity, isDefault));
        }
        return result;
    }

    public static final Parcelable.Creator<FeeDetail> CREATOR = new Parcelable.Creator<FeeDetail>() {
        @Override
        public FeeDetail createFromParcel(Parcel source) {
            return new FeeDetail(source);
        }

        @Override
        public FeeDetail[] newArray(int size) {
            return new FeeDetail[size];
        }
    };
}
