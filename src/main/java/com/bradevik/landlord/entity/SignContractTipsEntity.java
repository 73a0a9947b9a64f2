/*
 * Carries four strings that Gson reads from JSON keys (a contract url, a signSurebook url, a shop
 * fee record and monthly rent info), with plain getters and setters.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

public class SignContractTipsEntity {

    /**
     * The field is named e_ContractUrl but maps to the JSON key e_contract_url, and its getter and
     * setter keep the same underscore spelling.
     */
    @SerializedName("e_contract_url")
    private String e_ContractUrl;
    @SerializedName("signSurebook_url")
    private String signSurebookUrl;
    @SerializedName("shop_fee_record")
    private String shopFeeRecord;
    @SerializedName("month_rent_info")
    private String monthRentInfo;

    public String getE_ContractUrl() {
        return e_ContractUrl;
    }

    public void setE_ContractUrl(String e_ContractUrl) {
        this.e_ContractUrl = e_ContractUrl;
    }

    public String getSignSurebookUrl() {
        return signSurebookUrl;
    }

    public void setSignSurebookUrl(String signSurebookUrl) {
        this.signSurebookUrl = signSurebookUrl;
    }

    public String getShopFeeRecord() {
        return shopFeeRecord;
    }

    public void setShopFeeRecord(String shopFeeRecord) {
        this.shopFeeRecord = shopFeeRecord;
    }

    public String getMonthRentInfo() {
        return monthRentInfo;
    }

    public void setMonthRentInfo(String monthRentInfo) {
        this.monthRentInfo = monthRentInfo;
    }
}
