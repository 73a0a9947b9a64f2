/*
 * Models a response with a flat device list of HouseListResp, a list of groups that each hold the
 * houses of one subdistrict, and a type string. Gson fills both lists through their SerializedName
 * keys. The nested ListResp adds a local expand flag for showing or collapsing a group.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceAssociateHouseListResp {


    @SerializedName("device_list")
    private List<HouseListResp> deviceList;
    /**
     * Each ListResp groups a house list under one subdistrict id and name, together with an
     * integer device type.
     */
    @SerializedName("list")
    private List<ListResp> list;
    /**
     * Has no SerializedName, so under Gson's default naming it reads the JSON key "type".
     */
    private String type;

    public List<HouseListResp> getDeviceList() {
        return deviceList;
    }

    public List<ListResp> getList() {
        return list;
    }

    public String getType() {
        return type;
    }

    public void setDeviceList(List<HouseListResp> deviceList) {
        this.deviceList = deviceList;
    }

    public void setList(List<ListResp> list) {
        this.list = list;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class ListResp {
        @Expose(serialize = false, deserialize = false)
        private boolean expand = true;
        @SerializedName("house_list")
        private List<HouseListResp> houseList;
        @SerializedName("smart_device_type")
        private int smartDeviceType;
        @SerializedName("subdistrict_id")
        private String subdistrictId;
        @SerializedName("subdistrict_name")
        private String subdistrictName;

        public List<HouseListResp> getHouseList() {
            return houseList;
        }

        public int getSmartDeviceType() {
            return smartDeviceType;
        }

        public String getSubdistrictId() {
            return subdistrictId;
        }

        public String getSubdistrictName() {
            return subdistrictName;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        public void setHouseList(List<HouseListResp> houseList) {
            this.houseList = houseList;
        }

        public void setSmartDeviceType(int smartDeviceType) {
            this.smartDeviceType = smartDeviceType;
        }

        public void setSubdistrictId(String subdistrictId) {
            this.subdistrictId = subdistrictId;
        }

        public void setSubdistrictName(String subdistrictName) {
            this.subdistrictName = subdistrictName;
        }
    }
}
