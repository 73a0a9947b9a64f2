/*
 * Ten integer flags read from the server's change_contract_* keys, one per contract term,
 * reachable through plain getters and setters. Keys missing from the JSON leave the field at 0,
 * because Gson starts from the no-argument constructor. The object can also travel between Android
 * components as a Parcelable: writeToParcel and the Parcel constructor must handle the fields in
 * exactly the same sequence. That sequence differs from the declaration order for the last three
 * fields.
 */
package com.bradevik.componentservice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CanChangeTermEntity implements Parcelable {

    /**
     * change_contract_bill_rent_day : 0
     * change_contract_bill_way : 0
     * change_contract_change_house : 0
     * change_contract_fixed_cost : 0
     * change_contract_rent_day : 0
     * change_contract_rental_day : 0
     * change_contract_way : 0
     */

    @SerializedName("change_contract_bill_rent_day")
    private int mChangeContractBillRentDay;
    @SerializedName("change_contract_bill_way")
    private int mChangeContractBillWay;
    @SerializedName("change_contract_change_house")
    private int mChangeContractChangeHouse;
    @SerializedName("change_contract_fixed_cost")
    private int mChangeContractFixedCost;
    @SerializedName("change_contract_rent_day")
    private int mChangeContractRentDay;
    @SerializedName("change_contract_rental_day")
    private int mChangeContractRentalDay;
    @SerializedName("change_contract_way")
    private int mChangeContractWay;
    /**
     * Not listed in the sample block above; an absent key leaves 0.
     */
    @SerializedName("change_contract_last_sign_date")
    private int changeContractLastSignDate;
    /**
     * The JSON key is singular, while the field and its accessors are plural.
     */
    @SerializedName("change_contract_photo")
    private int changeContractPhotos;
    /**
     * Filled from the "change_contract_describe" key even though the field is named
     * changeExtraRules.
     */
    @SerializedName("change_contract_describe")
    private int changeExtraRules;

    public int getChangeContractBillRentDay() {
        return mChangeContractBillRentDay;
    }

    public int getChangeContractBillWay() {
        return mChangeContractBillWay;
    }

    public int getChangeContractChangeHouse() {
        return mChangeContractChangeHouse;
    }

    public int getChangeContractFixedCost() {
        return mChangeContractFixedCost;
    }

    public int getChangeContractLastSignDate() {
        return changeContractLastSignDate;
    }

    public int getChangeContractPhotos() {
        return changeContractPhotos;
    }

    public int getChangeContractRentDay() {
        return mChangeContractRentDay;
    }

    public int getChangeContractRentalDay() {
        return mChangeContractRentalDay;
    }

    public int getChangeContractWay() {
        return mChangeContractWay;
    }

    public int getChangeExtraRules() {
        return changeExtraRules;
    }

    public void setChangeContractBillRentDay(int mChangeContractBillRentDay) {
        this.mChangeContractBillRentDay = mChangeContractBillRentDay;
    }

    public void setChangeContractBillWay(int mChangeContractBillWay) {
        this.mChangeContractBillWay = mChangeContractBillWay;
    }

    public void setChangeContractChangeHouse(int mChangeContractChangeHouse) {
        this.mChangeContractChangeHouse = mChangeContractChangeHouse;
    }

    public void setChangeContractFixedCost(int mChangeContractFixedCost) {
        this.mChangeContractFixedCost = mChangeContractFixedCost;
    }

    public void setChangeContractLastSignDate(int changeContractLastSignDate) {
        this.changeContractLastSignDate = changeContractLastSignDate;
    }

    public void setChangeContractPhotos(int changeContractPhotos) {
        this.changeContractPhotos = changeContractPhotos;
    }

    public void setChangeContractRentDay(int mChangeContractRentDay) {
        this.mChangeContractRentDay = mChangeContractRentDay;
    }

    public void setChangeContractRentalDay(int mChangeContractRentalDay) {
        this.mChangeContractRentalDay = mChangeContractRentalDay;
    }

    public void setChangeContractWay(int mChangeContractWay) {
        this.mChangeContractWay = mChangeContractWay;
    }

    public void setChangeExtraRules(int changeExtraRules) {
        this.changeExtraRules = changeExtraRules;
    }

    /**
     * Gson uses this constructor, so every flag begins at 0 before parsing.
     */
    public CanChangeTermEntity() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence here is the parcel format. The Parcel constructor reads it back
        // positionally, with no keys.
        dest.writeInt(this.mChangeContractBillRentDay);
        dest.writeInt(this.mChangeContractBillWay);
        dest.writeInt(this.mChangeContractChangeHouse);
        dest.writeInt(this.mChangeContractFixedCost);
        dest.writeInt(this.mChangeContractRentDay);
        dest.writeInt(this.mChangeContractRentalDay);
        dest.writeInt(this.mChangeContractWay);
        // The last three fields go out as extra rules, photos, then last sign date, not in
        // declaration order. The constructor reads them in that same order.
        dest.writeInt(this.changeExtraRules);
        dest.writeInt(this.changeContractPhotos);
        dest.writeInt(this.changeContractLastSignDate);
    }

    /**
     * Reads in the exact sequence writeToParcel wrote. Every field is an int, so any mismatch
     * swaps values silently instead of failing; for example, swapping two reads would put the
     * photos flag into changeExtraRules.
     */
    public CanChangeTermEntity(Parcel in) {
        this.mChangeContractBillRentDay = in.readInt();
        this.mChangeContractBillWay = in.readInt();
        this.mChangeContractChangeHouse = in.readInt();
        this.mChangeContractFixedCost = in.readInt();
        this.mChangeContractRentDay = in.readInt();
        this.mChangeContractRentalDay = in.readInt();
        this.mChangeContractWay = in.readInt();
        this.changeExtraRules = in.readInt();
        this.changeContractPhotos = in.readInt();
        this.changeContractLastSignDate = in.readInt();
    }

    /**
     * Android unmarshals this type through this static CREATOR; newArray supports typed arrays of
     * the entity.
     */
    public static final Creator<CanChangeTermEntity> CREATOR = new Creator<CanChangeTermEntity>() {
        @Override
        public CanChangeTermEntity createFromParcel(Parcel source) {
            return new CanChangeTermEntity(source);
        }

        @Override
        public CanChangeTermEntity[] newArray(int size) {
            return new CanChangeTermEntity[size];
        }
    };
}
