/*
 * Plain record with a numeric id and text fields for coId, userId, score, coName, houseNumTao and
 * houseNumJian, all set and read through plain accessors with no checks or conversion. score and
 * both houseNum fields are kept as strings, so callers must parse them. coId carries @NonNull on
 * the field, the setter and the getter, which asks callers to pass a non-null value.
 */
package com.bradevik.basic.entity;

import androidx.annotation.NonNull;

public class ComPO implements Cloneable {

    private long id;
    @NonNull
    private String coId;
    private String userId;
    private String score;
    private String coName;
    private String houseNumTao;
    private String houseNumJian;

    public void setId(long id) {
        this.id = id;
    }

    public void setCoId(@NonNull String coId) {
        this.coId = coId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setCoName(String coName) {
        this.coName = coName;
    }

    public void setHouseNumTao(String houseNumTao) {
        this.houseNumTao = houseNumTao;
    }

    public void setHouseNumJian(String houseNumJian) {
        this.houseNumJian = houseNumJian;
    }

    public long getId() {
        return id;
    }

    @NonNull
    public String getCoId() {
        return coId;
    }

    public String getUserId() {
        return userId;
    }

    public String getScore() {
        return score;
    }

    public String getCoName() {
        return coName;
    }

    public String getHouseNumTao() {
        return houseNumTao;
    }

    public String getHouseNumJian() {
        return houseNumJian;
    }

}
