/*
 * Gson fills this pair of int values from the JSON keys min_meter_recharge and
 * is_overdue_power_outage.
 */
package com.bradevik.application.entity;

import com.google.gson.annotations.SerializedName;

public class HouseMeterRecharge {

    @SerializedName("min_meter_recharge")
    private int minMeterRecharge;
    /**
     * Stored as an int, so an absent key leaves it at 0.
     */
    @SerializedName("is_overdue_power_outage")
    private int isOverduePowerOutage;

    public int getIsOverduePowerOutage() {
        return isOverduePowerOutage;
    }

    public int getMinMeterRecharge() {
        return minMeterRecharge;
    }

    public void setIsOverduePowerOutage(int isOverduePowerOutage) {
        this.isOverduePowerOutage = isOverduePowerOutage;
    }

    public void setMinMeterRecharge(int minMeterRecharge) {
        this.minMeterRecharge = minMeterRecharge;
    }
}
