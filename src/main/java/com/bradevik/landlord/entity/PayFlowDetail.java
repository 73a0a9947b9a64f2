/*
 * Holds the details of one payment flow: a bill type title, an amount, an image URL, a result
 * string and a list of title/content/url rows. The fields carry snake_case names directly and have
 * no @SerializedName, so any mapping by field name expects those exact keys.
 */
package com.bradevik.landlord.entity;

import java.util.List;

public class PayFlowDetail {

    private String bill_type_title;
    private List<PayInfo> pay_info;

    private String amount;
    private String img_url;

    public String getPay_result() {
        return pay_result;
    }

    public void setPay_result(String pay_result) {
        this.pay_result = pay_result;
    }

    /**
     * Declared below its accessors, which is harmless because field order in Java does not affect
     * access.
     */
    private String pay_result;



    public String getAmount() {
        return amount;
    }

    public String getBill_type_title() {
        return bill_type_title;
    }

    public String getImg_url() {
        return img_url;
    }

    public List<PayInfo> getPay_info() {
        return pay_info;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBill_type_title(String bill_type_title) {
        this.bill_type_title = bill_type_title;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setPay_info(List<PayInfo> pay_info) {
        this.pay_info = pay_info;
    }

    /**
     * One row of pay_info, with title, content and url strings that stay null until set.
     */
    public static class PayInfo{
        private String content;
        private String title;
        private String url;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }



}
