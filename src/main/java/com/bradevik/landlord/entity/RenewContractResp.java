/*
 * Carries the reply to a renewal submission: Gson fills id and eContractUrl from the "id" and
 * "e_contract_url" keys, and leaves either one null when its key is absent.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 描述：续租页面提交的返回数据
 */
public class RenewContractResp {

    @SerializedName("e_contract_url")
    private String eContractUrl;
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }

    public String geteContractUrl() {
        return eContractUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void seteContractUrl(String eContractUrl) {
        this.eContractUrl = eContractUrl;
    }
}
