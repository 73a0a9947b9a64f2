/*
 * Plain holder for a notice entry: a name, a unit and a number, all strings, plus a display color.
 */
package com.bradevik.landlord.entity;

import androidx.annotation.ColorInt;

public class NoticeBean {
    private String noticeName;
    private String noticeUnit;
    private String noticeNumber;
    @ColorInt
    private int noticeColor;

    public int getNoticeColor() {
        return noticeColor;
    }

    public String getNoticeName() {
        return noticeName;
    }

    public String getNoticeNumber() {
        return noticeNumber;
    }

    public String getNoticeUnit() {
        return noticeUnit;
    }

    public void setNoticeColor(int noticeColor) {
        this.noticeColor = noticeColor;
    }

    public void setNoticeName(String noticeName) {
        this.noticeName = noticeName;
    }

    public void setNoticeNumber(String noticeNumber) {
        this.noticeNumber = noticeNumber;
    }

    public void setNoticeUnit(String noticeUnit) {
        this.noticeUnit = noticeUnit;
    }
}
