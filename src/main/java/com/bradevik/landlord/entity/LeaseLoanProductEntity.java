/*
 * Holds one product's tag, line, name, month and content, with plain accessors and no checks.
 */
package com.bradevik.landlord.entity;

import java.io.Serializable;

/**
 * 产品信息实体类
 */

public class LeaseLoanProductEntity implements Serializable {
    /**
     * Serializable with no serialVersionUID, so Java derives one from the class shape, and adding
     * or renaming fields breaks reading earlier serialized instances; all fields are String or
     * int, which serialize directly.
     */
    private int tag;
    /**
     * 支用额度
     */
    private String line;
    /**
     * 支用额度名称
     */
    private String name;
    /**
     * 支用期限
     */
    private int month;
    /**
     * 支用介绍
     */
    private String content;

    public String getContent() {
        return content;
    }

    public String getLine() {
        return line;
    }

    public int getMonth() {
        return month;
    }

    public String getName() {
        return name;
    }

    public int getTag() {
        return tag;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
