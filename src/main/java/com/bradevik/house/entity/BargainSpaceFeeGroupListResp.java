/*
 * Models a response listing fee groups: a user-defined flag, a settings URL, a hint text, and a
 * list of FeeSetResp groups. Each group holds its own list of BargainSpaceFeeResp items. Gson
 * fills every field through its @SerializedName key. FeeSetResp declares its item list as
 * ArrayList, so Gson builds an ArrayList there, while the outer fee_set is declared as List.
 */
package com.bradevik.house.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BargainSpaceFeeGroupListResp {
    /**
     * Primitive int, so it is 0 when the key is missing or the object was built by hand without
     * calling the setter.
     */
    @SerializedName("fee_user_defined")
    private int feeUserDefined;
    @SerializedName("fee_set_url")
    private String feeSetUrl;
    @SerializedName("can_add_tips")
    private String canAddTips;//可新增费用组提示语
    /**
     * Null, not empty, when fee_set is absent from the JSON. getFeeSet returns this list itself.
     */
    @SerializedName("fee_set")
    private List<FeeSetResp> feeSet;

    public String getCanAddTips() {
        return canAddTips;
    }

    public List<FeeSetResp> getFeeSet() {
        return feeSet;
    }

    public String getFeeSetUrl() {
        return feeSetUrl;
    }

    public int getFeeUserDefined() {
        return feeUserDefined;
    }

    public void setCanAddTips(String canAddTips) {
        this.canAddTips = canAddTips;
    }

    public void setFeeSet(List<FeeSetResp> feeSet) {
        this.feeSet = feeSet;
    }

    public void setFeeSetUrl(String feeSetUrl) {
        this.feeSetUrl = feeSetUrl;
    }

    public void setFeeUserDefined(int feeUserDefined) {
        this.feeUserDefined = feeUserDefined;
    }

    /**
     * Static nested class, so Gson can create it with no outer instance. Its fields are filled
     * from keys such as set_name, id and list.
     */
    public static class FeeSetResp {
        @SerializedName("set_name")
        private String setName;
        /**
         * This field has a getter but no setter, so only Gson's reflective filling sets it; code
         * that builds a FeeSetResp by hand leaves it null.
         */
        @SerializedName("create_contract_able_edit")
        private String createContractAbleEdit; //创建合同或修改合同时可修改
        @SerializedName("id")
        private String id;
        @SerializedName("list")
        private ArrayList<BargainSpaceFeeResp> list;
        /**
         * int flag defaulting to 0. setIsChecked changes it in place on the shared group object.
         */
        @SerializedName("is_checked")
        private int isChecked;
        @SerializedName("month_fixed_cost")
        private String monthFixedCost; //月固定费用
        public String getCreateContractAbleEdit() {
            return createContractAbleEdit;
        }

        public String getId() {
            return id;
        }

        public int getIsChecked() {
            return isChecked;
        }

        /**
         * Returns the stored ArrayList itself, so adding or removing items through it changes this
         * group.
         */
        public ArrayList<BargainSpaceFeeResp> getList() {
            return list;
        }

        public String getMonthFixedCost() {
            return monthFixedCost;
        }

        public String getSetName() {
            return setName;
        }


        public void setId(String id) {
            this.id = id;
        }

        public void setIsChecked(int isChecked) {
            this.isChecked = isChecked;
        }

        public void setList(ArrayList<BargainSpaceFeeResp> list) {
            this.list = list;
        }

        public void setMonthFixedCost(String monthFixedCost) {
            this.monthFixedCost = monthFixedCost;
        }

        public void setSetName(String setName) {
            this.setName = setName;
        }
    }
}
