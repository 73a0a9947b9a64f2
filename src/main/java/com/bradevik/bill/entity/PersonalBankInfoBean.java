/*
 * Holds one personal bank account's details: bank and branch identifiers and names, a logo image,
 * a service number, and the holder's account number, phone, ID card and name. Only getters exist
 * and nothing in the class assigns the fields. They can therefore be set only by reflection, for
 * example by a JSON mapper that matches keys to these exact field names.
 */
package com.bradevik.bill.entity;

public class PersonalBankInfoBean {
    private String bank_id;
    private String bank_img;
    private String service_number;
    private String branch_bank_id;
    private String bank_account;
    private String account_mobile;
    private String account_id_card;
    private String account_name;
    private String branch_bank_name;

    public String getAccount_id_card() {
        return account_id_card;
    }

    public String getAccount_mobile() {
        return account_mobile;
    }

    public String getAccount_name() {
        return account_name;
    }

    public String getBank_account() {
        return bank_account;
    }

    public String getBank_id() {
        return bank_id;
    }

    public String getBank_img() {
        return bank_img;
    }

    public String getBranch_bank_id() {
        return branch_bank_id;
    }

    public String getBranch_bank_name() {
        return branch_bank_name;
    }

    public String getService_number() {
        return service_number;
    }
}
