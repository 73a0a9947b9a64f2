/*
 * Holds four business-license strings and a photoPath string, each with a getter and setter and no
 * checks. Field declarations are scattered between the methods, which Java allows because member
 * order has no effect.
 */
package com.bradevik.landlord.entity;

public class IdentifyBusinessInfo {
    private String business_license_uniform_credit_code;
    private String business_license_company_name;

    public String getBusiness_license_uniform_credit_code() {
        return business_license_uniform_credit_code;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    /**
     * The only field without the business_license_ prefix; like the rest, it stays null until its
     * setter runs.
     */
    private String photoPath;

    public String getBusiness_license_company_name() {
        return business_license_company_name;
    }

    public void setBusiness_license_company_name(String business_license_company_name) {
        this.business_license_company_name = business_license_company_name;
    }

    public void setBusiness_license_uniform_credit_code(String business_license_uniform_credit_code) {
        this.business_license_uniform_credit_code = business_license_uniform_credit_code;
    }

    public String getBusiness_license_company_address() {
        return business_license_company_address;
    }

    public void setBusiness_license_company_address(String business_license_company_address) {
        this.business_license_company_address = business_license_company_address;
    }

    /**
     * Declared after the methods that use it; moving declarations around changes nothing, so they
     * can be grouped freely.
     */
    private String business_license_company_address;
    private String business_license_legal_name;

    public String getBusiness_license_legal_name() {
        return business_license_legal_name;
    }

    public void setBusiness_license_legal_name(String business_license_legal_name) {
        this.business_license_legal_name = business_license_legal_name;
    }
}
