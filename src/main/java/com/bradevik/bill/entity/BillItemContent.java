/*
 * Holds one selectable bill item, its id and name, as a child row under BillItemTitle in a
 * multi-type list adapter; getItemType returns 1 so the adapter can pick the child layout, apart
 * from the title's 0.
 */
package com.bradevik.bill.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillItemContent implements MultiItemEntity {
    
    @SerializedName("mBillItemId")
    private int mBillItemId;
    @SerializedName("mItemName")
    private String mItemName;
    /**
     * Row selection state; unlike the two fields above it has no SerializedName key.
     */
    @Expose
    private boolean mChecked;

    public int getBillItemId() {
        return mBillItemId;
    }

    public String getItemName() {
        return mItemName;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setBillItemId(int billItemId) {
        mBillItemId = billItemId;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }

    public void setItemName(String itemName) {
        mItemName = itemName;
    }

    public BillItemContent(String itemName) {
        this.mItemName = itemName;
    }

    public BillItemContent() {

    }

    @Override
    public int getItemType() {
        return 1;
    }
}
