/*
 * Serializable holder of three string fields: account name, account number and remitting bank,
 * named with snake_case identifiers.
 */
package com.bradevik.landlord.entity;

import java.io.Serializable;

public class AccountInfo implements Serializable{

    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after compatible
     * changes to the class; change it only when the serialized form becomes incompatible.
     */
    private static final long serialVersionUID = 6933502942125097381L;

    private String account_name;
    private String bank_account;
    private String remit_bank;

    public String getAccount_name() {
        return account_name;
    }

    public String getBank_account() {
        return bank_account;
    }

    public String getRemit_bank() {
        return remit_bank;
    }

    public void setAccount_name(String accountName) {
        this.account_name = accountName;
    }

    public void setBank_account(String bankAccount) {
        this.bank_account = bankAccount;
    }

    public void setRemit_bank(String remitBank) {
        this.remit_bank = remitBank;
    }
}
