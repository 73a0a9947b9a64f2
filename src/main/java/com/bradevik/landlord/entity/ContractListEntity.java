/*
 * Wraps two arrays read from one JSON object, "contract_list" and "co_list"; the fields are public
 * and are also reachable through getters and setters that hand back the same list instance.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;
import com.bradevik.componentservice.entity.CoEntity;

import java.util.ArrayList;

public class ContractListEntity {
    @SerializedName("contract_list")
    public ArrayList<LeaseSimpleEntity> contractList;
    @SerializedName("co_list")
    public ArrayList<CoEntity> cos;

    public ArrayList<LeaseSimpleEntity> getContractList() {
        return contractList;
    }

    public ArrayList<CoEntity> getCos() {
        return cos;
    }

    public void setContractList(ArrayList<LeaseSimpleEntity> contractList) {
        this.contractList = contractList;
    }

    public void setCos(ArrayList<CoEntity> cos) {
        this.cos = cos;
    }
}
