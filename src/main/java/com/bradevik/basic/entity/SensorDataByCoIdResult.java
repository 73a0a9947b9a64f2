/*
 * Holds one record from a JSON response. Two fields carry SerializedName keys because their
 * m-prefixed Java names differ from the JSON keys, and Gson matches the rest under their own
 * snake_case names. The class only stores values and renders a debug string.
 */
package com.bradevik.basic.entity;

import com.google.gson.annotations.SerializedName;

public class SensorDataByCoIdResult {

    /**
     * Without these annotations Gson would look for keys named mLanCoStatus and mLanCoType and
     * leave both fields null.
     */
    @SerializedName("lan_co_status")
    private String mLanCoStatus;
    @SerializedName("lan_co_type")
    private String mLanCoType;
    private String lan_co_id;
    private String lan_co_name;
    /**
     * city_id is an int, so a missing key leaves it at 0 rather than null.
     */
    private int city_id;
    private String lan_co_grade;
    private String lan_workstation_name;
    private String lan_plate_name;

    public int getCity_id() {
        return city_id;
    }

    public String getLanCoStatus() {
        return mLanCoStatus;
    }

    public String getLanCoType() {
        return mLanCoType;
    }

    public String getLan_co_grade() {
        return lan_co_grade;
    }

    public String getLan_co_id() {
        return lan_co_id;
    }

    public String getLan_co_name() {
        return lan_co_name;
    }

    public String getLan_plate_name() {
        return lan_plate_name;
    }

    public String getLan_workstation_name() {
        return lan_workstation_name;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setLanCoStatus(String lanCoStatus) {
        mLanCoStatus = lanCoStatus;
    }

    public void setLanCoType(String lanCoType) {
        mLanCoType = lanCoType;
    }

    public void setLan_co_grade(String lan_co_grade) {
        this.lan_co_grade = lan_co_grade;
    }

    public void setLan_co_id(String lan_co_id) {
        this.lan_co_id = lan_co_id;
    }

    public void setLan_co_name(String lan_co_name) {
        this.lan_co_name = lan_co_name;
    }

    public void setLan_plate_name(String lan_plate_name) {
        this.lan_plate_name = lan_plate_name;
    }

    public void setLan_workstation_name(String lan_workstation_name) {
        this.lan_workstation_name = lan_workstation_name;
    }

    @Override
    public String toString() {
        // Lists only the six unannotated fields. Status and type are left out of the string, so
        // logs built from it will not show them.
        return "SensorDataByCoIdResult{" +
                "lan_co_id='" + lan_co_id + '\'' +
                ", lan_co_name='" + lan_co_name + '\'' +
                ", city_id=" + city_id +
                ", lan_co_grade='" + lan_co_grade + '\'' +
                ", lan_workstation_name='" + lan_workstation_name + '\'' +
                ", lan_plate_name='" + lan_plate_name + '\'' +
                '}';
    }
}
