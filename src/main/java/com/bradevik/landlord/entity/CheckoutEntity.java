/*
 * Holds a move-out record: tenant and house details, dates, status codes, permission and display
 * flags, fee amounts with matching max_ amounts, a photo string list and a list of deposit labels.
 * Gson fills the fields from snake_case JSON keys through @SerializedName, and the accessors only
 * read and write the fields. Implementing Parcelable lets the record travel between Android
 * components. writeToParcel writes all 32 fields and the Parcel constructor reads them back one by
 * one in the same order, so the two must always be changed together.
 */
package com.bradevik.landlord.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.bradevik.componentservice.entity.DepositDicResp;

import java.util.ArrayList;

/**
 * 退租信息
 */
public class CheckoutEntity implements Parcelable {

    @SerializedName(value = "land_checkout_status")
    private int mLandCheckoutStatus; //"land_checkout_status": 0,0-可退租 1-预退租 2-退租

    @SerializedName(value = "renter_name")
    private String mRenterName;

    @SerializedName(value = "renter_mobile")
    private String mRenterMobile;

    @SerializedName(value = "house_address")
    private String mHouseAddress;

    @SerializedName(value = "term_desc")
    private String mTermDesc;

    @SerializedName(value = "end_date")
    private String mEndDate;

    @SerializedName(value = "apply_date")
    private String mApplyDate;

    @SerializedName(value = "checkout_date")
    private String mCheckoutDate;

    /**
     * This is a primitive boolean, so an absent has_checkout_appyl key leaves false. It is
     * parceled as a single byte.
     */
    @SerializedName(value = "has_checkout_appyl")
    private boolean mHasCheckoutAppyl;

    @SerializedName(value = "checkout_apply_from")
    private int mCheckoutApplyFrom; //0-all, 1-app, 2-franchisee_client

    @SerializedName(value = "new_checkout_id")
    private String mNewCheckoutId;

    /**
     * Each max_ amount is a string kept as received. Nothing in this class compares it with the
     * matching amount field.
     */
    @SerializedName(value = "max_rent_amount")
    private String mMaxRentAmount;

    @SerializedName(value = "max_deposit")
    private String mMaxDeposit;

    @SerializedName(value = "max_life_amount")
    private String mMaxLifeAmount;

    @SerializedName(value = "max_other_fee_amount")
    private String mMaxOtherFeeAmount;

    /**
     * This list stays null when the key is absent. Through a Parcel it travels with
     * writeStringList and comes back from createStringArrayList as a new ArrayList.
     */
    @SerializedName(value = "checkout_photo")
    private ArrayList<String> mCheckoutPhoto;

    @SerializedName(value = "house_status")
    private int houseStatus;

    @SerializedName(value = "able_edit")
    private boolean mAbleEdit; //是否可允许编辑 （true:可编辑、false:不可编辑）

    @SerializedName(value = "total_amount")
    private String mTotalAmount; //总计

    @SerializedName(value = "rent_amount")
    private String mRentAmount; //房租金额

    @SerializedName(value = "deposit")
    private String mDeposit; //押金

    @SerializedName(value = "life_amount")
    private String mLifeAmount; //家居物品

    @SerializedName(value = "other_fee_amount")
    private String mOtherFeeAmount; //其他费用

    /**
     * This is a boxed Boolean, so it has a third state: null when the key is missing. Its
     * accessors pass null through unchanged.
     */
    @SerializedName(value = "is_need_advance")
    private Boolean mIsNeedAdvance; //是否需要垫资资金    true:需要、false: 不需要

    @SerializedName(value = "rule_url")
    private String mRuleUrl; //垫资规则链接

    @SerializedName(value = "is_show_advance_checkbox")
    private boolean mIsShowAdvanceCheckbox; //是否展示垫资勾选框

    @SerializedName(value = "house_validate_type")
    private int mHouseValidateType;

    //子账号相关
    @SerializedName(value = "is_show_cancel_button")
    private boolean mIsShowCancelButton; //是否展示取消按钮

    @SerializedName(value = "is_show_pay_button")
    private boolean mIsShowPayButton; //是否展示发起付款按钮

    @SerializedName(value = "is_daoke")
    private boolean mIsDaoke;

    @SerializedName(value = "head_id")
    private String mHeadId;


    //押金中文映射
    @SerializedName(value = "deposit_info")
    private ArrayList<DepositDicResp> depositInfo;


    public void setHouseValidateType(int houseValidateType) {
        mHouseValidateType = houseValidateType;
    }

    public int getHouseValidateType() {
        return mHouseValidateType;
    }

    /**
     * Returns the status code described at the field. There is no range check, so any int from the
     * JSON passes through.
     */
    public int getLandCheckoutStatus() {
        return mLandCheckoutStatus;
    }

    public void setLandCheckoutStatus(int landCheckoutStatus) {
        this.mLandCheckoutStatus = landCheckoutStatus;
    }

    public boolean isDaoke() {
        return mIsDaoke;
    }

    public void setDaoke(boolean daoke) {
        this.mIsDaoke = daoke;
    }

    public String getRuleUrl() {
        return mRuleUrl;
    }

    public void setRuleUrl(String ruleUrl) {
        this.mRuleUrl = ruleUrl;
    }

    public void setNeedAdvance(Boolean needAdvance) {
        this.mIsNeedAdvance = needAdvance;
    }

    /**
     * Returns the boxed value. Unboxing a null result into a boolean would throw
     * NullPointerException, so callers must check for null first.
     */
    public Boolean getNeedAdvance() {
        return mIsNeedAdvance;
    }

    public ArrayList<DepositDicResp> getDepositInfo() {
        return depositInfo;
    }

    public void setDepositInfo(ArrayList<DepositDicResp> depositInfo) {
        this.depositInfo = depositInfo;
    }

    public String getRenterName() {
        return mRenterName;
    }

    public void setRenterName(String renterName) {
        this.mRenterName = renterName;
    }

    public String getRenterMobile() {
        return mRenterMobile;
    }

    public void setRenterMobile(String renterMobile) {
        this.mRenterMobile = renterMobile;
    }

    public String getHouseAddress() {
        return mHouseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.mHouseAddress = houseAddress;
    }

    public String getTermDesc() {
        return mTermDesc;
    }

    public void setTermDesc(String termDesc) {
        this.mTermDesc = termDesc;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public void setEndDate(String endDate) {
        this.mEndDate = endDate;
    }

    public String getApplyDate() {
        return mApplyDate;
    }

    public void setApplyDate(String applyDate) {
        this.mApplyDate = applyDate;
    }

    public String getCheckoutDate() {
        return mCheckoutDate;
    }

    public void setCheckoutDate(String checkoutDate) {
        this.mCheckoutDate = checkoutDate;
    }

    public boolean isHasCheckoutAppyl() {
        return mHasCheckoutAppyl;
    }

    public void setHasCheckoutAppyl(boolean hasCheckoutAppyl) {
        this.mHasCheckoutAppyl = hasCheckoutAppyl;
    }

    public int getCheckoutApplyFrom() {
        return mCheckoutApplyFrom;
    }

    public void setCheckoutApplyFrom(int checkoutApplyFrom) {
        this.mCheckoutApplyFrom = checkoutApplyFrom;
    }

    public String getNewCheckoutId() {
        return mNewCheckoutId;
    }

    public void setNewCheckoutId(String newCheckoutId) {
        this.mNewCheckoutId = newCheckoutId;
    }

    public String getMaxRentAmount() {
        return mMaxRentAmount;
    }

    public void setMaxRentAmount(String maxRentAmount) {
        this.mMaxRentAmount = maxRentAmount;
    }

    public String getMaxDeposit() {
        return mMaxDeposit;
    }

    public void setMaxDeposit(String maxDeposit) {
        this.mMaxDeposit = maxDeposit;
    }

    public String getMaxLifeAmount() {
        return mMaxLifeAmount;
    }

    public void setMaxLifeAmount(String maxLifeAmount) {
        this.mMaxLifeAmount = maxLifeAmount;
    }

    public String getMaxOtherFeeAmount() {
        return mMaxOtherFeeAmount;
    }

    public void setMaxOtherFeeAmount(String maxOtherFeeAmount) {
        this.mMaxOtherFeeAmount = maxOtherFeeAmount;
    }

    public boolean isAbleEdit() {
        return mAbleEdit;
    }

    public void setAbleEdit(boolean ableEdit) {
        this.mAbleEdit = ableEdit;
    }

    public String getTotalAmount() {
        return mTotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.mTotalAmount = totalAmount;
    }

    public String getRentAmount() {
        return mRentAmount;
    }

    public void setRentAmount(String rentAmount) {
        this.mRentAmount = rentAmount;
    }

    public String getDeposit() {
        return mDeposit;
    }

    public void setDeposit(String deposit) {
        this.mDeposit = deposit;
    }

    public String getLifeAmount() {
        return mLifeAmount;
    }

    public void setLifeAmount(String lifeAmount) {
        this.mLifeAmount = lifeAmount;
    }

    public String getOtherFeeAmount() {
        return mOtherFeeAmount;
    }

    public void setOtherFeeAmount(String otherFeeAmount) {
        this.mOtherFeeAmount = otherFeeAmount;
    }

    public void setCheckoutPhoto(ArrayList<String> checkoutPhoto) {
        this.mCheckoutPhoto = checkoutPhoto;
    }

    public ArrayList<String> getCheckoutPhoto() {
        return mCheckoutPhoto;
    }

    public boolean isShowAdvanceCheckbox() {
        return mIsShowAdvanceCheckbox;
    }

    public void setShowAdvanceCheckbox(boolean showAdvanceCheckbox) {
        this.mIsShowAdvanceCheckbox = showAdvanceCheckbox;
    }

    public void setHouseStatus(int mHouseStatus) {
        this.houseStatus = mHouseStatus;
    }

    public int getHouseStatus() {
        return houseStatus;
    }

    public void setShowCancelButton(boolean showCancelButton) {
        this.mIsShowCancelButton = showCancelButton;
    }

    public boolean isShowCancelButton() {
        return mIsShowCancelButton;
    }

    public void setShowPayButton(boolean showPayButton) {
        this.mIsShowPayButton = showPayButton;
    }

    public boolean isShowPayButton() {
        return mIsShowPayButton;
    }

    public String getHeadId() {
        return mHeadId;
    }

    public void setHeadId(String headId) {
        this.mHeadId = headId;
    }

    @Override
    public int describeContents() {
        // Returns 0 since no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the declaration order; for example, mLandCheckoutStatus is
        // written after the fee strings. The constructor below mirrors this write order, not the
        // declarations.
        dest.writeString(this.mRenterName);
        dest.writeString(this.mRenterMobile);
        dest.writeString(this.mHouseAddress);
        dest.writeString(this.mTermDesc);
        dest.writeString(this.mEndDate);
        dest.writeString(this.mApplyDate);
        dest.writeString(this.mCheckoutDate);
        // A primitive boolean goes out as one byte: true becomes 1 and false becomes 0. The reader
        // turns any nonzero byte back into true.
        dest.writeByte(this.mHasCheckoutAppyl ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mCheckoutApplyFrom);
        dest.writeString(this.mNewCheckoutId);
        dest.writeString(this.mMaxRentAmount);
        dest.writeString(this.mMaxDeposit);
        dest.writeString(this.mMaxLifeAmount);
        dest.writeString(this.mMaxOtherFeeAmount);
        dest.writeByte(this.mAbleEdit ? (byte) 1 : (byte) 0);
        dest.writeString(this.mTotalAmount);
        dest.writeString(this.mRentAmount);
        dest.writeString(this.mDeposit);
        dest.writeString(this.mLifeAmount);
        dest.writeString(this.mOtherFeeAmount);
        dest.writeInt(this.mLandCheckoutStatus);
        dest.writeInt(this.mHouseValidateType);
        dest.writeByte(this.mIsDaoke ? (byte) 1 : (byte) 0);
        // The photo list is written as strings only. The reader rebuilds it with
        // createStringArrayList.
        dest.writeStringList(this.mCheckoutPhoto);
        dest.writeInt(this.houseStatus);
        // writeValue stores a type tag before the value, so the nullable Boolean keeps null apart
        // from false. The primitive booleans around it use single bytes instead.
        dest.writeValue(this.mIsNeedAdvance);
        dest.writeString(this.mRuleUrl);
        dest.writeByte(this.mIsShowAdvanceCheckbox ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsShowCancelButton ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsShowPayButton ? (byte) 1 : (byte) 0);
        dest.writeString(this.mHeadId);
        // This is the last value written. writeTypedList calls each DepositDicResp's own
        // writeToParcel.
        dest.writeTypedList(this.depositInfo);
    }

    /**
     * This no-arg constructor is used by Gson and for manual building. Fields start at 0, false or
     * null.
     */
    public CheckoutEntity() {
    }

    /**
     * Reads back in writeToParcel order: 7 strings, a byte, an int, 5 strings, a byte, 5 strings,
     * 2 ints, a byte, the string list, an int, a value, a string, 3 bytes, a string, then the
     * typed list. Any mismatch shifts every later read, for example reading an int where a string
     * was written.
     */
    public CheckoutEntity(Parcel in) {
        this.mRenterName = in.readString();
        this.mRenterMobile = in.readString();
        this.mHouseAddress = in.readString();
        this.mTermDesc = in.readString();
        this.mEndDate = in.readString();
        this.mApplyDate = in.readString();
        this.mCheckoutDate = in.readString();
        this.mHasCheckoutAppyl = in.readByte() != 0;
        this.mCheckoutApplyFrom = in.readInt();
        this.mNewCheckoutId = in.readString();
        this.mMaxRentAmount = in.readString();
        this.mMaxDeposit = in.readString();
        this.mMaxLifeAmount = in.readString();
        this.mMaxOtherFeeAmount = in.readString();
        this.mAbleEdit = in.readByte() != 0;
        this.mTotalAmount = in.readString();
        this.mRentAmount = in.readString();
        this.mDeposit = in.readString();
        this.mLifeAmount = in.readString();
        this.mOtherFeeAmount = in.readString();
        this.mLandCheckoutStatus = in.readInt();
        this.mHouseValidateType = in.readInt();
        this.mIsDaoke = in.readByte() != 0;
        this.mCheckoutPhoto = in.createStringArrayList();
        this.houseStatus = in.readInt();
        // readValue returns Object, hence the cast. A null written by writeValue comes back as
        // null.
        this.mIsNeedAdvance = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mRuleUrl = in.readString();
        this.mIsShowAdvanceCheckbox = in.readByte() != 0;
        this.mIsShowCancelButton = in.readByte() != 0;
        this.mIsShowPayButton = in.readByte() != 0;
        this.mHeadId = in.readString();
        // createTypedArrayList builds each element with DepositDicResp.CREATOR and returns a new
        // ArrayList.
        this.depositInfo = in.createTypedArrayList(DepositDicResp.CREATOR);
    }

    /**
     * Android finds this public static CREATOR by name when reading a CheckoutEntity from a
     * Parcel. newArray only allocates an empty typed array.
     */
    public static final Creator<CheckoutEntity> CREATOR = new Creator<CheckoutEntity>() {
        @Override
        public CheckoutEntity createFromParcel(Parcel source) {
            return new CheckoutEntity(source);
        }

        @Override
        public CheckoutEntity[] newArray(int size) {
            return new CheckoutEntity[size];
        }
    };
}
