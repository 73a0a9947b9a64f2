/*
 * Holds one billing period of a contract schedule (period number, pay date, amount, display texts)
 * with its fee breakdown list, and passes it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, because a
 * Parcel stores values by position. CREATOR is what the framework calls to rebuild an instance,
 * and it hands off to that constructor.
 */
package com.bradevik.house.ui.signcontracthouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BillInfo implements Parcelable {

    private String period_number;//阶段
    private String pay_date;//日期
    private String amount;//金额
    private String period_desc;//X阶段
    private String pay_date_desc;//X月X日阶段x
    /**
     * Starts false, so a new bill shows its fee breakdown collapsed until something sets it.
     */
    private boolean is_show_detail = false;//详细费用是否显示
    private List<BillInfoDetail> detail_list;

    public String getPeriod_number() {
        return period_number;
    }

    public void setPeriod_number(String period_number) {
        this.period_number = period_number;
    }

    public String getPay_date() {
        return pay_date;
    }

    public void setPay_date(String pay_date) {
        this.pay_date = pay_date;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPeriod_desc() {
        return period_desc;
    }

    public void setPeriod_desc(String period_desc) {
        this.period_desc = period_desc;
    }

    public String getPay_date_desc() {
        return pay_date_desc;
    }

    public void setPay_date_desc(String pay_date_desc) {
        this.pay_date_desc = pay_date_desc;
    }

    public boolean isIs_show_detail() {
        return is_show_detail;
    }

    public void setIs_show_detail(boolean is_show_detail) {
        this.is_show_detail = is_show_detail;
    }

    public List<BillInfoDetail> getDetail_list() {
        return detail_list;
    }

    public void setDetail_list(List<BillInfoDetail> detail_list) {
        this.detail_list = detail_list;
    }

    /**
     * Returns the same field as isIs_show_detail; either accessor gives the same value.
     */
    public boolean is_show_detail() {
        return is_show_detail;
    }

    public BillInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.period_number);
        dest.writeString(this.pay_date);
        dest.writeString(this.amount);
        dest.writeString(this.period_desc);
        dest.writeString(this.pay_date_desc);
        // The boolean is stored as one byte, 1 for true and 0 for false; the constructor treats
        // any non-zero byte as true.
        dest.writeByte(this.is_show_detail ? (byte) 1 : (byte) 0);
        // A null list is written as a length marker of -1, and createTypedArrayList then returns
        // null, so null survives the round trip instead of becoming an empty list.
        dest.writeTypedList(this.detail_list);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; adding or reordering a field on
     * one side only would shift every later read.
     */
    public BillInfo(Parcel in) {
        this.period_number = in.readString();
        this.pay_date = in.readString();
        this.amount = in.readString();
        this.period_desc = in.readString();
        this.pay_date_desc = in.readString();
        this.is_show_detail = in.readByte() != 0;
        this.detail_list = in.createTypedArrayList(BillInfoDetail.CREATOR);
    }

    public static final Parcelable.Creator<BillInfo> CREATOR = new Parcelable.Creator<BillInfo>() {
        @Override
        public BillInfo createFromParcel(Parcel source) {
            return new BillInfo(source);
        }

        @Override
        public BillInfo[] newArray(int size) {
            return new BillInfo[size];
        }
    };
}
