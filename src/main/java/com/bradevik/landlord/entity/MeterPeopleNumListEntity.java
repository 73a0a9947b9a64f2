/*
 * Holds a single entry that Gson builds from one JSON object, with every key bound through
 * @SerializedName. No list field is declared here, so several entries need a List of this type.
 * Status is held twice: as the int contractStatus and as the text contractSatusName.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

public class MeterPeopleNumListEntity {
    /**
     * 合同编号
     */
    @SerializedName("contract_id")
    private String contractId;
    /**
     * 合同状态名称
     */
    @SerializedName("contract_satus_name")
    private String contractSatusName;
    /**
     * 合同状态值
     */
    @SerializedName("contract_status")
    private int contractStatus;
    /**
     * 房屋详情
     */
    @SerializedName("house_detail")
    private String houseDetail;
    /**
     * 房屋ID
     */
    @SerializedName("house_id")
    private String houseId;
    /**
     * 设备ID
     */
    @SerializedName("meter_id")
    private String meterId;
    /**
     * 人数
     */
    @SerializedName("people_num")
    private int peopleNum;

    public String getContractId() {
        return contractId;
    }

    /**
     * The JSON key is spelled contract_satus_name and the Java names follow it. Changing the
     * annotation to another spelling would stop the value from being read and leave it null.
     */
    public String getContractSatusName() {
        return contractSatusName;
    }

    public int getContractStatus() {
        return contractStatus;
    }

    public String getHouseDetail() {
        return houseDetail;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getMeterId() {
        return meterId;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setContractSatusName(String contractSatusName) {
        this.contractSatusName = contractSatusName;
    }

    public void setContractStatus(int contractStatus) {
        this.contractStatus = contractStatus;
    }

    public void setHouseDetail(String houseDetail) {
        this.houseDetail = houseDetail;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setMeterId(String meterId) {
        this.meterId = meterId;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

}
