/*
 * Holds one record's values as plain strings, each with a getter and setter. Nothing is validated,
 * parsed or defaulted, so every field starts as null until it is set. The flag-like fields, such
 * as whether a preview URL is needed or whether the user can sign, stay text. Callers must compare
 * them as strings, not read them as booleans.
 */
package com.bradevik.bill.entity;

public class SubmitBankInfoBean {

    /**
     * Stored as text, not a boolean, so a caller has to know which string means yes.
     */
    private String is_need_retrieve_best_sign_preview_url;
    private String title;
    private String protocol_type;
    private String sign_type;
    /**
     * Kept as an unparsed string; any date handling happens wherever the value is read.
     */
    private String create_time;
    private String download_url;
    private String viewpdf_url;
    private String other_party;
    private String agreement_id;
    /**
     * Also a text flag; this class never turns it into a boolean.
     */
    private String user_can_sign;

    public String getIs_need_retrieve_best_sign_preview_url() {
        return is_need_retrieve_best_sign_preview_url;
    }

    public void setIs_need_retrieve_best_sign_preview_url(String is_need_retrieve_best_sign_preview_url) {
        this.is_need_retrieve_best_sign_preview_url = is_need_retrieve_best_sign_preview_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProtocol_type() {
        return protocol_type;
    }

    public void setProtocol_type(String protocol_type) {
        this.protocol_type = protocol_type;
    }

    public String getSign_type() {
        return sign_type;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getViewpdf_url() {
        return viewpdf_url;
    }

    public void setViewpdf_url(String viewpdf_url) {
        this.viewpdf_url = viewpdf_url;
    }

    public String getOther_party() {
        return other_party;
    }

    public void setOther_party(String other_party) {
        this.other_party = other_party;
    }

    public String getAgreement_id() {
        return agreement_id;
    }

    public void setAgreement_id(String agreement_id) {
        this.agreement_id = agreement_id;
    }

    public String getUser_can_sign() {
        return user_can_sign;
    }

    public void setUser_can_sign(String user_can_sign) {
        this.user_can_sign = user_can_sign;
    }
}
