/*
 * Gson maps the JSON keys bankList and is_hide onto a list of PaymentAccountResp entries and a
 * string flag, which callers then read back through plain getters and setters.
 */
package com.bradevik.bill.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankAccountListBean {

    /**
     * 数据集合
     */
    @SerializedName("bankList")
    private List<PaymentAccountResp> bankList;

    /**
     * 是否隐藏
     */
    @SerializedName("is_hide")
    private String isHide;

    public List<PaymentAccountResp> getBankList() {
        return bankList;
    }

    public String getIsHide() {
        return isHide;
    }

    public void setBankList(List<PaymentAccountResp> bankList) {
        this.bankList = bankList;
    }

    public void setIsHide(String isHide) {
        this.isHide = isHide;
    }
}
