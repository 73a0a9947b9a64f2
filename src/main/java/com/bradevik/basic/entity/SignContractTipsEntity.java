/*
 * Holds four strings that Gson reads from a JSON response by the key in each SerializedName, with
 * plain getters and setters.
 */
package com.bradevik.basic.entity;

import com.google.gson.annotations.SerializedName;

public class SignContractTipsEntity {

    /**
     * The JSON key e_contract_url differs from the field name e_ContractUrl, so renaming the field
     * must keep this annotation.
     */
    @SerializedName("e_contract_url")
    private String e_ContractUrl;
    @SerializedName("shop_fee_record")
    private String shopFeeRecord;
    @SerializedName("signSurebook_url")
    private String signSurebookUrl;
    /**
     * monthRentInfo is a single string, so any structure inside it is left to the caller.
     */
    @SerializedName("month_rent_info")
    private String monthRentInfo;

    public String getE_ContractUrl() {
        return e_ContractUrl;
    }

    public String getMonthRentInfo() {
        return monthRentInfo;
    }

    public String getShopFeeRecord() {
        return shopFeeRecord;
    }

    public String getSignSurebookUrl() {
        return signSurebookUrl;
    }

    public void setE_ContractUrl(String e_ContractUrl) {
        this.e_ContractUrl = e_ContractUrl;
    }

    public void setMonthRentInfo(String monthRentInfo) {
        this.monthRentInfo = monthRentInfo;
    }

    public void setShopFeeRecord(String shopFeeRecord) {
        this.shopFeeRecord = shopFeeRecord;
    }

    public void setSignSurebookUrl(String signSurebookUrl) {
        this.signSurebookUrl = signSurebookUrl;
    }
}
