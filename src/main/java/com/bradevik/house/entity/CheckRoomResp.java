/*
 * Holds a house check response read by Gson: the house id, hire way, subdistrict name, room detail
 * and two company ids. Every field is a String, so ids and the hire way arrive unparsed and are
 * null whenever their key is absent.
 */
package com.bradevik.house.entity;

import com.google.gson.annotations.SerializedName;

public class CheckRoomResp {
    /**
     * The JSON key is id, not house_id, so the wire name differs from the Java name houseId.
     */
    @SerializedName("id")
    private String houseId;
    @SerializedName(value = "hire_way")
    private String hireWay; //租赁方式
    @SerializedName("subdistrict_name")
    private String subdistrictName;
    @SerializedName("room_detail")
    private String roomDetail;
    /**
     * lan_co_id and to_transfer_co_id are two separate ids and are not checked against each other.
     */
    @SerializedName("lan_co_id")
    private String lanCoId ;
    @SerializedName("to_transfer_co_id")
    private String toTransferCoId ;



    public String getHireWay() {
        return hireWay;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getLanCoId() {
        return lanCoId;
    }

    public String getRoomDetail() {
        return roomDetail;
    }

    public String getSubdistrictName() {
        return subdistrictName;
    }

    public String getToTransferCoId() {
        return toTransferCoId;
    }

    public void setHireWay(String hireWay) {
        this.hireWay = hireWay;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setLanCoId(String lanCoId) {
        this.lanCoId = lanCoId;
    }

    public void setRoomDetail(String roomDetail) {
        this.roomDetail = roomDetail;
    }

    public void setSubdistrictName(String subdistrictName) {
        this.subdistrictName = subdistrictName;
    }

    public void setToTransferCoId(String toTransferCoId) {
        this.toTransferCoId = toTransferCoId;
    }
}
