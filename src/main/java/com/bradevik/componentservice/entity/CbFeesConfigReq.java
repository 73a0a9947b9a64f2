/*
 * One fee entry, held entirely as strings: amount, cost type, optional custom name, description,
 * type id, unit, unit price and an "id" mapped to feeId. Numeric values from the server, such as
 * unit_price 1, stay as text, and any absent key leaves null. The object is Parcelable, and the
 * parcel writes the fields in a fixed order that the Parcel constructor repeats, with feeId last.
 */
package com.bradevik.componentservice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CbFeesConfigReq implements Parcelable {
    /**
     * amount : 1
     * cost_name_other : 其它费用的名称
     * cost_type : 0
     * describe : 描述
     * type_id : 2
     * unit : 元
     * unit_price : 1
     */

    private String amount;
    @SerializedName("cost_name_other")
    private String costNameOther;
    @SerializedName("cost_type")
    private String costType;
    /**
     * Mapped by its field name, like amount and unit.
     */
    private String describe;
    /**
     * Read from the plain "id" key, which the sample block above does not list.
     */
    @SerializedName("id")
    private String feeId;
    @SerializedName("type_id")
    private String typeId;
    private String unit;
    /**
     * Kept as a string, so callers must parse it before doing arithmetic.
     */
    @SerializedName("unit_price")
    private String unitPrice;

    public String getAmount() {
        return amount;
    }

    public String getCostNameOther() {
        return costNameOther;
    }

    public String getCostType() {
        return costType;
    }

    public String getDescribe() {
        return describe;
    }

    public String getFeeId() {
        return feeId;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCostNameOther(String costNameOther) {
        this.costNameOther = costNameOther;
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setFeeId(String feeId) {
        this.feeId = feeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public CbFeesConfigReq() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go out in this order; Parcel.writeString accepts null, and readString gives the
        // null back.
        dest.writeString(this.amount);
        dest.writeString(this.costNameOther);
        dest.writeString(this.costType);
        dest.writeString(this.describe);
        dest.writeString(this.typeId);
        dest.writeString(this.unit);
        dest.writeString(this.unitPrice);
        // feeId is written last even though it is declared fifth; the Parcel constructor reads it
        // last too.
        dest.writeString(this.feeId);
    }

    /**
     * Reads the eight strings positionally in the order writeToParcel used. Reordering either side
     * moves values between fields without any error.
     */
    public CbFeesConfigReq(Parcel in) {
        this.amount = in.readString();
        this.costNameOther = in.readString();
        this.costType = in.readString();
        this.describe = in.readString();
        this.typeId = in.readString();
        this.unit = in.readString();
        this.unitPrice = in.readString();
        this.feeId = in.readString();
    }

    /**
     * Android unmarshals this type through this static CREATOR.
     */
    public static final Parcelable.Creator<CbFeesConfigReq> CREATOR = new Parcelable.Creator<CbFeesConfigReq>() {
        @Override
        public CbFeesConfigReq createFromParcel(Parcel source) {
            return new CbFeesConfigReq(source);
        }

        @Override
        public CbFeesConfigReq[] newArray(int size) {
            return new CbFeesConfigReq[size];
        }
    };
}
