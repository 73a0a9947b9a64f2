/*
 * Maps one list entry read from JSON, with Gson binding each snake_case key to a camelCase field:
 * a contract id, a house address, a user name, an array of left-side text lines and one right-side
 * text.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

public class DelayList {

    @SerializedName("contract_id")
    private String contractId;
    @SerializedName("house_address")
    private String houseAddress;
    /**
     * The array is stored and returned as the same reference, so edits through the getter, or to
     * the array passed to the setter, show up in this object. It is null when the key is absent.
     */
    @SerializedName("left_content_list")
    private String[] leftContentList;
    @SerializedName("right_content")
    private String rightContent;
    @SerializedName("user_name")
    private String userName;

    public String getContractId() {
        return contractId;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public String[] getLeftContentList() {
        return leftContentList;
    }

    public String getRightContent() {
        return rightContent;
    }

    public String getUserName() {
        return userName;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public void setLeftContentList(String[] leftContentList) {
        this.leftContentList = leftContentList;
    }

    public void setRightContent(String rightContent) {
        this.rightContent = rightContent;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
