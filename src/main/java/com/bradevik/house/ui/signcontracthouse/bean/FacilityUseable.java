/*
 * Pairs a content string with an is_normal string flag as a Serializable value object. clone()
 * builds a new instance through the two-argument constructor instead of Object.clone, so it never
 * throws CloneNotSupportedException and copies both string references.
 */
package com.bradevik.house.ui.signcontracthouse.bean;

import java.io.Serializable;

public final class FacilityUseable implements Serializable, Cloneable {

    private String content;
    private String is_normal;

    public FacilityUseable() {}

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIs_normal() {
        return is_normal;
    }

    public void setIs_normal(String is_normal) {
        this.is_normal = is_normal;
    }


    public FacilityUseable(String content, String is_normal) {
        this.content = content;
        this.is_normal = is_normal;

    }

    @Override
    public Object clone() {
        return new FacilityUseable(this.content, this.is_normal);
    }

}
