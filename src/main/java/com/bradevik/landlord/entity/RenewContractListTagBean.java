package com.bradevik.landlord.entity;

/**
 * One filter tag above the renewal and delay lists: its label and whether it is the selected one.
 */
public class RenewContractListTagBean {

    private String name;
    private boolean checked;

    public RenewContractListTagBean(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
