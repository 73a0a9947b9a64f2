/*
 * Lists the four compass directions with codes 1 to 4 and single-character Chinese labels. getAll
 * builds an array of labels in declaration order, and the two obtain methods map either a code or
 * a string ending in a label back to a constant.
 */
package com.bradevik.house.constants;

/**
 * @desc 房间朝向
 **/
public enum RoomDirection {
    EASE(1,"东"),
    SOUTH(2,"南"),
    WEST(3,"西"),
    NORTH(4,"北");

    private int mId;
    private String mDirection;

    RoomDirection(int id, String direction) {
        this.mId = id;
        this.mDirection = direction;
    }

    /**
     * The array follows values(), so index i holds the constant with ordinal i, not id i: 东 is at
     * index 0 but has id 1.
     */
    public static String[] getAll() {
        String[] directions = new String[values().length];
        for (int i = 0; i < values().length; i++) {
            RoomDirection direction = values()[i];
            directions[i] = direction.mDirection;
        }
        return directions;
    }

    public static RoomDirection obtain(int id) {
        for (RoomDirection direction : values()) {
            if (direction.mId == id) {
                return direction;
            }
        }
        return null;
    }

    public String getDirection() {
        return mDirection;
    }

    public int getId() {
        return mId;
    }

    public void setDirection(String direction) {
        this.mDirection = direction;
    }

    public void setId(int id) {
        this.mId = id;
    }

    @Override
    public String toString() {
        // Returns the label rather than the constant name, so concatenating a direction into a
        // string yields, for example, 南.
        return mDirection;
    }

    public static RoomDirection obtain(String direction) {
        for (RoomDirection roomDirection : values()) {
            // Matching uses endsWith, so a longer string such as "朝南" resolves to SOUTH. A null
            // input never matches and ends as null.
            if (direction != null && direction.endsWith(roomDirection.mDirection)) {
                return roomDirection;
            }
        }
        return null;
    }
}
