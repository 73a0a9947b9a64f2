/*
 * Marks a list row of item type 4 by two integer positions, one for the data and one for the room
 * within the house, and carries no other content.
 */
package com.bradevik.landlord.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RoomExpandUI implements MultiItemEntity {
    private int dataPosition;
    private int roomPositionInHouse;

    public RoomExpandUI(int dataPosition, int roomPositionInHouse) {
        this.dataPosition = dataPosition;
        this.roomPositionInHouse=roomPositionInHouse;
    }

    public int getRoomPositionInHouse() {
        return roomPositionInHouse;
    }

    public void setRoomPositionInHouse(int roomPositionInHouse) {
        this.roomPositionInHouse = roomPositionInHouse;
    }

    public int getDataPosition() {
        return dataPosition;
    }

    public void setDataPosition(int dataPosition) {
        this.dataPosition = dataPosition;
    }

    /**
     * Fixed type 4, distinct from the type 2 used by RoomDetailEntity and Subdistrict.
     */
    @Override
    public int getItemType() {
        return 4;
    }
}
