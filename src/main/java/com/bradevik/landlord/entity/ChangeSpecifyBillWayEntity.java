/*
 * Carries one bill entry that Gson reads from snake_case JSON keys, plus a selection flag.
 * Amounts, month counts and period numbers are kept as the strings received, so no parsing or
 * rounding happens here.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeSpecifyBillWayEntity{

	@SerializedName("date")
	private String mDate;

	@SerializedName("app_pay_amount")
	private String mAppPayAmount;

	/**
	 * This is a primitive int, so an absent bill_id or can_check key leaves 0.
	 */
	@SerializedName("bill_id")
	private int mBillId;

	@SerializedName("can_check")
	private int mCanCheck;

	@SerializedName("pay_month_num")
	private String mPayMonthNum;

	@SerializedName("period_number")
	private String mPeriodNumber;

	@Expose
	private int mIsSelectItem;  //是否选中

	public void setDate(String date){
		this.mDate = date;
	}

	public String getDate(){
		return mDate;
	}

	public void setAppPayAmount(String appPayAmount){
		this.mAppPayAmount = appPayAmount;
	}

	public String getAppPayAmount(){
		return mAppPayAmount;
	}

	public void setBillId(int billId){
		this.mBillId = billId;
	}

	public int getBillId(){
		return mBillId;
	}

	public void setCanCheck(int canCheck){
		this.mCanCheck = canCheck;
	}

	public int getCanCheck(){
		return mCanCheck;
	}

	public void setPayMonthNum(String payMonthNum){
		this.mPayMonthNum = payMonthNum;
	}

	public String getPayMonthNum(){
		return mPayMonthNum;
	}

	public void setPeriodNumber(String periodNumber){
		this.mPeriodNumber = periodNumber;
	}

	public String getPeriodNumber(){
		return mPeriodNumber;
	}

	public int getIsSelectItem() {
		return mIsSelectItem;
	}

	public void setIsSelectItem(int selectItem) {
		this.mIsSelectItem = selectItem;
	}
}
