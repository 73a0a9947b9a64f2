/*
 * Gson fills this object field by field from one JSON result; every getter returns the stored
 * value and every setter overwrites it, with no checks or conversions. Fields are bound in two
 * ways: those with @SerializedName take the named key, while the unannotated snake_case ones rely
 * on Gson's default naming matching the key to the field name itself, so renaming such a field
 * silently changes the JSON key it reads.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContractPromiseDetailResult {

    /**
     * No annotation, so under Gson's default naming this reads the key "pay_status", while its
     * accessor pair exposes it as PayStatus.
     */
    private String pay_status;
    @SerializedName("promise_contract_num")
    private String promiseContractNum;
    @SerializedName("background_pic_url")
    private String backgroundPicUrl;
    /**
     * Holds whatever list Gson built from "success_buy_list"; it stays null, not empty, when the
     * key is absent.
     */
    private List<String> success_buy_list;
    @SerializedName("current_contract_num")
    private String currentContractNum;
    @SerializedName("level_desc")
    private String levelDesc;
    @SerializedName("not_allow_pay_pricing_desc")
    private String notAllowPayPricingDesc;
    /**
     * Both discount amounts are kept as text, so any arithmetic or comparison needs a parse by the
     * caller.
     */
    @SerializedName("discount_after_amount")
    private String discountAfterAmount;
    /**
     * Read from the key "year" as plain text; no format is enforced.
     */
    private String year;
    @SerializedName("discount_before_amount")
    private String discountBeforeAmount;
    private String is_show_choose_level;
    private String level;
    private String level_desc_content;

    public String getPayStatus() {
        return pay_status;
    }

    public void setPayStatus(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getPromiseContractNum() {
        return promiseContractNum;
    }

    public void setPromiseContractNum(String promise_contract_num) {
        this.promiseContractNum = promise_contract_num;
    }

    public String getBackgroundPicUrl() {
        return backgroundPicUrl;
    }

    public void setBackgroundPicUrl(String background_pic_url) {
        this.backgroundPicUrl = background_pic_url;
    }

    public String getCurrentContractNum() {
        return currentContractNum;
    }

    public void setCurrentContractNum(String current_contract_num) {
        this.currentContractNum = current_contract_num;
    }

    public String getLevelDesc() {
        return levelDesc;
    }

    public void setLevelDesc(String level_desc) {
        this.levelDesc = level_desc;
    }

    public String getNotAllowPayPricingDesc() {
        return notAllowPayPricingDesc;
    }

    public void setNotAllowPayPricingDesc(String not_allow_pay_pricing_desc) {
        this.notAllowPayPricingDesc = not_allow_pay_pricing_desc;
    }

    public String getDiscountAfterAmount() {
        return discountAfterAmount;
    }

    public void setDiscountAfterAmount(String discount_after_amount) {
        this.discountAfterAmount = discount_after_amount;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getDiscountBeforeAmount() {
        return discountBeforeAmount;
    }

    public void setDiscountBeforeAmount(String discount_before_amount) {
        this.discountBeforeAmount = discount_before_amount;
    }

    /**
     * Returns the stored list itself, so edits made through it change this object.
     */
    public List<String> getSuccessBuyList() {
        return success_buy_list;
    }

    /**
     * These accessor names keep the underscores of their fields, matching the unannotated JSON
     * keys.
     */
    public String getIs_show_choose_level() {
        return is_show_choose_level;
    }

    public void setIs_show_choose_level(String is_show_choose_level) {
        this.is_show_choose_level = is_show_choose_level;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel_desc_content() {
        return level_desc_content;
    }

    public void setLevel_desc_content(String level_desc_content) {
        this.level_desc_content = level_desc_content;
    }

    public void setSuccessBuyList(List<String> success_buy_list) {
        this.success_buy_list = success_buy_list;
    }
}
