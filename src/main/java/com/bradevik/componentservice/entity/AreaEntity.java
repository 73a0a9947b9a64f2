/*
 * Gson-parsed area that sits at the top of a two-level expandable list. It holds an id, a name, a
 * local checked flag and the parsed "right_list" of subdistricts. For the adapter library it
 * reports item type 1 and level 0, so it renders as a parent row.
 */
package com.bradevik.componentservice.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 区域
 */
@SuppressWarnings("ALL")
public class AreaEntity extends AbstractExpandableItem<SubdistrictEntity> implements MultiItemEntity {

    @SerializedName("area_id")
    private Long areaId;

    @SerializedName("area_name")
    private String areaName;

    /**
     * Selection state kept only on the client; it starts false until setChecked is called, and
     * without a SerializedName Gson maps it by its field name.
     */
    @Expose
    private boolean isChecked = false;

    /**
     * Filled from the "right_list" key. This class never hands it to the sub-item list kept by the
     * expandable parent class.
     */
    @SerializedName("right_list")
    private List<SubdistrictEntity> subdistricts;

    public Long getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<SubdistrictEntity> getSubdistricts() {
        return subdistricts;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setSubdistricts(List<SubdistrictEntity> subdistricts) {
        this.subdistricts = subdistricts;
    }

    @Override
    public int getItemType() {
        // Type 1 marks area rows in a mixed list; CoEntity returns 2.
        return 1;
    }

    @Override
    public int getLevel() {
        // Level 0 tells the expandable adapter this is a top-level row.
        return 0;
    }
}
