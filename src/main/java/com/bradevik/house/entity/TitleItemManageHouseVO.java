package com.bradevik.house.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The heading row (a subdistrict) above its houses in the manage-house lists; type 1 is
 * ManageHouseAdapter.TYPE_TITLE.
 */
public class TitleItemManageHouseVO implements MultiItemEntity {

    private final String titleName;

    public TitleItemManageHouseVO(String titleName) {
        this.titleName = titleName;
    }

    public String getTitleName() {
        return titleName;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
