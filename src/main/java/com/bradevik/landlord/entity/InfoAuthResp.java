/*
 * Holds two integer auth statuses read from JSON through @SerializedName keys. A missing key
 * leaves a status at 0, so 0 cannot be told apart from an explicit zero.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

public class InfoAuthResp {

    @SerializedName("idcard_auth_status")
    private int idcardAuthStatus;
    @SerializedName("gatpass_auth_status")
    private int gatpassAuthStatus;

    public int getGatpassAuthStatus() {
        return gatpassAuthStatus;
    }

    public int getIdcardAuthStatus() {
        return idcardAuthStatus;
    }

    public void setGatpassAuthStatus(int gatpassAuthStatus) {
        this.gatpassAuthStatus = gatpassAuthStatus;
    }

    public void setIdcardAuthStatus(int idcardAuthStatus) {
        this.idcardAuthStatus = idcardAuthStatus;
    }
}
