/*
 * Plain holder for a title name and a regular cost string, with no JSON annotations; both stay
 * null until their setters run.
 */
package com.bradevik.landlord.entity;

public class ReceivablesRecordTitleEntity {
    private String mRegularCost;
    private String mTitleName;

    public String getRegularCost() {
        return mRegularCost;
    }

    public String getTitleName() {
        return mTitleName;
    }

    public void setRegularCost(String regularCost) {
        mRegularCost = regularCost;
    }

    public void setTitleName(String titleName) {
        mTitleName = titleName;
    }
}
