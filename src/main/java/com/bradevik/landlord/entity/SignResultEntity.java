/*
 * Holds the flags returned after a signature is submitted. Gson fills them from the keys in the
 * annotations, and the class offers plain getters and setters. The 1/0 flags come in two types:
 * isAccurate and isNeedChufangAlert are ints, while isNeedConfirmPriceExact and isNeedCreditPage
 * are Strings, so each needs its own kind of check.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 描述：提交签字返回的结果
 */
public class SignResultEntity {
    /**
     * is_accurate	签约接口是否走新接口（1是/0否）
     * rele_status	当前房源释放状态(1暂未解绑/2已经解绑/3将要解绑)
     * is_need_chufang_alert	是否展示解绑系统(1展示/0不展示)
     * is_need_confirm_price_exact	是否需要展示组件要求确认准确房价(1代表需要，0代表不需要)
     * is_need_credit_page	E签宝签署完成后是否需要扭扭放款信用界面(1需要/0不需要)
     * e_contract_url	放款信用回跳地址
     */

    @SerializedName("is_accurate")
    private int isAccurate;
    /**
     * releStatus holds "1", "2" or "3" as text and is compared with equals; it is null when the
     * key is absent.
     */
    @SerializedName("rele_status")
    private String releStatus;
    /**
     * An absent key leaves this int at 0, which reads the same as "do not show".
     */
    @SerializedName("is_need_chufang_alert")
    private int isNeedChufangAlert;
    @SerializedName("is_need_confirm_price_exact")
    private String isNeedConfirmPriceExact;
    @SerializedName("is_need_credit_page")
    private String isNeedCreditPage;
    /**
     * Stays null when the key is absent, so check it before loading the address.
     */
    @SerializedName("e_contract_url")
    private String eContractUrl;

    public int getIsAccurate() {
        return isAccurate;
    }

    public int getIsNeedChufangAlert() {
        return isNeedChufangAlert;
    }

    public String getIsNeedConfirmPriceExact() {
        return isNeedConfirmPriceExact;
    }

    public String getIsNeedCreditPage() {
        return isNeedCreditPage;
    }

    public String getReleStatus() {
        return releStatus;
    }

    public String geteContractUrl() {
        return eContractUrl;
    }

    public void setIsAccurate(int isAccurate) {
        this.isAccurate = isAccurate;
    }

    public void setIsNeedChufangAlert(int isNeedChufangAlert) {
        this.isNeedChufangAlert = isNeedChufangAlert;
    }

    public void setIsNeedConfirmPriceExact(String isNeedConfirmPriceExact) {
        this.isNeedConfirmPriceExact = isNeedConfirmPriceExact;
    }

    public void setIsNeedCreditPage(String isNeedCreditPage) {
        this.isNeedCreditPage = isNeedCreditPage;
    }

    public void setReleStatus(String releStatus) {
        this.releStatus = releStatus;
    }

    public void seteContractUrl(String eContractUrl) {
        this.eContractUrl = eContractUrl;
    }
}
