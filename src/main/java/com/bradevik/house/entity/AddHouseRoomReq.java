/*
 * Holds the fields of a request to add a room to a house. Gson maps each field to a snake_case
 * JSON key through @SerializedName, so the Java names can differ from the wire names. Every field
 * has a plain getter and setter with no checks, so any value, including null for the String
 * fields, passes through unchanged.
 */
package com.bradevik.house.entity;

import com.google.gson.annotations.SerializedName;

public class AddHouseRoomReq {
    /**
     * Area, rents and the fee set id are kept as Strings, so no numeric parsing or range check
     * happens in this class.
     */
    @SerializedName("rent_area")
    private String rentArea;
    @SerializedName("room_name_alias")
    private String roomNameAlias;
    @SerializedName("room_direction")
    private String roomDirection; //朝向
    @SerializedName("fee_set_id")
    private String feeSetId;
    /**
     * As a primitive int, this is always written by Gson, as 0 when never set. The String fields
     * are different, because Gson by default omits them from the JSON when they are null.
     */
    @SerializedName("only_one_price")
    private int onlyOnePrice;
    @SerializedName("month_rent")
    private String monthRent;
    @SerializedName("short_rent")
    private String shortRent;
    /**
     * An int like only_one_price, so it reads 0 until set and is always sent. This class attaches
     * no meaning to its values.
     */
    @SerializedName("house_status")
    private int houseStatus; //房间状态
    /**
     * connect_id, connect_mobile and connect_name together describe one contact and are set
     * independently, so nothing keeps them consistent with each other.
     */
    @SerializedName("connect_id")
    private String connectId;
    @SerializedName("connect_mobile")
    private String connectMobile;
    @SerializedName("connect_name")
    private String connectName;
    /**
     * Another primitive int that defaults to 0. Its values are not checked here.
     */
    @SerializedName("room_type")
    private int roomType; //房间类型


    public String getConnectId() {
        return connectId;
    }

    public void setConnectId(String connectId) {
        this.connectId = connectId;
    }

    public String getConnectMobile() {
        return connectMobile;
    }

    public void setConnectMobile(String connectMobile) {
        this.connectMobile = connectMobile;
    }

    public String getConnectName() {
        return connectName;
    }

    public void setConnectName(String connectName) {
        this.connectName = connectName;
    }

    public String getFeeSetId() {
        return feeSetId;
    }

    public void setFeeSetId(String feeSetId) {
        this.feeSetId = feeSetId;
    }

    public int getHouseStatus() {
        return houseStatus;
    }

    public void setHouseStatus(int houseStatus) {
        this.houseStatus = houseStatus;
    }

    public String getMonthRent() {
        return monthRent;
    }

    public void setMonthRent(String monthRent) {
        this.monthRent = monthRent;
    }

    public int getOnlyOnePrice() {
        return onlyOnePrice;
    }

    public void setOnlyOnePrice(int onlyOnePrice) {
        this.onlyOnePrice = onlyOnePrice;
    }

    public String getRentArea() {
        return rentArea;
    }

    public void setRentArea(String rentArea) {
        this.rentArea = rentArea;
    }

    public String getRoomDirection() {
        return roomDirection;
    }

    public void setRoomDirection(String roomDirection) {
        this.roomDirection = roomDirection;
    }

    public String getRoomNameAlias() {
        return roomNameAlias;
    }

    public void setRoomNameAlias(String roomNameAlias) {
        this.roomNameAlias = roomNameAlias;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public String getShortRent() {
        return shortRent;
    }

    public void setShortRent(String shortRent) {
        this.shortRent = shortRent;
    }
}
