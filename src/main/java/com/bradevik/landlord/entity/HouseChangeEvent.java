/*
 * Carries one HouseDetailEntity as an event payload, set through the constructor or the setter.
 */
package com.bradevik.landlord.entity;

import com.bradevik.componentservice.entity.HouseDetailEntity;

public class HouseChangeEvent {
    /**
     * The single-type import makes this the componentservice HouseDetailEntity, not the same-named
     * class in this package.
     */
    private HouseDetailEntity houseDetailEntity;

    public HouseChangeEvent() {
    }

    public HouseChangeEvent(HouseDetailEntity houseDetailEntity) {
        this.houseDetailEntity = houseDetailEntity;
    }

    public HouseDetailEntity getHouseDetailEntity() {
        return houseDetailEntity;
    }

    public void setHouseDetailEntity(HouseDetailEntity houseDetailEntity) {
        this.houseDetailEntity = houseDetailEntity;
    }
}
