/*
 * Maps a receivables record response with three lists (bill_list, deposit_list and life_fee_list),
 * an electronic contract URL with an int flag, and a total period count. All three lists share the
 * BillListBean shape, which holds one period's dates, status and advance flag plus its own list of
 * fee items. Gson fills every field through @SerializedName, so the m-prefixed Java names never
 * appear as JSON keys.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReceivablesRecordEntity {

    /**
     * Each of the three lists is null rather than empty when its key is absent, so callers check
     * each one before iterating.
     */
    @SerializedName("bill_list")
    private List<BillListBean> mBillList;
    @SerializedName("deposit_list")
    private List<BillListBean> mDepositList;
    @SerializedName("e_contract_url")
    private String mEContractUrl;
    /**
     * An int flag that stays 0 when the key is missing; callers decide what each value means.
     */
    @SerializedName("is_e_contract")
    private int mIsEContract;
    @SerializedName("life_fee_list")
    private List<BillListBean> mLifeFeeList;
    /**
     * Also 0 when absent, so a 0 here can mean either no periods or a missing key.
     */
    @SerializedName("total_period_number")
    private int mTotalPeriodNumber;

    public List<BillListBean> getBillList() {
        return mBillList;
    }

    public List<BillListBean> getDepositList() {
        return mDepositList;
    }

    public String getEContractUrl() {
        return mEContractUrl;
    }

    public int getIsEContract() {
        return mIsEContract;
    }

    public List<BillListBean> getLifeFeeList() {
        return mLifeFeeList;
    }

    public int getTotalPeriodNumber() {
        return mTotalPeriodNumber;
    }

    public void setBillList(List<BillListBean> billList) {
        mBillList = billList;
    }

    public void setDepositList(List<BillListBean> depositList) {
        mDepositList = depositList;
    }

    public void setEContractUrl(String EContractUrl) {
        mEContractUrl = EContractUrl;
    }

    public void setIsEContract(int isEContract) {
        mIsEContract = isEContract;
    }

    public void setLifeFeeList(List<BillListBean> lifeFeeList) {
        mLifeFeeList = lifeFeeList;
    }

    public void setTotalPeriodNumber(int totalPeriodNumber) {
        mTotalPeriodNumber = totalPeriodNumber;
    }

    /**
     * One period of a record: start and end dates, an expected receive time, a trade time, the
     * period number, a status and an advance flag, plus the fee items that make it up.
     */
    public static class BillListBean {
        @SerializedName("end_date")
        private String mEndDate;
        @SerializedName("is_advance")
        private int mIsAdvance;
        @SerializedName("list")
        private List<BillListItemBean> mList;
        /**
         * The JSON key is spelled need_recive_time, and the annotation must match that spelling
         * exactly, or the field stays null.
         */
        @SerializedName("need_recive_time")
        private String mNeedReciveTime;
        @SerializedName("period_number")
        private int mPeriodNumber;
        @SerializedName("start_date")
        private String mStartDate;
        @SerializedName("status")
        private int mStatus;
        @SerializedName("trade_time")
        private String mTradeTime;

        public String getEndDate() {
            return mEndDate;
        }

        public int getIsAdvance() {
            return mIsAdvance;
        }

        public List<BillListItemBean> getList() {
            return mList;
        }

        public String getNeedReciveTime() {
            return mNeedReciveTime;
        }

        public int getPeriodNumber() {
            return mPeriodNumber;
        }

        public String getStartDate() {
            return mStartDate;
        }

        public int getStatus() {
            return mStatus;
        }

        public String getTradeTime() {
            return mTradeTime;
        }

        public void setEndDate(String endDate) {
            mEndDate = endDate;
        }

        public void setIsAdvance(int isAdvance) {
            mIsAdvance = isAdvance;
        }

        public void setList(List<BillListItemBean> list) {
            mList = list;
        }

        public void setNeedReciveTime(String needReciveTime) {
            mNeedReciveTime = needReciveTime;
        }

        public void setPeriodNumber(int periodNumber) {
            mPeriodNumber = periodNumber;
        }

        public void setStartDate(String startDate) {
            mStartDate = startDate;
        }

        public void setStatus(int status) {
            mStatus = status;
        }

        public void setTradeTime(String tradeTime) {
            mTradeTime = tradeTime;
        }

        /**
         * One fee line within a period, with its name, its amount as a String and its own status
         * int, separate from the period's status.
         */
        public static class BillListItemBean {
            @SerializedName("fee_amount")
            private String mFeeAmount;
            @SerializedName("fee_name")
            private String mFeeName;
            @SerializedName("status")
            private int mStatus;

            public String getFeeAmount() {
                return mFeeAmount;
            }

            public String getFeeName() {
                return mFeeName;
            }

            public int getStatus() {
                return mStatus;
            }

            public void setFeeAmount(String feeAmount) {
                mFeeAmount = feeAmount;
            }

            public void setFeeName(String feeName) {
                mFeeName = feeName;
            }

            public void setStatus(int status) {
                mStatus = status;
            }
        }
    }
}
