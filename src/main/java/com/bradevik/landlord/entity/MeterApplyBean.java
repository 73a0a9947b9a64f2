/*
 * Holds a bank name, an account number and an account holder name as plain strings. It implements
 * Serializable so an instance can be written with Java serialization, for example into a Bundle or
 * Intent extra.
 */
package com.bradevik.landlord.entity;

import java.io.Serializable;

public class MeterApplyBean implements Serializable {

    private String bank_name;
    private String user_account;
    private String user_account_name;

    public String getBank_name() {
        return bank_name;
    }

    public String getUser_account() {
        return user_account;
    }

    public String getUser_account_name() {
        return user_account_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public void setUser_account_name(String user_account_name) {
        this.user_account_name = user_account_name;
    }
}
