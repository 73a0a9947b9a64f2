/*
 * Holds one lease-contract summary that Gson fills from JSON, where each @SerializedName gives the
 * JSON key for its field. As a Parcelable, the same object can also be passed between Android
 * components. writeToParcel and the Parcel constructor are a pair: they must handle the same
 * fields in the same order and with the same types, or every field after the first mismatch is
 * read from the wrong bytes. The three nullable Boolean flags each travel as one byte so that null
 * survives the round trip, while the primitive isSign has only two states. Most other status flags
 * stay as the raw strings or ints from the JSON.
 */
package com.bradevik.landlord.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LeaseSimpleEntity implements Parcelable {

    @SerializedName("contract_id")
    private String contractId;
    /**
     * Primitive, so a missing is_sign key leaves it false, whereas eContract, ending and
     * monthlyPay are Boolean objects and stay null when their keys are absent.
     */
    @SerializedName("is_sign")
    private boolean isSign;
    @SerializedName("house_address")
    private String houseAddress;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("is_e_contract")
    private Boolean eContract;
    /**
     * Despite the yes/no style key, this is kept as a String, so callers compare text values
     * rather than test a flag.
     */
    @SerializedName("is_receivables_within_3days")
    private String isReceivablesWithin3days;
    @SerializedName("is_end")
    private Boolean ending;//合同是否到期
    @SerializedName("contract_term_date")
    private String contractTermDate;
    @SerializedName("is_overdue")
    private String isOverdue;//0:未逾期；1:已逾期
    @SerializedName("pay_status")
    private String payStatus;//0:未支付；1:已支付
    @SerializedName("is_monthly_pay")
    private Boolean monthlyPay;//是否月签
    @SerializedName("is_sign_land")
    private String signLand;//是否双签 1是；2否
    @SerializedName("check_out_date")
    private String checkOutDate; //退租时间
    @SerializedName("check_out_status")
    private String checkOutStatus; //退租状态1，解约 2，退租

    @SerializedName("contract_rele_need_sign")
    private String contractNeedRenew;//合同是否需要续签
    @SerializedName("contract_status")
    private String contractStatus;
    /**
     * An int, unlike most of the string flags around it, so a missing can_renew key leaves it 0.
     */
    @SerializedName("can_renew")
    private int canRenew;//暂无续签是否显示 0不显示,1显示
    @SerializedName("contract_status_desc")
    private String contractStatusDesc;
    private String type;

    @SerializedName("is_end_value")
    private String mIsEndValue; // 合同到期:主要有这些value info_is_end = {"1":"是","0":"否"}

    @SerializedName("is_overdue_value")
    private String mIsOverdueValue; //逾期:状态有info_is_overdue = {"0":"未逾期","1":"已逾期","2":"押金待抵扣"}

    @SerializedName("is_changing")
    private int mIsChanging; //合同是否有变更  1：有变更 0：无变更

    @SerializedName("has_house_info")
    private String hasHouseInfo; //用于判断跳转到哪个页面

    @SerializedName("is_front_contract")
    private int isFrontContract; //是否是公寓合同

    /**
     * Rebuilds an instance in exactly the order writeToParcel wrote it, so a new field needs its
     * read added here at the same position as its write there.
     */
    public LeaseSimpleEntity(Parcel in) {
        contractId = in.readString();
        // Any nonzero byte counts as true, while writeToParcel only ever writes 1 or 0 for this
        // field.
        isSign = in.readByte() != 0;
        houseAddress = in.readString();
        userName = in.readString();
        // 0 表示 null，1 表示 true，2 表示 false
        byte tmpEContract = in.readByte();
        // Traced: a byte of 2 fails both tests and yields false, so null and false stay distinct
        // after the round trip, which a plain boolean could not keep.
        eContract = tmpEContract == 0 ? null : tmpEContract == 1;
        isReceivablesWithin3days = in.readString();
        byte tmpEnding = in.readByte();
        ending = tmpEnding == 0 ? null : tmpEnding == 1;
        contractTermDate = in.readString();
        isOverdue = in.readString();
        payStatus = in.readString();
        byte tmpMonthlyPay = in.readByte();
        monthlyPay = tmpMonthlyPay == 0 ? null : tmpMonthlyPay == 1;
        signLand = in.readString();
        checkOutDate = in.readString();
        checkOutStatus = in.readString();
        contractNeedRenew = in.readString();
        contractStatus = in.readString();
        // canRenew, mIsChanging and isFrontContract are read with readInt to match their writeInt
        // calls; reading one with a different width would shift every field after it.
        canRenew = in.readInt();
        contractStatusDesc = in.readString();
        type = in.readString();
        mIsEndValue = in.readString();
        mIsOverdueValue = in.readString();
        mIsChanging = in.readInt();
        hasHouseInfo = in.readString();
        isFrontContract = in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild single instances and arrays when unparcelling,
     * and it simply delegates to the Parcel constructor.
     */
    public static final Creator<LeaseSimpleEntity> CREATOR = new Creator<LeaseSimpleEntity>() {
        @Override
        public LeaseSimpleEntity createFromParcel(Parcel in) {
            return new LeaseSimpleEntity(in);
        }

        @Override
        public LeaseSimpleEntity[] newArray(int size) {
            return new LeaseSimpleEntity[size];
        }
    };

    public int getCanRenew() {
        return canRenew;
    }

    public void setCanRenew(int canRenew) {
        this.canRenew = canRenew;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public String getCheckOutStatus() {
        return checkOutStatus;
    }

    public void setCheckOutStatus(String checkOutStatus) {
        this.checkOutStatus = checkOutStatus;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getContractNeedRenew() {
        return contractNeedRenew;
    }

    public void setContractNeedRenew(String contractNeedRenew) {
        this.contractNeedRenew = contractNeedRenew;
    }

    public String getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
    }

    public String getContractStatusDesc() {
        return contractStatusDesc;
    }

    public void setContractStatusDesc(String contractStatusDesc) {
        this.contractStatusDesc = contractStatusDesc;
    }

    public String getContractTermDate() {
        return contractTermDate;
    }

    public void setContractTermDate(String contractTermDate) {
        this.contractTermDate = contractTermDate;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public String getIsOverdue() {
        return isOverdue;
    }

    public void setIsOverdue(String isOverdue) {
        this.isOverdue = isOverdue;
    }

    public String getIsReceivablesWithin3days() {
        return isReceivablesWithin3days;
    }

    public void setIsReceivablesWithin3days(String isReceivablesWithin3days) {
        this.isReceivablesWithin3days = isReceivablesWithin3days;
    }

    public Boolean getMonthlyPay() {
        return monthlyPay;
    }

    public void setMonthlyPay(Boolean monthlyPay) {
        this.monthlyPay = monthlyPay;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getSignLand() {
        return signLand;
    }

    public void setSignLand(String signLand) {
        this.signLand = signLand;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Boolean geteContract() {
        return eContract;
    }

    public void seteContract(Boolean eContract) {
        this.eContract = eContract;
    }

    public boolean isSign() {
        return isSign;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }

    public Boolean getEnding() {
        return ending;
    }

    public void setEnding(Boolean ending) {
        this.ending = ending;
    }

    public String getIsEndValue() {
        return mIsEndValue;
    }

    public void setIsEndValue(String mIsEndValue) {
        this.mIsEndValue = mIsEndValue;
    }

    public String getIsOverdueValue() {
        return mIsOverdueValue;
    }

    public void setIsOverdueValue(String mIsOverdueValue) {
        this.mIsOverdueValue = mIsOverdueValue;
    }

    public int getIsChanging() {
        return mIsChanging;
    }

    public void setIsChanging(int mIsChanging) {
        this.mIsChanging = mIsChanging;
    }

    public String getHasHouseInfo() {
        return hasHouseInfo;
    }

    public void setHasHouseInfo(String hasHouseInfo) {
        this.hasHouseInfo = hasHouseInfo;
    }

    public int getIsFrontContract() {
        return isFrontContract;
    }

    public void setIsFrontContract(int isFrontContract) {
        this.isFrontContract = isFrontContract;
    }

    /**
     * Leaves every field at its default, null for objects and 0 or false for primitives, for code
     * such as Gson or the setters to fill afterwards.
     */
    public LeaseSimpleEntity() {
    }

    /**
     * Returns 0 because no field written to the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contractId);
        dest.writeByte((byte) (isSign ? 1 : 0));
        dest.writeString(houseAddress);
        dest.writeString(userName);
        // The nested ternary writes 0 for null, 1 for true and 2 for false; for example, eContract
        // set to Boolean.FALSE writes 2, which the reader turns back into false.
        dest.writeByte((byte) (eContract == null ? 0 : eContract ? 1 : 2));
        dest.writeString(isReceivablesWithin3days);
        dest.writeByte((byte) (ending == null ? 0 : ending ? 1 : 2));
        dest.writeString(contractTermDate);
        dest.writeString(isOverdue);
        dest.writeString(payStatus);
        dest.writeByte((byte) (monthlyPay == null ? 0 : monthlyPay ? 1 : 2));
        dest.writeString(signLand);
        dest.writeString(checkOutDate);
        dest.writeString(checkOutStatus);
        dest.writeString(contractNeedRenew);
        dest.writeString(contractStatus);
        // Ints are written with writeInt and read back with readInt, not as bytes, so their full
        // range survives.
        dest.writeInt(canRenew);
        dest.writeString(contractStatusDesc);
        dest.writeString(type);
        dest.writeString(mIsEndValue);
        dest.writeString(mIsOverdueValue);
        dest.writeInt(mIsChanging);
        dest.writeString(hasHouseInfo);
        dest.writeInt(isFrontContract);
    }
}
