/*
 * Holds a meter status snapshot parsed by Gson. Several states arrive as an int code paired with a
 * display name string, alongside current supply, two time strings and a remaining capacity value.
 * The ints and their _name strings are set independently, and nothing here keeps a code and its
 * name in step.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

public class RefreshAmmeterInfoEntity {

    /**
     * Like every int field here, it reads 0 when the key is missing, which cannot be told apart
     * from a real 0.
     */
    @SerializedName("current_supply")
    private int currentSupply;
    /**
     * current_value and current_value_name form a pair: the int holds the value and the String
     * holds its text as sent by the server.
     */
    @SerializedName("current_value")
    private int currentValue;
    @SerializedName("current_value_name")
    private String currentValueName;
    @SerializedName("enable_state")
    private int enableState;
    @SerializedName("enable_state_name")
    private String enableStateName;
    /**
     * Times stay as raw Strings, with no parsing or time zone handling here, so their format is
     * whatever the server sends.
     */
    @SerializedName("event_handle_time")
    private String eventHandleTime;
    @SerializedName("meter_power_time")
    private String meterPowerTime;
    @SerializedName("meter_status")
    private int meterStatus;
    @SerializedName("meter_status_name")
    private String meterStatusName;
    /**
     * Declared as an int, so a fractional value in the JSON makes Gson's int parsing fail rather
     * than be rounded.
     */
    @SerializedName("remaining_capacity")
    private int remainingCapacity;
    @SerializedName("remaining_capacity_name")
    private String remainingCapacityName;
    /**
     * status_mode pairs with status_mode_name in the same way as the other code and name fields.
     */
    @SerializedName("status_mode")
    private int statusMode;
    @SerializedName("status_mode_name")
    private String statusModeName;

    public int getCurrentSupply() {
        return currentSupply;
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public String getCurrentValueName() {
        return currentValueName;
    }

    public int getEnableState() {
        return enableState;
    }

    public String getEnableStateName() {
        return enableStateName;
    }

    public String getEventHandleTime() {
        return eventHandleTime;
    }

    public String getMeterPowerTime() {
        return meterPowerTime;
    }

    public int getMeterStatus() {
        return meterStatus;
    }

    public String getMeterStatusName() {
        return meterStatusName;
    }

    public int getRemainingCapacity() {
        return remainingCapacity;
    }

    public String getRemainingCapacityName() {
        return remainingCapacityName;
    }

    public int getStatusMode() {
        return statusMode;
    }

    public String getStatusModeName() {
        return statusModeName;
    }

    public void setCurrentSupply(int currentSupply) {
        this.currentSupply = currentSupply;
    }

    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
    }

    public void setCurrentValueName(String currentValueName) {
        this.currentValueName = currentValueName;
    }

    public void setEnableState(int enableState) {
        this.enableState = enableState;
    }

    public void setEnableStateName(String enableStateName) {
        this.enableStateName = enableStateName;
    }

    public void setEventHandleTime(String eventHandleTime) {
        this.eventHandleTime = eventHandleTime;
    }

    public void setMeterPowerTime(String meterPowerTime) {
        this.meterPowerTime = meterPowerTime;
    }

    public void setMeterStatus(int meterStatus) {
        this.meterStatus = meterStatus;
    }

    public void setMeterStatusName(String meterStatusName) {
        this.meterStatusName = meterStatusName;
    }

    public void setRemainingCapacity(int remainingCapacity) {
        this.remainingCapacity = remainingCapacity;
    }

    public void setRemainingCapacityName(String remainingCapacityName) {
        this.remainingCapacityName = remainingCapacityName;
    }

    public void setStatusMode(int statusMode) {
        this.statusMode = statusMode;
    }

    public void setStatusModeName(String statusModeName) {
        this.statusModeName = statusModeName;
    }
}
