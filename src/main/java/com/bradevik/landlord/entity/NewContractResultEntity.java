/*
 * Holds the reply to a contract submission as Gson maps it: the contract id, an optional warning
 * text and an electronic contract link, each read from the JSON key named in its annotation.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

public class NewContractResultEntity {
    /**
     * The field name differs from the JSON key "id". Renaming the field is harmless, but changing
     * the annotation breaks the mapping.
     */
    @SerializedName("id")
    private String mContractId;
    @SerializedName("warning")
    private String warningMsg;
    @SerializedName("e_contract_url")
    private String eContractUrl;



    public String getContractId() {
        return mContractId;
    }

    public String getWarningMsg() {
        return warningMsg;
    }

    public String geteContractUrl() {
        return eContractUrl;
    }



    public void setContractId(String contractId) {
        mContractId = contractId;
    }

    public void setWarningMsg(String warningMsg) {
        this.warningMsg = warningMsg;
    }

    public void seteContractUrl(String eContractUrl) {
        this.eContractUrl = eContractUrl;
    }

}
