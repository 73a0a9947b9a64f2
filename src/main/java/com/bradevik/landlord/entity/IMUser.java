/*
 * Plain holder for one chat user. ImUserDaoImpl builds it from the IMUser table and writes it
 * back.
 */
package com.bradevik.landlord.entity;

import java.util.Date;

/**
 * A chat user kept in the local IMUser table: the name and portrait shown in conversations.
 */
public class IMUser {
    /**
     * The key that queryByUserId looks up and that update matches in its WHERE.
     */
    private String userId;
    private String nickname;
    private String portrait;
    /**
     * Either time may be null. The DAO stores them as milliseconds and stores null as NULL.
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
