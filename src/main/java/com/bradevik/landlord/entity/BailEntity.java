/*
 * Gson-mapped bill entry whose seven fields are all strings under @SerializedName keys: amount,
 * balance amount, bill id, bill type title, creation and operation times, and an image URL.
 * Amounts and times stay text, so nothing is parsed or formatted here.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

public class BailEntity {

    /**
     * Kept as text, so "100.00" keeps its exact form; any arithmetic needs parsing first, for
     * example into BigDecimal.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("balance_amount")
    private String balanceAmount;
    @SerializedName("bill_id")
    private String billId;
    @SerializedName("bill_type_title")
    private String billTypeTitle;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("img_url")
    private String imgUrl;
    /**
     * operat_time and create_time are separate keys, and this class enforces no format on either.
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

    public String getCreateTime() {
        return createTime;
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

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setOperatTime(String operatTime) {
        this.operatTime = operatTime;
    }
}
