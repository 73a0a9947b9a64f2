/*
 * Holds one answer option of a meter question for a multi-item list adapter, with plain fields set
 * through setters. getItemType always returns 2, so every answer row reports the same view type.
 * checkProblemPosition records which position is checked.
 */
package com.bradevik.landlord.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MeterAnswerEntity implements MultiItemEntity {
    private String answerValue; //答案数据value
    private String id;
    private String showName; //答案名称
    private String title;
    private String titleValue; //标题value
    /**
     * Kept as a String, so the single or multiple choice check compares "1" or "2" as text.
     */
    private String type; //单选多选(1单选2多选)
    /**
     * Starts at -1, below every valid list position, so code can tell that nothing has been picked
     * before the first setCheckProblemPosition.
     */
    private int checkProblemPosition=-1; //标记勾选位置  方便默认状态没有选中，下一个问题获取选中position

    public String getAnswerValue() {
        return answerValue;
    }

    public int getCheckProblemPosition() {
        return checkProblemPosition;
    }

    public String getId() {
        return id;
    }

    public String getShowName() {
        return showName;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleValue() {
        return titleValue;
    }

    public String getType() {
        return type;
    }

    public void setAnswerValue(String answerValue) {
        this.answerValue = answerValue;
    }

    public void setCheckProblemPosition(int checkProblemPosition) {
        this.checkProblemPosition = checkProblemPosition;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleValue(String titleValue) {
        this.titleValue = titleValue;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The constant 2 is the same for every instance, so the adapter treats all answers as one view
     * type whatever their content.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
