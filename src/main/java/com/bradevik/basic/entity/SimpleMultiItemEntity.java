/*
 * Gives a list adapter from the com.chad.library package an item type and optional text;
 * getItemType tells the adapter which view to use for the item.
 */
package com.bradevik.basic.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SimpleMultiItemEntity implements MultiItemEntity {
    private int itemType;

    public SimpleMultiItemEntity() {
    }

    public SimpleMultiItemEntity(int itemType) {
        this.itemType = itemType;
    }

    /**
     * text stays null when either of the other constructors is used.
     */
    public SimpleMultiItemEntity(String text, int itemType) {
        this.text = text;
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getText() {
        return text;
    }

    private String text;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setText(String text) {
        this.text = text;
    }
}
