/*
 * Gson-mapped summary made of three amount strings, a list of ClassifyInfo margin types, and two
 * lists of BailEntity rows under paid_bill_list and water_subsidiary_list. Both bill lists reuse
 * BailEntity, so changing its keys affects both. Lists stay null when their keys are absent, while
 * an empty JSON array gives an empty list.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BailInfoEntity {

    /**
     * Amounts are strings, so comparing or summing them needs parsing; nothing here keeps
     * balance_amount consistent with the other amounts.
     */
    @SerializedName("access_deposit_amount")
    private String accessDepositAmount;
    @SerializedName("balance_amount")
    private String balanceAmount;
    /**
     * Null if the key is missing; each entry is one margin type.
     */
    @SerializedName("margin_type_list")
    private List<ClassifyInfo> marginTypeList;
    @SerializedName("paid_bill_list")
    private List<BailEntity> paidBillList;
    /**
     * The JSON key rent_well_deposit_amount maps to the Java field zaltaNorDepositAmount, so a
     * search for the key will not find its accessor; the field can be renamed, but the annotation
     * value must keep matching the key.
     */
    @SerializedName("rent_well_deposit_amount")
    private String zaltaNorDepositAmount;
    @SerializedName("water_subsidiary_list")
    private List<BailEntity> waterSubsidiaryList;

    public String getAccessDepositAmount() {
        return accessDepositAmount;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public List<ClassifyInfo> getMarginTypeList() {
        return marginTypeList;
    }

    public List<BailEntity> getPaidBillList() {
        return paidBillList;
    }

    public String getZaltaNorDepositAmount() {
        return zaltaNorDepositAmount;
    }

    public List<BailEntity> getWaterSubsidiaryList() {
        return waterSubsidiaryList;
    }

    public void setAccessDepositAmount(String accessDepositAmount) {
        this.accessDepositAmount = accessDepositAmount;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setMarginTypeList(List<ClassifyInfo> marginTypeList) {
        this.marginTypeList = marginTypeList;
    }

    public void setPaidBillList(List<BailEntity> paidBillList) {
        this.paidBillList = paidBillList;
    }

    public void setZaltaNorDepositAmount(String zaltaNorDepositAmount) {
        this.zaltaNorDepositAmount = zaltaNorDepositAmount;
    }

    public void setWaterSubsidiaryList(List<BailEntity> waterSubsidiaryList) {
        this.waterSubsidiaryList = waterSubsidiaryList;
    }

    /**
     * Static nested, so Gson builds each entry without a BailInfoEntity; every entry holds an
     * amount, an image and a name as strings.
     */
    public static class ClassifyInfo {
        @SerializedName("margin_amount")
        private String marginAmount;
        @SerializedName("margin_img")
        private String marginImg;
        @SerializedName("margin_name")
        private String marginName;

        public String getMarginAmount() {
            return marginAmount;
        }

        public String getMarginImg() {
            return marginImg;
        }

        public String getMarginName() {
            return marginName;
        }

        public void setMarginAmount(String marginAmount) {
            this.marginAmount = marginAmount;
        }

        public void setMarginImg(String marginImg) {
            this.marginImg = marginImg;
        }

        public void setMarginName(String marginName) {
            this.marginName = marginName;
        }
    }
}
