/*
 * Room record whose fields are mostly named after their JSON keys; only roomNameAlias needs an
 * annotation to map from room_name_alias. Apart from toString, which prints all eight fields, it
 * only stores and returns values.
 */
package com.bradevik.house.entity;

import com.google.gson.annotations.SerializedName;

public class HouseRoom {
    /**
     * only_one_price and room_direction are ints. month_rent, rent_area and house_status are
     * strings, so numeric work on them needs parsing by the caller. house_status is text here,
     * unlike the int houseStatus in HouseListManageHouseResp.RoomResp.
     */
    private int only_one_price;
    private String room_name;
    @SerializedName("room_name_alias")
    private String roomNameAlias;
    private String rent_area;
    private int room_direction;
    private String room_type;
    private String month_rent;
    private String house_status;

    public String getHouse_status() {
        return house_status;
    }

    public String getMonth_rent() {
        return month_rent;
    }

    public int getOnly_one_price() {
        return only_one_price;
    }

    public String getRent_area() {
        return rent_area;
    }

    public String getRoomNameAlias() {
        return roomNameAlias;
    }

    public int getRoom_direction() {
        return room_direction;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getRoom_type() {
        return room_type;
    }

    public void setHouse_status(String house_status) {
        this.house_status = house_status;
    }

    public void setMonth_rent(String month_rent) {
        this.month_rent = month_rent;
    }

    public void setOnly_one_price(int only_one_price) {
        this.only_one_price = only_one_price;
    }

    public void setRent_area(String rent_area) {
        this.rent_area = rent_area;
    }

    public void setRoomNameAlias(String roomNameAlias) {
        this.roomNameAlias = roomNameAlias;
    }

    public void setRoom_direction(int room_direction) {
        this.room_direction = room_direction;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public void setRoom_type(String room_type) {
        this.room_type = room_type;
    }

    /**
     * Built by string concatenation, so null fields print as the word null and string fields are
     * wrapped in single quotes. For example, a room_name of A prints as room_name='A'.
     */
    @Override
    public String toString() {
        return "HouseRoom{" +
                "only_one_price=" + only_one_price +
                ", room_name='" + room_name + '\'' +
                ", roomNameAlias='" + roomNameAlias + '\'' +
                ", rent_area='" + rent_area + '\'' +
                ", room_direction=" + room_direction +
                ", room_type='" + room_type + '\'' +
                ", month_rent='" + month_rent + '\'' +
                ", house_status='" + house_status + '\'' +
                '}';
    }
}
