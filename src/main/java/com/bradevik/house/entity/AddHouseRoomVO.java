/*
 * Gathers the values shown while adding a room: names, area, orientation, monthly and short-term
 * rent, a contact, a rented count and fee settings. Unlike the request classes it carries no Gson
 * annotations, so if it were serialized its JSON keys would be the Java field names.
 */
package com.bradevik.house.entity;

public class AddHouseRoomVO {
    private String roomName;
    private String roomNameAlias;
    private String area;
    private String orientation;
    private String rent; // 月租
    private String shortRent; // 短租
    /**
     * setLinkMan stores the given object itself, not a copy, so later changes to that LinkmanResp
     * show through here.
     */
    private LinkmanResp linkMan; // 联系人
    /**
     * Primitive int, so it reads 0 until setHasRent is called.
     */
    private int hasRent; // 房间已经出租的数量
    /**
     * Stored by reference. BargainSpaceResp offers clone(), but that copy still shares its fee
     * list with the original.
     */
    private BargainSpaceResp bargainSpaceResp; // 费用设置


    public String getArea() {
        return area;
    }

    public BargainSpaceResp getBargainSpaceResp() {
        return bargainSpaceResp;
    }

    public int getHasRent() {
        return hasRent;
    }

    public LinkmanResp getLinkMan() {
        return linkMan;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getRent() {
        return rent;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomNameAlias() {
        return roomNameAlias;
    }

    public String getShortRent() {
        return shortRent;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBargainSpaceResp(BargainSpaceResp bargainSpaceResp) {
        this.bargainSpaceResp = bargainSpaceResp;
    }

    public void setHasRent(int hasRent) {
        this.hasRent = hasRent;
    }

    public void setLinkMan(LinkmanResp linkMan) {
        this.linkMan = linkMan;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomNameAlias(String roomNameAlias) {
        this.roomNameAlias = roomNameAlias;
    }

    public void setShortRent(String shortRent) {
        this.shortRent = shortRent;
    }
}
