/*
 * Heads a group of BillItemContent rows: as an AbstractExpandableItem it holds those rows as sub
 * items that the adapter can expand or collapse, getLevel returning 0 puts it at the top level,
 * and getItemType returning 0 marks it as the title row type.
 */
package com.bradevik.bill.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillItemTitle extends AbstractExpandableItem<BillItemContent> implements MultiItemEntity {


    @Override
    public int getLevel() {
        return 0;
    }

    @SerializedName("mItemName")
    private String mItemName;
    /**
     * Whole-group selection flag; setAllSelect only sets this field and leaves the child rows as
     * they are, so callers update both.
     */
    @Expose
    private boolean mIsAllSelect;

    public String getItemName() {
        return mItemName;
    }

    public boolean isAllSelect() {
        return mIsAllSelect;
    }

    public void setAllSelect(boolean allSelect) {
        mIsAllSelect = allSelect;
    }

    public void setItemName(String itemName) {
        this.mItemName = itemName;
    }

    public BillItemTitle(String title) {
        this.mItemName = title;
    }

    public BillItemTitle() {
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
