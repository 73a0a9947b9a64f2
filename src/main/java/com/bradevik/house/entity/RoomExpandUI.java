/*
 * Serves as an expandable row for a multi-type RecyclerView adapter from
 * BaseRecyclerViewAdapterHelper. It stores two positions, one into the filter data and one for the
 * room within its project, and getItemType always returns 4.
 */
package com.bradevik.house.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 房间过滤范围数据UI
 */

public class RoomExpandUI implements MultiItemEntity {

    //房间过滤范围数据数据的位置
    private int dataPosition;
    //房间在其所在项目中的下标
    private int roomPositionInHouse;

    /**
     * Both positions are required at construction; no range check is made, so a caller passing a
     * stale or negative index gets it back unchanged.
     */
    public RoomExpandUI(int dataPosition, int roomPositionInHouse) {
        this.dataPosition = dataPosition;
        this.roomPositionInHouse = roomPositionInHouse;
    }

    public int getDataPosition() {
        return dataPosition;
    }

    public int getRoomPositionInHouse() {
        return roomPositionInHouse;
    }

    public void setDataPosition(int dataPosition) {
        this.dataPosition = dataPosition;
    }

    public void setRoomPositionInHouse(int roomPositionInHouse) {
        this.roomPositionInHouse = roomPositionInHouse;
    }

    @Override
    public int getItemType() {
        // That library's multi-item adapters use this constant to pick the layout registered for
        // type 4, so it must stay in step with that registration.
        return 4;
    }
}
