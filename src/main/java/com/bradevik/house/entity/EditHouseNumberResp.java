/*
 * Holds one list of Subdistrict.Temp read from temp_list. The list is null when that key is
 * absent, and the setter replaces it whole.
 */
package com.bradevik.house.entity;

import com.google.gson.annotations.SerializedName;
import com.bradevik.componentservice.entity.Subdistrict;

import java.util.ArrayList;

public class EditHouseNumberResp {

    @SerializedName("temp_list")
    private ArrayList<Subdistrict.Temp> tempList;

    public ArrayList<Subdistrict.Temp> getTempList() {
        return tempList;
    }

    public void setTempList(ArrayList<Subdistrict.Temp> tempList) {
        this.tempList = tempList;
    }
}
