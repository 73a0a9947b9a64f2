/*
 * Serializable wrapper around a single agreement title string, supplied through the constructor
 * and replaceable by the setter.
 */
package com.bradevik.landlord.entity;

import java.io.Serializable;

/**
 * 合同标题
 */

public class AgreementParams implements Serializable{
    /**
     * This is the only constructor, so a title is given at creation; a null is stored as is.
     */
    public AgreementParams(String agreementTitle) {
        this.agreementTitle = agreementTitle;
    }

    //合同标题
    private String agreementTitle;

    public String getAgreementTitle() {
        return agreementTitle;
    }

    public void setAgreementTitle(String agreementTitle) {
        this.agreementTitle = agreementTitle;
    }
}
