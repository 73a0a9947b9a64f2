/*
 * Holds one room's figures as parsed by Gson from keys equal to the field names; it is neither
 * Parcelable nor Serializable, and it defines only accessors and toString.
 */
package com.bradevik.landlord.entity;

public class HouseRoom {

    private String room_name;
    /**
     * rent_area is a String here, unlike the int in HouseDetailEntity, so a fractional area such
     * as 25.5 is kept as "25.5" instead of failing.
     */
    private String rent_area;
    private int room_direction;
    private String room_type;
    private String month_rent;
    private String house_status;

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getRent_area() {
        return rent_area;
    }

    public void setRent_area(String rent_area) {
        this.rent_area = rent_area;
    }

    public int getRoom_direction() {
        return room_direction;
    }

    public void setRoom_direction(int room_direction) {
        this.room_direction = room_direction;
    }

    public String getRoom_type() {
        return room_type;
    }

    public void setRoom_type(String room_type) {
        this.room_type = room_type;
    }

    public String getMonth_rent() {
        return month_rent;
    }

    public void setMonth_rent(String month_rent) {
        this.month_rent = month_rent;
    }

    public String getHouse_status() {
        return house_status;
    }

    public void setHouse_status(String house_status) {
        this.house_status = house_status;
    }

    @Override
    public String toString() {
        // room_direction is an int but is printed inside quotes like the String fields, for
        // example room_direction='3'.
        return "HouseRoom{" +
                "room_name='" + room_name + '\'' +
                ", rent_area='" + rent_area + '\'' +
                ", room_direction='" + room_direction + '\'' +
                ", room_type='" + room_type + '\'' +
                ", month_rent='" + month_rent + '\'' +
                ", house_status='" + house_status + '\'' +
                '}';
    }
}
