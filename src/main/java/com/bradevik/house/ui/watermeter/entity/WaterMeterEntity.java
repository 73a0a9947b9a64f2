/*
 * Holds the state of one water meter as nine string fields: device and meter ids, room detail,
 * price, remaining value, use and status modes, network state and last refresh time. Values are
 * stored exactly as set, so numbers such as price and remaining value are text and must be parsed
 * by the reader.
 */
package com.bradevik.house.ui.watermeter.entity;

/**
 * There is only the default constructor, so every field is null until its setter runs, and readers
 * must handle null for any field that was never filled.
 */
public class WaterMeterEntity {
    private String status_mode;
    /**
     * Kept as text like remain_value, so a blank or non-numeric value reaches the reader
     * unchanged.
     */
    private String price;
    private String device_id;
    /**
     * A plain string; no date parsing or time zone handling happens here.
     */
    private String last_refresh_time;
    private String net;
    private String room_detail;
    private String remain_value;
    private String water_id;
    private String use_mode;

    public String getDevice_id() {
        return device_id;
    }

    public String getLast_refresh_time() {
        return last_refresh_time;
    }

    public String getNet() {
        return net;
    }

    public String getPrice() {
        return price;
    }

    public String getRemain_value() {
        return remain_value;
    }

    public String getRoom_detail() {
        return room_detail;
    }

    public String getStatus_mode() {
        return status_mode;
    }

    public String getUse_mode() {
        return use_mode;
    }

    public String getWater_id() {
        return water_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setLast_refresh_time(String last_refresh_time) {
        this.last_refresh_time = last_refresh_time;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRemain_value(String remain_value) {
        this.remain_value = remain_value;
    }

    public void setRoom_detail(String room_detail) {
        this.room_detail = room_detail;
    }

    public void setStatus_mode(String status_mode) {
        this.status_mode = status_mode;
    }

    public void setUse_mode(String use_mode) {
        this.use_mode = use_mode;
    }

    public void setWater_id(String water_id) {
        this.water_id = water_id;
    }
}
