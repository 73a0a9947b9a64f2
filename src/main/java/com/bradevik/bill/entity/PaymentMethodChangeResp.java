/*
 * Models the response to a payment method change: a message, an int status, a contract id, three
 * URL strings, and a list of name/URL pairs in UrlListBean. Gson fills it through the
 * @SerializedName keys. The class only stores values and is not Parcelable.
 */
package com.bradevik.bill.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class PaymentMethodChangeResp {

    @SerializedName("msg")
    private String msg;
    /**
     * An int field stays 0 when the JSON has no status key, so here a status of 0 can't be told
     * apart from a missing status.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("contract_id")
    private String contractId;
    @SerializedName("preview_url")
    private String previewUrl;
    @SerializedName("web_url")
    private String webUrl;
    @SerializedName("sign_url")
    private String signUrl;
    /**
     * Null when url_list is missing from the response, so callers must check it before iterating.
     */
    @SerializedName("url_list")
    private List<UrlListBean> urlList;

    public String getContractId() {
        return contractId;
    }

    public String getMsg() {
        return msg;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public int getStatus() {
        return status;
    }

    public List<UrlListBean> getUrlList() {
        return urlList;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUrlList(List<UrlListBean> urlList) {
        this.urlList = urlList;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * One named link from url_list; both parts are plain strings and their format is not checked.
     */
    public static class UrlListBean {

        @SerializedName("name")
        private String name;
        @SerializedName("url")
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
