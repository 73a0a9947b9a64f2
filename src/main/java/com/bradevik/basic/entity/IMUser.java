/*
 * A plain holder for one IM user's id, nickname, portrait, and create and update times;
 * UserDaoImpl stores it as one row.
 */
package com.bradevik.basic.entity;

import java.util.Date;

/**
 * A user as the IM conversations show it: name and portrait by user id.
 */
public class IMUser {

    /**
     * The key of the stored row: inserting a user with the same id replaces the earlier one.
     */
    private String userId;
    private String nickname;
    private String portrait;
    /**
     * Either time may be null; it is stored as SQL NULL and read back as null.
     */
    private Date createTime;
    private Date updateTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
