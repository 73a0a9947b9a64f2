/*
 * Holds a per-bill prepayment response: house and holder details, last and next payment dates and
 * amounts, an order id and a late fee, which Gson fills through @SerializedName. Two more fields,
 * feeName and feeId, are marked with @Expose to stay out of JSON, yet they still travel in the
 * parcel. writeToParcel and the Parcel constructor share one fixed order, which CREATOR relies on
 * to rebuild the object after it passes between Android components.
 */
package com.bradevik.bill.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 说明：按单预付款返回的报文
 */
public class SinglePrepayResp implements Parcelable {
    @SerializedName("house_info")
    private String houseInfo;
    @SerializedName("hold_number")
    private String holdNumber;
    @SerializedName("hold_company")
    private String holdCompany;
    @SerializedName("is_not_pay")
    private String isNotPay;
    @SerializedName("last_pay_date")
    private String lastPayDate;
    @SerializedName("next_pay_amount")
    private String nextPayAmount;
    @SerializedName("next_pay_date")
    private String nextPayDate;
    @SerializedName("last_pay_amount")
    private String lastPayAmount;
    @SerializedName("lifepayment_order_id")
    private String lifepaymentOrderId;
    /**
     * A float rather than a string like the other amounts, so it is 0.0 when bill_fines is absent
     * and carries float rounding. It goes into the parcel with writeFloat and comes back with
     * readFloat.
     */
    @SerializedName("bill_fines")
    private float billFines;//预付款违约金
    @Expose(serialize = false, deserialize = false)
    private String feeName;//预付款的费用名称
    @Expose(serialize = false, deserialize = false)
    private String feeId;


    public float getBillFines () {
        return billFines;
    }

    public String getFeeId () {
        return feeId;
    }

    public String getFeeName () {
        return feeName;
    }

    public String getHoldCompany () {
        return holdCompany;
    }

    public String getHoldNumber () {
        return holdNumber;
    }

    public String getHouseInfo () {
        return houseInfo;
    }

    public String getIsNotPay () {
        return isNotPay;
    }

    public String getLastPayAmount () {
        return lastPayAmount;
    }

    public String getLastPayDate () {
        return lastPayDate;
    }

    public String getLifepaymentOrderId () {
        return lifepaymentOrderId;
    }

    public String getNextPayAmount () {
        return nextPayAmount;
    }

    public String getNextPayDate () {
        return nextPayDate;
    }

    public void setBillFines (float billFines) {
        this.billFines = billFines;
    }

    public void setFeeId (String feeId) {
        this.feeId = feeId;
    }

    public void setFeeName (String feeName) {
        this.feeName = feeName;
    }

    public void setHoldCompany (String holdCompany) {
        this.holdCompany = holdCompany;
    }

    public void setHoldNumber (String holdNumber) {
        this.holdNumber = holdNumber;
    }

    public void setHouseInfo (String houseInfo) {
        this.houseInfo = houseInfo;
    }

    public void setIsNotPay (String isNotPay) {
        this.isNotPay = isNotPay;
    }

    public void setLastPayAmount (String lastPayAmount) {
        this.lastPayAmount = lastPayAmount;
    }

    public void setLastPayDate (String lastPayDate) {
        this.lastPayDate = lastPayDate;
    }

    public void setLifepaymentOrderId (String lifepaymentOrderId) {
        this.lifepaymentOrderId = lifepaymentOrderId;
    }

    public void setNextPayAmount (String nextPayAmount) {
        this.nextPayAmount = nextPayAmount;
    }

    public void setNextPayDate (String nextPayDate) {
        this.nextPayDate = nextPayDate;
    }

    @Override
    public int describeContents () {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeString(this.houseInfo);
        dest.writeString(this.holdNumber);
        dest.writeString(this.holdCompany);
        dest.writeString(this.isNotPay);
        dest.writeString(this.lastPayDate);
        dest.writeString(this.nextPayAmount);
        dest.writeString(this.nextPayDate);
        dest.writeString(this.lastPayAmount);
        dest.writeString(this.lifepaymentOrderId);
        // The float sits between the string fields, so the reader must call readFloat at this same
        // position.
        dest.writeFloat(this.billFines);
        // feeId is written before feeName, the reverse of their declaration order; the constructor
        // reads them in this written order.
        dest.writeString(this.feeId);
        dest.writeString(this.feeName);
    }

    /**
     * Needed for Gson and for construction by hand, since declaring the Parcel constructor removes
     * Java's implicit empty one.
     */
    public SinglePrepayResp () {
    }

    public SinglePrepayResp (Parcel in) {
        this.houseInfo = in.readString();
        this.holdNumber = in.readString();
        this.holdCompany = in.readString();
        this.isNotPay = in.readString();
        this.lastPayDate = in.readString();
        this.nextPayAmount = in.readString();
        this.nextPayDate = in.readString();
        this.lastPayAmount = in.readString();
        this.lifepaymentOrderId = in.readString();
        this.billFines = in.readFloat();
        this.feeId = in.readString();
        this.feeName = in.readString();
    }

    /**
     * Though split across two lines, this is still the public static final CREATOR field that
     * Android looks up when unparcelling this class.
     */
    public static final Parcelable.Creator<SinglePrepayResp> CREATOR = new Parcelable
            .Creator<SinglePrepayResp>() {
        @Override
        public SinglePrepayResp createFromParcel (Parcel source) {
            return new SinglePrepayResp(source);
        }

        @Override
        public SinglePrepayResp[] newArray (int size) {
            return new SinglePrepayResp[size];
        }
    };
}
