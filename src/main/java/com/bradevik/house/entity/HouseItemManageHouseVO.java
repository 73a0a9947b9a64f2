/*
 * Holds one house row for a multi-type list adapter, using plain fields set and read through
 * setters and getters, with no JSON annotations or parsing. It implements MultiItemEntity so the
 * adapter can ask each item for its view type, and getItemType reports the same value for every
 * instance.
 */
package com.bradevik.house.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HouseItemManageHouseVO implements MultiItemEntity {

    private String houseId;
    private String houseName;
    /**
     * showRoomName and canMultiChoice are plain booleans that stay false until set.
     */
    private boolean showRoomName;
    private String houseRent;
    private String houseNameAlias;
    private String houseAddress;
    private String subdistrictName;
    private String subdistrictArress;
    /**
     * An int that defaults to 0; this class stores it as given and never derives it.
     */
    private int roomCountAtCurrentSubdistrict;

    private boolean canMultiChoice;
    /**
     * Held as a String, not a boolean, so its value is compared as text.
     */
    private String isApplyCancelMarketPromotion;
    /**
     * An int position that the caller stores and reads back; this class never computes it.
     */
    private int relativePosition;

    public String getHouseAddress() {
        return houseAddress;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getHouseNameAlias() {
        return houseNameAlias;
    }

    public String getHouseRent() {
        return houseRent;
    }

    public String getIsApplyCancelMarketPromotion() {
        return isApplyCancelMarketPromotion;
    }

    public int getRelativePosition() {
        return relativePosition;
    }

    public int getRoomCountAtCurrentSubdistrict() {
        return roomCountAtCurrentSubdistrict;
    }

    public String getSubdistrictArress() {
        return subdistrictArress;
    }

    public String getSubdistrictName() {
        return subdistrictName;
    }

    public boolean isCanMultiChoice() {
        return canMultiChoice;
    }

    public boolean isShowRoomName() {
        return showRoomName;
    }

    public void setCanMultiChoice(boolean canMultiChoice) {
        this.canMultiChoice = canMultiChoice;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setHouseNameAlias(String houseNameAlias) {
        this.houseNameAlias = houseNameAlias;
    }

    public void setHouseRent(String houseRent) {
        this.houseRent = houseRent;
    }

    public void setIsApplyCancelMarketPromotion(String isApplyCancelMarketPromotion) {
        this.isApplyCancelMarketPromotion = isApplyCancelMarketPromotion;
    }

    public void setRelativePosition(int relativePosition) {
        this.relativePosition = relativePosition;
    }

    public void setRoomCountAtCurrentSubdistrict(int roomCountAtCurrentSubdistrict) {
        this.roomCountAtCurrentSubdistrict = roomCountAtCurrentSubdistrict;
    }

    public void setShowRoomName(boolean showRoomName) {
        this.showRoomName = showRoomName;
    }

    public void setSubdistrictArress(String subdistrictArress) {
        this.subdistrictArress = subdistrictArress;
    }

    public void setSubdistrictName(String subdistrictName) {
        this.subdistrictName = subdistrictName;
    }

    /**
     * Returns the constant 2 for every instance, so all rows of this class share one view type in
     * the adapter. Another row class needs a different value to get its own layout.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
