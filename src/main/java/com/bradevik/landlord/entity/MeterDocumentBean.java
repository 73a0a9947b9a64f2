/*
 * Carries a single String that Gson reads from the meter_e_agreement_url key. It stays null when
 * that key is missing, and the class can go through Java serialization.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 电子协议
 **/
public class MeterDocumentBean implements Serializable {

    /**
     * 电子协议文件URL
     */
    @SerializedName("meter_e_agreement_url")
    private String meterEAgreementUrl;



    public String getMeterEAgreementUrl() {
        return meterEAgreementUrl;
    }

    public void setMeterEAgreementUrl(String meterEAgreementUrl) {
        this.meterEAgreementUrl = meterEAgreementUrl;
    }

}
