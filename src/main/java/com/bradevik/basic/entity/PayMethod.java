/*
 * Holds one payment option as five strings and implements java.io.Serializable, so it can be
 * written as a serialized object, for example into an Intent extra.
 */
package com.bradevik.basic.entity;

import java.io.Serializable;

public class PayMethod implements Serializable {
    private String id;
    private String valid_status;
    private String name;
    /**
     * Month counts are kept as text, so callers must parse them and handle null or non-numeric
     * values themselves.
     */
    private String rent_months;
    private String deposit_months;

    public PayMethod() {
    }

    /**
     * Assigns the arguments in declaration order with no checks, so nulls are accepted.
     */
    public PayMethod(String id, String valid_status, String name, String rent_months, String deposit_months) {
        this.id = id;
        this.valid_status = valid_status;
        this.name = name;
        this.rent_months = rent_months;
        this.deposit_months = deposit_months;
    }

    public String getDeposit_months() {
        return deposit_months;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRent_months() {
        return rent_months;
    }

    public String getValid_status() {
        return valid_status;
    }

    public void setDeposit_months(String deposit_months) {
        this.deposit_months = deposit_months;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRent_months(String rent_months) {
        this.rent_months = rent_months;
    }

    public void setValid_status(String valid_status) {
        this.valid_status = valid_status;
    }
}
