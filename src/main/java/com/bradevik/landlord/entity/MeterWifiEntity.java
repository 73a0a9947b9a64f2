/*
 * Gson-mapped pair of Strings read from the "account_name" and "pwd" keys and returned as stored;
 * either is null when its key is absent.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

public class MeterWifiEntity {

    @SerializedName("account_name")
    private String mAccountName;
    @SerializedName("pwd")
    private String mPwd;

    public String getAccountName() {
        return mAccountName;
    }

    public String getPwd() {
        return mPwd;
    }

    public void setAccountName(String AccountName) {
        mAccountName = AccountName;
    }

    public void setPwd(String Pwd) {
        mPwd = Pwd;
    }
}
