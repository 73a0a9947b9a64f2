/*
 * Maps one bill record from JSON through Gson @SerializedName keys into camel-case fields and
 * passes it between Android components as a Parcelable. Values come in two forms: pay, refund,
 * deduction, arrear, status, type and billPayableHeadId are ints, while amount, settlement,
 * deductAmount and tuiAmount are strings. writeToParcel and the Parcel constructor move all
 * twenty-one fields in the same sequence, and that sequence differs from the declaration order.
 */
package com.bradevik.landlord.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RefundBillEntity implements Parcelable{

    /**
     * These four ints are declared first but come last in the parcel, after houseAddress. The
     * constructor must mirror the parcel order, not the declaration order.
     */
    @SerializedName("pay")
    private int pay;
    @SerializedName("refund")
    private int refund;
    @SerializedName("deduction")
    private int deduction;
    @SerializedName("arrear")
    private int arrear;

    /**
     * status and type are primitive ints, so when their keys are absent they stay at 0 and cannot
     * be told apart from an explicit 0.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("type")
    private int type;
    @SerializedName("trade_time")
    private String tradeTime;
    @SerializedName("start_date")
    private String startDate;
    /**
     * amount is a String, unlike the int fields above, so a caller doing arithmetic on it must
     * parse it first.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("settlement")
    private String settlement;
    @SerializedName("bill_payable_head_id")
    private int billPayableHeadId;
    @SerializedName("sub_name")
    private String subName;
    @SerializedName("address")
    private String address;
    @SerializedName("room_detail")
    private String roomDetail;
    @SerializedName("room_name")
    private String roomName;
    @SerializedName("deduct_amount")
    private String deductAmount;
    @SerializedName("tui_amount")
    private String tuiAmount;
    @SerializedName("date")
    private String date;
    @SerializedName("house_address")
    private String houseAddress;
    @SerializedName("token")
    private String token;
    @SerializedName("detail_link")
    private String detailLink;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSettlement() {
        return settlement;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public int getBillPayableHeadId() {
        return billPayableHeadId;
    }

    public void setBillPayableHeadId(int billPayableHeadId) {
        this.billPayableHeadId = billPayableHeadId;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRoomDetail() {
        return roomDetail;
    }

    public void setRoomDetail(String roomDetail) {
        this.roomDetail = roomDetail;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getDeductAmount() {
        return deductAmount;
    }

    public void setDeductAmount(String deductAmount) {
        this.deductAmount = deductAmount;
    }

    public String getTuiAmount() {
        return tuiAmount;
    }

    public void setTuiAmount(String tuiAmount) {
        this.tuiAmount = tuiAmount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public int getPay() {
        return pay;
    }

    public void setPay(int pay) {
        this.pay = pay;
    }

    public int getRefund() {
        return refund;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }

    public int getDeduction() {
        return deduction;
    }

    public void setDeduction(int deduction) {
        this.deduction = deduction;
    }

    public int getArrear() {
        return arrear;
    }

    public void setArrear(int arrear) {
        this.arrear = arrear;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDetailLink() {
        return detailLink;
    }

    public void setDetailLink(String detailLink) {
        this.detailLink = detailLink;
    }

    /**
     * Zero: no file descriptors in the contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mixes writeInt and writeString, so each read in the constructor must use the matching
        // type at the same position. Reading an int where a string was written shifts and misreads
        // everything after it.
        dest.writeInt(this.status);
        dest.writeInt(this.type);
        dest.writeString(this.tradeTime);
        dest.writeString(this.startDate);
        dest.writeString(this.amount);
        dest.writeString(this.settlement);
        dest.writeInt(this.billPayableHeadId);
        dest.writeString(this.subName);
        dest.writeString(this.address);
        dest.writeString(this.roomDetail);
        dest.writeString(this.roomName);
        dest.writeString(this.deductAmount);
        dest.writeString(this.tuiAmount);
        dest.writeString(this.date);
        dest.writeString(this.houseAddress);
        dest.writeInt(this.pay);
        dest.writeInt(this.refund);
        dest.writeInt(this.deduction);
        dest.writeInt(this.arrear);
        dest.writeString(this.token);
        dest.writeString(this.detailLink);
    }

    /**
     * Gson creates instances through this no-arg constructor and then sets only the keys present,
     * so unset ints start at 0 and unset strings at null.
     */
    public RefundBillEntity() {
    }

    /**
     * Mirrors writeToParcel: status and type, four strings, billPayableHeadId, eight strings, then
     * pay, refund, deduction and arrear, then token and detailLink. A field added to writeToParcel
     * without a matching read here stays unread, and that field is null after unparcelling.
     */
    protected RefundBillEntity(Parcel in) {
        this.status = in.readInt();
        this.type = in.readInt();
        this.tradeTime = in.readString();
        this.startDate = in.readString();
        this.amount = in.readString();
        this.settlement = in.readString();
        this.billPayableHeadId = in.readInt();
        this.subName = in.readString();
        this.address = in.readString();
        this.roomDetail = in.readString();
        this.roomName = in.readString();
        this.deductAmount = in.readString();
        this.tuiAmount = in.readString();
        this.date = in.readString();
        this.houseAddress = in.readString();
        this.pay = in.readInt();
        this.refund = in.readInt();
        this.deduction = in.readInt();
        this.arrear = in.readInt();
        this.token = in.readString();
        this.detailLink = in.readString();
    }

    /**
     * Looked up by name during unparcelling. createFromParcel uses the protected constructor, and
     * newArray backs typed array reads.
     */
    public static final Creator<RefundBillEntity> CREATOR = new Creator<RefundBillEntity>() {
        @Override
        public RefundBillEntity createFromParcel(Parcel source) {
            return new RefundBillEntity(source);
        }

        @Override
        public RefundBillEntity[] newArray(int size) {
            return new RefundBillEntity[size];
        }
    };
}
