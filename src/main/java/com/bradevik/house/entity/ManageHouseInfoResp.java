/*
 * Holds project summary data parsed by Gson: two counts, room and subdistrict names, an alias and
 * an int flag. The counts come back as strings, so callers needing numbers must parse them. There
 * is no logic; each getter returns the parsed value or null or 0 when the key was absent.
 */
package com.bradevik.house.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @description 项目详细信息
 */
public class ManageHouseInfoResp {
    //招租
    @SerializedName("zhaozu_count")
    private String zhaozuCount;


    /**
     * elvalioCount is a String like zhaozuCount, so both need parsing, with null handled, before
     * any arithmetic.
     */
    @SerializedName("elvalio_count")
    private String elvalioCount;


    //房间名字
    @SerializedName("room_detail")
    private String roomDetail;

    //是否是管理房间
    @SerializedName("is_house_info_id")
    private int isHouseInfoId;
    //小区名字
    @SerializedName("subdistrict_name")
    private String subdistrictName;
    /**
     * The alias is a separate key from room_detail, and either can be null independently.
     */
    @SerializedName("room_name_alias")
    private String roomNameAlias;

    public String getElvalioCount() {
        return elvalioCount;
    }

    /**
     * The flag is a primitive int, so an absent key and an explicit 0 both read as 0.
     */
    public int getIsHouseInfoId() {
        return isHouseInfoId;
    }

    public String getRoomDetail() {
        return roomDetail;
    }

    public String getRoomNameAlias() {
        return roomNameAlias;
    }

    public String getSubdistrictName() {
        return subdistrictName;
    }

    public String getZhaozuCount() {
        return zhaozuCount;
    }

    public void setElvalioCount(String elvalioCount) {
        this.elvalioCount = elvalioCount;
    }

    public void setIsHouseInfoId(int isHouseInfoId) {
        this.isHouseInfoId = isHouseInfoId;
    }

    public void setRoomDetail(String roomDetail) {
        this.roomDetail = roomDetail;
    }

    public void setRoomNameAlias(String roomNameAlias) {
        this.roomNameAlias = roomNameAlias;
    }

    public void setSubdistrictName(String subdistrictName) {
        this.subdistrictName = subdistrictName;
    }

    public void setZhaozuCount(String zhaozuCount) {
        this.zhaozuCount = zhaozuCount;
    }
}
