/*
 * Holds one refund bill as Gson maps it from JSON through @SerializedName, and lets it pass
 * between Android components as a Parcelable. Three fields are ints and the rest are strings,
 * amounts included, so any arithmetic on amounts has to parse them first. writeToParcel and the
 * Parcel constructor must walk the fields in one identical order. That order is not the
 * declaration order, so each change to a field has to be mirrored in both methods.
 */
package com.bradevik.bill.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RefundBillEntity implements Parcelable {
    /**
     * status and type are ints, so a missing JSON key leaves them at 0; an absent value and an
     * explicit 0 look the same.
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
     * This and the other money fields (deduct_amount, tui_amount, pay, refund, deduction and
     * arrear) are kept as the server's text, so decimal places stay exactly as sent.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("settlement")
    private String settlement;
    /**
     * Unlike contractId and subletId, which are strings, this identifier is an int and defaults to
     * 0 when absent.
     */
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
    @SerializedName("pay")
    private String pay;
    @SerializedName("refund")
    private String refund;
    @SerializedName("deduction")
    private String deduction;
    @SerializedName("arrear")
    private String arrear;
    @SerializedName("token")
    private String token;
    @SerializedName("detail_link")
    private String detailLink;
    @SerializedName("sublet_id")
    private String subletId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("type_name")
    private String typeName;
    @SerializedName("last_time")
    private String lastTime;
    @SerializedName("will_line_pay_time")
    private String willLinePayTime;
    @SerializedName("contract_id")
    private String contractId;
    /**
     * Declared last but parcelled between subletId and userName, which is where both writeToParcel
     * and the Parcel constructor place it.
     */
    @SerializedName("refund_user_is_advance")
    private String refund_user_is_advance;

    public String getAddress() {
        return address;
    }

    public String getAmount() {
        return amount;
    }

    public String getArrear() {
        return arrear;
    }

    public int getBillPayableHeadId() {
        return billPayableHeadId;
    }

    public String getContractId() {
        return contractId;
    }

    public String getDate() {
        return date;
    }

    public String getDeductAmount() {
        return deductAmount;
    }

    public String getDeduction() {
        return deduction;
    }

    public String getDetailLink() {
        return detailLink;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public String getLastTime() {
        return lastTime;
    }

    public String getPay() {
        return pay;
    }

    public String getRefund() {
        return refund;
    }

    public String getRefund_user_is_advance() {
        return refund_user_is_advance;
    }

    public String getRoomDetail() {
        return roomDetail;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getSettlement() {
        return settlement;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getStatus() {
        return status;
    }

    public String getSubName() {
        return subName;
    }

    public String getSubletId() {
        return subletId;
    }

    public String getToken() {
        return token;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public String getTuiAmount() {
        return tuiAmount;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUserName() {
        return userName;
    }

    public String getWillLinePayTime() {
        return willLinePayTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setArrear(String arrear) {
        this.arrear = arrear;
    }

    public void setBillPayableHeadId(int billPayableHeadId) {
        this.billPayableHeadId = billPayableHeadId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeductAmount(String deductAmount) {
        this.deductAmount = deductAmount;
    }

    public void setDeduction(String deduction) {
        this.deduction = deduction;
    }

    public void setDetailLink(String detailLink) {
        this.detailLink = detailLink;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }

    public void setRefund_user_is_advance(String refund_user_is_advance) {
        this.refund_user_is_advance = refund_user_is_advance;
    }

    public void setRoomDetail(String roomDetail) {
        this.roomDetail = roomDetail;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setSubletId(String subletId) {
        this.subletId = subletId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public void setTuiAmount(String tuiAmount) {
        this.tuiAmount = tuiAmount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWillLinePayTime(String willLinePayTime) {
        this.willLinePayTime = willLinePayTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes status and type as ints first; the reader must call readInt for these positions,
        // or every later value would be read from the wrong place.
        dest.writeInt(this.status);
        dest.writeInt(this.type);
        dest.writeString(this.tradeTime);
        dest.writeString(this.startDate);
        dest.writeString(this.amount);
        dest.writeString(this.settlement);
        // billPayableHeadId sits as an int between settlement and subName, so the reader switches
        // to readInt at the same point.
        dest.writeInt(this.billPayableHeadId);
        dest.writeString(this.subName);
        dest.writeString(this.address);
        dest.writeString(this.roomDetail);
        dest.writeString(this.roomName);
        dest.writeString(this.deductAmount);
        dest.writeString(this.tuiAmount);
        dest.writeString(this.date);
        dest.writeString(this.houseAddress);
        dest.writeString(this.pay);
        dest.writeString(this.refund);
        dest.writeString(this.deduction);
        dest.writeString(this.arrear);
        dest.writeString(this.token);
        dest.writeString(this.detailLink);
        dest.writeString(this.subletId);
        // Here the write order departs from the declaration order; the constructor's reads follow
        // this line, not the field list.
        dest.writeString(this.refund_user_is_advance);
        dest.writeString(this.userName);
        dest.writeString(this.typeName);
        dest.writeString(this.lastTime);
        dest.writeString(this.willLinePayTime);
        dest.writeString(this.contractId);
    }

    /**
     * Empty constructor for Gson and for code that builds a bill by hand. Declaring the Parcel
     * constructor removes Java's implicit one, so this one is needed for those uses.
     */
    public RefundBillEntity () {
    }

    /**
     * Rebuilds a bill from a parcel made by writeToParcel, reading all 28 values in the same
     * sequence. A parcel written in any other order would leave values in the wrong fields.
     */
    public RefundBillEntity(Parcel in) {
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
        this.pay = in.readString();
        this.refund = in.readString();
        this.deduction = in.readString();
        this.arrear = in.readString();
        this.token = in.readString();
        this.detailLink = in.readString();
        this.subletId = in.readString();
        this.refund_user_is_advance = in.readString();
        this.userName = in.readString();
        this.typeName = in.readString();
        this.lastTime = in.readString();
        this.willLinePayTime = in.readString();
        this.contractId = in.readString();
    }

    /**
     * Android looks up this public static final field named CREATOR by reflection when
     * unparcelling, so its name and modifiers must stay as they are.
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
