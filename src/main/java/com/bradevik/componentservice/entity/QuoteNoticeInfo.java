/*
 * Holds a quote notice from the server: titles, notice text, a special notice, a contact number, a
 * status and a list of priced items, all mapped by Gson from snake_case keys. It and its nested
 * Info both implement java.io.Serializable, so the whole object can be put in a Bundle or Intent
 * extra. That works only while every field type, including the List implementation, stays
 * serializable.
 */
package com.bradevik.componentservice.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure, and any field
 * change alters it.
 */
public class QuoteNoticeInfo implements Serializable {

    /**
     * title
     * notice_title
     * notice_content
     * special_notice
     * connect_mobile
     * status
     * info
     */
    @SerializedName("title")
    private String title;
    @SerializedName("notice_title")
    private String noticeTitle;
    @SerializedName("notice_content")
    private String noticeContent;
    @SerializedName("special_notice")
    private String specialNotice;
    @SerializedName("connect_mobile")
    private String connectMobile;
    @SerializedName("status")
    private String status;
    /**
     * Null when the info key is missing. Each element is an Info parsed from title, price and
     * price_content.
     */
    @SerializedName("info")
    private List<Info> info;

    public String getConnectMobile() {
        return connectMobile;
    }

    public List<Info> getInfo() {
        return info;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getSpecialNotice() {
        return specialNotice;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setConnectMobile(String connectMobile) {
        this.connectMobile = connectMobile;
    }

    public void setInfo(List<Info> info) {
        this.info = info;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public void setSpecialNotice(String specialNotice) {
        this.specialNotice = specialNotice;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static, so it serializes without an outer instance. price is kept as text, so whatever
     * formatting the server sends stays unchanged.
     */
    public static class Info implements Serializable {

        /**
         * title
         * price
         * price_content
         */
        @SerializedName("title")
        private String title;
        @SerializedName("price")
        private String price;
        @SerializedName("price_content")
        private String priceContent;

        public String getPrice() {
            return price;
        }

        public String getPriceContent() {
            return priceContent;
        }

        public String getTitle() {
            return title;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPriceContent(String priceContent) {
            this.priceContent = priceContent;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
