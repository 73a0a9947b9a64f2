/*
 * Gson model of a house search response that bundles three result lists (rooms, subdistricts and
 * users) with an int flag read from addhouse_must_has_connect_user. Each field is read and written
 * only through plain accessors, and a list whose key is absent from the JSON stays null instead of
 * becoming empty.
 */
package com.bradevik.common.entity;

import com.google.gson.annotations.SerializedName;
import com.bradevik.componentservice.entity.RoomDetailEntity;
import com.bradevik.componentservice.entity.Subdistrict;
import com.bradevik.componentservice.entity.UserSearchItem;

import java.util.List;

public class HouseSearchResult {

    /**
     * 添加房源是否必须有联系人
     */
    @SerializedName("addhouse_must_has_connect_user")
    private int hasMoreThanOneLinkman;

    @SerializedName("room_detail_list")
    private List<RoomDetailEntity> roomDetails;

    @SerializedName("sub_list")
    private List<Subdistrict> subdistricts;

    @SerializedName("user_list")
    private List<UserSearchItem> users;

    /**
     * Returns the int exactly as received; nothing here maps it to a boolean, so callers compare
     * the value themselves.
     */
    public int getHasMoreThanOneLinkman() {
        return hasMoreThanOneLinkman;
    }

    public List<RoomDetailEntity> getRoomDetails() {
        return roomDetails;
    }

    public List<Subdistrict> getSubdistricts() {
        return subdistricts;
    }

    public List<UserSearchItem> getUsers() {
        return users;
    }

    public void setHasMoreThanOneLinkman(int hasMoreThanOneLinkman) {
        this.hasMoreThanOneLinkman = hasMoreThanOneLinkman;
    }

    public void setRoomDetails(List<RoomDetailEntity> roomDetails) {
        this.roomDetails = roomDetails;
    }

    public void setSubdistricts(List<Subdistrict> subdistricts) {
        this.subdistricts = subdistricts;
    }

    public void setUsers(List<UserSearchItem> users) {
        this.users = users;
    }
}
