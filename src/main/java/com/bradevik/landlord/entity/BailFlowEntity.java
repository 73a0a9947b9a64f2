/*
 * Gson-mapped flow response with three lists: classify_list and type_list share the Classify
 * id/name shape, and list holds flow rows. Each row carries BailEntity's fields except
 * create_time, in its own type. A list stays null whenever its key is absent from the JSON, so
 * check each one before use.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BailFlowEntity {

    //收支分类
    @SerializedName("classify_list")
    private List<Classify> classifyList;
    //流水列表
    @SerializedName("list")
    private List<BailFlowInfo> list;
    //收支类型
    @SerializedName("type_list")
    private List<Classify> typeList;

    public List<Classify> getClassifyList() {
        return classifyList;
    }

    public List<BailFlowInfo> getList() {
        return list;
    }

    public List<Classify> getTypeList() {
        return typeList;
    }

    public void setClassifyList(List<Classify> classifyList) {
        this.classifyList = classifyList;
    }

    public void setList(List<BailFlowInfo> list) {
        this.list = list;
    }

    public void setTypeList(List<Classify> typeList) {
        this.typeList = typeList;
    }

    /**
     * Classify is a non-static inner class, so code outside BailFlowEntity can only create one
     * through an enclosing instance, such as flow.new Classify(); each instance keeps a hidden
     * reference to that instance.
     */
    public class Classify {
        /**
         * Ids are strings, so match them with equals rather than numerically.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Static nested, unlike Classify, so it can be built without any BailFlowEntity.
     */
    public static class BailFlowInfo {
        /**
         * Amounts stay as strings; parse them, for example with BigDecimal, before summing rows.
         */
        @SerializedName("amount")
        private String amount;
        /**
         * Taken as reported; nothing here checks it against amount or against other rows.
         */
        @SerializedName("balance_amount")
        private String balanceAmount;
        @SerializedName("bill_id")
        private String billId;
        @SerializedName("bill_type_title")
        private String billTypeTitle;
        @SerializedName("img_url")
        private String imgUrl;
        /**
         * Plain text with no format enforced; sorting rows by it compares characters, not times.
         */
        @SerializedName("operat_time")
        private String operatTime;

        public String getAmount() {
            return amount;
        }

        public String getBalanceAmount() {
            return balanceAmount;
        }

        public String getBillId() {
            return billId;
        }

        public String getBillTypeTitle() {
            return billTypeTitle;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getOperatTime() {
            return operatTime;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBalanceAmount(String balanceAmount) {
            this.balanceAmount = balanceAmount;
        }

        public void setBillId(String billId) {
            this.billId = billId;
        }

        public void setBillTypeTitle(String billTypeTitle) {
            this.billTypeTitle = billTypeTitle;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setOperatTime(String operatTime) {
            this.operatTime = operatTime;
        }
    }
}
