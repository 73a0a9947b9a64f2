/*
 * Describes one deposit or fee entry, mapped from JSON by Gson through the SerializedName keys and
 * passed between components as a Parcelable. Two entries count as equal when their costType
 * strings match, whatever their names or amounts. hashCode follows the same rule, so lists and
 * hash sets treat entries that share a cost type as one item.
 */
package com.bradevik.componentservice.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class DepositDicResp implements Parcelable {

    @SerializedName("cost_type")
    private String costType;

    @SerializedName("fee_name")
    private String feeName;

    @SerializedName("fee_type")
    private int feeType;

    @SerializedName("amount")
    private String amount;

    @SerializedName("is_renew_add")
    private int isRenewAdd;

    /**
     * Filled from the JSON key max_amount even though the field is named amountMax.
     */
    @SerializedName("max_amount")
    private String amountMax;

    public DepositDicResp() {
    }

    public int getIsRenewAdd() {
        return isRenewAdd;
    }

    public void setIsRenewAdd(int isRenewAdd) {
        this.isRenewAdd = isRenewAdd;
    }

    public String getAmountMax() {
        return amountMax;
    }

    public void setAmountMax(String amountMax) {
        this.amountMax = amountMax;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Reads six values in the order writeToParcel writes them: costType, feeName, feeType, amount,
     * isRenewAdd, amountMax. The two ints sit between the strings, so any reordering breaks every
     * later read.
     */
    public DepositDicResp(Parcel in) {
        costType = in.readString();
        feeName = in.readString();
        feeType = in.readInt();
        amount = in.readString();
        isRenewAdd = in.readInt();
        amountMax = in.readString();
    }

    public static final Creator<DepositDicResp> CREATOR = new Creator<DepositDicResp>() {
        @Override
        public DepositDicResp createFromParcel(Parcel in) {
            return new DepositDicResp(in);
        }

        @Override
        public DepositDicResp[] newArray(int size) {
            return new DepositDicResp[size];
        }
    };

    public String getCostType() {
        return costType;
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }

    public String getFeeName() {
        return feeName;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    public int getFeeType() {
        return feeType;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // TextUtils.equals treats two null costType values as equal, so two entries that both lack
        // a cost type match each other.
        if (obj instanceof DepositDicResp){
            return TextUtils.equals(costType,((DepositDicResp) obj).costType);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null costType, which keeps it consistent with equals, where two nulls
        // match.
        return costType != null ? costType.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(costType);
        dest.writeString(feeName);
        dest.writeInt(feeType);
        dest.writeString(amount);
        dest.writeInt(isRenewAdd);
        dest.writeString(amountMax);
    }
}
