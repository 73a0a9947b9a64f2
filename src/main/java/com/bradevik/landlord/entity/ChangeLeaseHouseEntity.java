/*
 * Holds a house's address and monthly rent together with two fee lists. fixed_cost_select holds
 * options, each with a name, a fid and a feeAmount. fixed_cost_selected holds entries, each with
 * an amount, a fee type, a cost type and a fee name. FixedCostSelectBean also carries mInputFee, a
 * field the sample does not contain. Amounts and rent are strings throughout; only ids and type
 * codes are ints.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 描述：修改通用
 */
public class ChangeLeaseHouseEntity {


    /**
     * month_rent : 600
     * fixed_cost_select : [{"name":"水费","fid":335996,"feeAmount":"4"},{"name":"电费","fid":335995,"feeAmount":"3"}]
     * fixed_cost_selected : [{"amount":"1","fee_type":1,"cost_type":2,"fee_name":"测试费用"}]
     */

    @SerializedName("address")
    private String mAddress;
    /**
     * The sample's month_rent 600 arrives as a number and is kept as the text "600".
     */
    @SerializedName("month_rent")
    private String mMonthRent;
    @SerializedName("fixed_cost_select")
    private List<FixedCostSelectBean> mFixedCostSelect;
    @SerializedName("fixed_cost_selected")
    private List<FixedCostSelectedBean> mFixedCostSelected;

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getMonthRent() {
        return mMonthRent;
    }

    public void setMonthRent(String monthRent) {
        mMonthRent = monthRent;
    }

    public List<FixedCostSelectBean> getFixedCostSelect() {
        return mFixedCostSelect;
    }

    public void setFixedCostSelect(List<FixedCostSelectBean> fixedCostSelect) {
        mFixedCostSelect = fixedCostSelect;
    }

    public List<FixedCostSelectedBean> getFixedCostSelected() {
        return mFixedCostSelected;
    }

    public void setFixedCostSelected(List<FixedCostSelectedBean> fixedCostSelected) {
        mFixedCostSelected = fixedCostSelected;
    }

    public static class FixedCostSelectBean {
        /**
         * name : 水费
         * fid : 335996
         * feeAmount : 4
         */

        @SerializedName("name")
        private String mName;
        /**
         * An int, so a missing fid reads as 0.
         */
        @SerializedName("fid")
        private int mFid;
        private String feeAmount;
        @Expose
        private String mInputFee;

        public String getInputFee() {
            return mInputFee;
        }

        public void setInputFee(String inputFee) {
            mInputFee = inputFee;
        }

        public String getName() {
            return mName;
        }

        public void setName(String name) {
            mName = name;
        }

        public int getFid() {
            return mFid;
        }

        public void setFid(int fid) {
            mFid = fid;
        }

        public String getFeeAmount() {
            return feeAmount;
        }

        public void setFeeAmount(String feeAmount) {
            this.feeAmount = feeAmount;
        }
    }

    /**
     * BillCostBean keeps cost_type as a string, but this class reads cost_type and fee_type as
     * ints. A non-numeric value in either key makes Gson fail to parse.
     */
    public static class FixedCostSelectedBean {
        /**
         * amount : 1
         * fee_type : 1
         * cost_type : 2
         * fee_name : 测试费用
         */

        @SerializedName("amount")
        private String mAmount;
        @SerializedName("fee_type")
        private int mFeeType;
        @SerializedName("cost_type")
        private int mCostType;
        @SerializedName("fee_name")
        private String mFeeName;

        public String getAmount() {
            return mAmount;
        }

        public void setAmount(String amount) {
            mAmount = amount;
        }

        public int getFeeType() {
            return mFeeType;
        }

        public void setFeeType(int feeType) {
            mFeeType = feeType;
        }

        public int getCostType() {
            return mCostType;
        }

        public void setCostType(int costType) {
            mCostType = costType;
        }

        public String getFeeName() {
            return mFeeName;
        }

        public void setFeeName(String feeName) {
            mFeeName = feeName;
        }
    }
}
