/*
 * Holds one entry of a contract-change list as Gson reads it from JSON. Each field is bound to a
 * snake_case key through @SerializedName and exposed through plain getters and setters, and no
 * method validates or derives anything.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

public class ContractChangeListResp {

    @SerializedName("change_name")
    private String changeName;
    @SerializedName("change_record_id")
    private String changeRecordId;
    /**
     * The status is a primitive int, so when the JSON omits "contract_change_status" it stays 0
     * rather than null; the code gives no meaning to any particular value.
     */
    @SerializedName("contract_change_status")
    private int contractChangeStatus;
    @SerializedName("contract_id")
    private String contractId;
    @SerializedName("house_desc")
    private String houseDesc;
    @SerializedName("renter_name")
    private String renterName;
    /**
     * Every String field here defaults to null when its key is missing, so callers should check
     * before use.
     */
    @SerializedName("result_remarks")
    private String resultRemarks;

    public String getChangeName() {
        return changeName;
    }

    public String getChangeRecordId() {
        return changeRecordId;
    }

    public int getContractChangeStatus() {
        return contractChangeStatus;
    }

    public String getContractId() {
        return contractId;
    }

    public String getHouseDesc() {
        return houseDesc;
    }

    public String getRenterName() {
        return renterName;
    }

    public String getResultRemarks() {
        return resultRemarks;
    }

    public void setChangeName(String changeName) {
        this.changeName = changeName;
    }

    public void setChangeRecordId(String changeRecordId) {
        this.changeRecordId = changeRecordId;
    }

    public void setContractChangeStatus(int contractChangeStatus) {
        this.contractChangeStatus = contractChangeStatus;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setHouseDesc(String houseDesc) {
        this.houseDesc = houseDesc;
    }

    public void setRenterName(String renterName) {
        this.renterName = renterName;
    }

    public void setResultRemarks(String resultRemarks) {
        this.resultRemarks = resultRemarks;
    }
}
