/*
 * Groups the currently chosen ComPO with the full list of them and a room-display flag, as a plain
 * holder with no JSON annotations.
 */
package com.bradevik.landlord.entity;

import com.bradevik.basic.entity.ComPO;

import java.util.List;

/**
 * 公寓相关数据po
 */
public class CoDataPO {
    private ComPO currentCo;
    private List<ComPO> cos;
    /**
     * Starts true until a caller sets it false.
     */
    private boolean showRoom = true;

    public List<ComPO> getCos() {
        return cos;
    }

    public ComPO getCurrentCo() {
        return currentCo;
    }

    public boolean isShowRoom() {
        return showRoom;
    }

    public void setCos(List<ComPO> cos) {
        this.cos = cos;
    }

    public void setCurrentCo(ComPO currentCo) {
        this.currentCo = currentCo;
    }

    public void setShowRoom(boolean showRoom) {
        this.showRoom = showRoom;
    }
}
