/*
 * Plain holder for a title, description, tag and jump_url, read and written only through its
 * getters and setters.
 */
package com.bradevik.house.entity;

public class HousePreEntity {
    private String title;

    private String desc;

    /**
     * Field names keep their underscores, so name-based mapping matches keys like jump_url
     * exactly.
     */
    private String jump_url;

    private String tag;

    public String getDesc() {
        return desc;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
