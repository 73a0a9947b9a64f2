/*
 * Holds a contract-level day_ahead value and a list of bills, each with its own id, day_ahead,
 * period label and date. It also carries client-side fields: advancePayDate and a per-bill
 * selection flag. The JSON key day_ahead appears at both levels. The outer value is exposed as
 * getContractDayAhead to keep it apart from BillsBean.getDayAhead.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 描述：修改通用
 */
public class ChangeLeaseBillDateEntity {

    /**
     * day_ahead : 1
     * bills : [{"bill_id":12734,"day_ahead":"3","period_number":"第1期","date":"1969-07-26"}]
     */

    @SerializedName("day_ahead")
    private String mDayAhead;
    @Expose
    private String advancePayDate;
    @SerializedName("bills")
    private List<BillsBean> mBills;

    public List<BillsBean> getBills() {
        return mBills;
    }

    public void setBills(List<BillsBean> bills) {
        mBills = bills;
    }

    public String getAdvancePayDate() {
        return advancePayDate;
    }

    public void setAdvancePayDate(String advancePayDate) {
        this.advancePayDate = advancePayDate;
    }

    public String getContractDayAhead() {
        return mDayAhead;
    }

    public void setContractDayAhead(String mDayAhead) {
        this.mDayAhead = mDayAhead;
    }

    /**
     * One bill. In the sample, bill_id 12734 fills mBillId as an int, while day_ahead "3" and
     * period_number stay strings.
     */
    public static class BillsBean {
        /**
         * bill_id : 12734
         * day_ahead : 3
         * period_number : 第1期
         * date : 1969-07-26
         */

        @SerializedName("bill_id")
        private int mBillId;
        @SerializedName("day_ahead")
        private String mDayAhead;
        @SerializedName("period_number")
        private String mPeriodNumber;
        @SerializedName("date")
        private String mDate;
        /**
         * An int flag rather than a boolean. It starts at 0 on every parsed bill, since the sample
         * carries no such key.
         */
        @Expose
        private int mIsSelect;

        public int getIsSelect() {
            return mIsSelect;
        }

        public void setIsSelect(int isSelect) {
            mIsSelect = isSelect;
        }

        public int getBillId() {
            return mBillId;
        }

        public void setBillId(int billId) {
            mBillId = billId;
        }

        public String getDayAhead() {
            return mDayAhead;
        }

        public void setDayAhead(String dayAhead) {
            mDayAhead = dayAhead;
        }

        public String getPeriodNumber() {
            return mPeriodNumber;
        }

        public void setPeriodNumber(String periodNumber) {
            mPeriodNumber = periodNumber;
        }

        public String getDate() {
            return mDate;
        }

        public void setDate(String date) {
            mDate = date;
        }
    }
}
