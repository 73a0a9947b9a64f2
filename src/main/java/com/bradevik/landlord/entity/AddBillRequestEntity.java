/*
 * Mutable holder for the inputs of adding a bill: contract id, description, fee amount, fee detail
 * list, start, end and pay dates, photo files and the int mLandlordEntrance. There is no
 * validation and there are no defaults, so object fields stay null and mLandlordEntrance stays 0
 * until they are set.
 */
package com.bradevik.landlord.entity;

import java.io.File;
import java.util.Date;
import java.util.List;

public class AddBillRequestEntity {
    /**
     * Holds local File objects rather than URLs.
     */
    private List<File> mBillPhotos;
    private String mContractId;
    private String mDescribe;
    /**
     * java.util.Date is mutable and the setters store the caller's reference, so a caller who
     * later changes that Date also changes this request.
     */
    private Date mEndDate;
    /**
     * Kept as a String, so no parsing or rounding happens here: "12.50" is stored exactly as it
     * was given.
     */
    private String mFeeAmount;
    private List<FeeDetail> mFeeDetails;
    private int mLandlordEntrance;
    private Date mPayDate;
    private Date mStartDate;

    public List<File> getBillPhotos() {
        return mBillPhotos;
    }

    public String getContractId() {
        return mContractId;
    }

    public String getDescribe() {
        return mDescribe;
    }

    public Date getEndDate() {
        return mEndDate;
    }

    public String getFeeAmount() {
        return mFeeAmount;
    }

    public List<FeeDetail> getFeeDetails() {
        return mFeeDetails;
    }

    public int getLandlordEntrance() {
        return mLandlordEntrance;
    }

    public Date getPayDate() {
        return mPayDate;
    }

    public Date getStartDate() {
        return mStartDate;
    }

    public void setBillPhotos(List<File> billPhotos) {
        this.mBillPhotos = billPhotos;
    }

    public void setContractId(String contractId) {
        this.mContractId = contractId;
    }

    public void setDescribe(String describe) {
        this.mDescribe = describe;
    }

    public void setEndDate(Date endDate) {
        this.mEndDate = endDate;
    }

    public void setFeeAmount(String feeAmount) {
        this.mFeeAmount = feeAmount;
    }

    /**
     * Stores the caller's list itself, so later additions to that list show up here too.
     */
    public void setFeeDetails(List<FeeDetail> feeDetails) {
        this.mFeeDetails = feeDetails;
    }

    public void setLandlordEntrance(int landlordEntrance) {
        this.mLandlordEntrance = landlordEntrance;
    }

    public void setPayDate(Date payDate) {
        this.mPayDate = payDate;
    }

    public void setStartDate(Date startDate) {
        this.mStartDate = startDate;
    }
}
