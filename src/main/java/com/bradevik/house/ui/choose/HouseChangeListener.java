package com.bradevik.house.ui.choose;

/**
 * 房源发生变化的监听器
 */
public interface HouseChangeListener {
    /**
     * 房源发生变化
     */
    void onHouseChange();
}
