/*
 * A header row for a mixed list: it holds a title and the numTao and numJian strings, and reports
 * item type 1 so an adapter can tell it apart from House rows of type 2.
 */
package com.bradevik.landlord.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HouseSourceTitle implements MultiItemEntity {

    private String titleName;
    private String numTao;
    private String numJian;

    /**
     * Leaves all three fields null until the setters run.
     */
    public HouseSourceTitle() {
    }

    public HouseSourceTitle(String titleName, String numTao, String numJian) {
        this.titleName = titleName;
        this.numTao = numTao;
        this.numJian = numJian;
    }

    public void setNumJian(String numJian) {
        this.numJian = numJian;
    }

    public String getNumTao() {
        return numTao;
    }

    public String getNumJian() {
        return numJian;
    }

    public void setNumTao(String numTao) {
        this.numTao = numTao;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
