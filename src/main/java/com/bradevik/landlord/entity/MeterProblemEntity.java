package com.bradevik.landlord.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A question heading in the meter appointment list; its answers follow as MeterAnswerEntity rows.
 * getItemType always returns 1, the adapter's title type.
 */
public class MeterProblemEntity implements MultiItemEntity {
    private String title;
    private String titleValue; //标题value

    public String getTitle() {
        return title;
    }

    public String getTitleValue() {
        return titleValue;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleValue(String titleValue) {
        this.titleValue = titleValue;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
