/*
 * Holds one fee as amount, name and type strings plus a show_delete flag. It is Serializable, so
 * it can be written with Java serialization or passed as a Serializable extra.
 */
package com.bradevik.landlord.entity;

import java.io.Serializable;

public class FeeEntity implements Serializable {

    private String cost_amount;
    //费用名称
    private String cost_name;
    //费用类型
    private String cost_type;

    public String getCost_amount() {
        return cost_amount;
    }

    public String getCost_name() {
        return cost_name;
    }

    public String getCost_type() {
        return cost_type;
    }

    public boolean isShow_delete() {
        return show_delete;
    }

    public void setCost_amount(String cost_amount) {
        this.cost_amount = cost_amount;
    }

    public void setCost_name(String cost_name) {
        this.cost_name = cost_name;
    }

    public void setCost_type(String cost_type) {
        this.cost_type = cost_type;
    }

    public void setShow_delete(boolean show_delete) {
        this.show_delete = show_delete;
    }

    /**
     * Declared last but initialized to false for each new instance, so it reads false until
     * setShow_delete(true) is called.
     */
    private boolean show_delete = false;
}
