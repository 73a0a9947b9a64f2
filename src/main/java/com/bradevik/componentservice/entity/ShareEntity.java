/*
 * ShareEntity is a plain mutable holder for sharing content: a title, a description, an image
 * address, a path, a mini-program type and a user name. It has one getter and one setter per field
 * and no logic or validation, so every field starts null until set.
 */
package com.bradevik.componentservice.entity;

public class ShareEntity {

    private String title;

    private String desc;

    private String share_image_url;

    private String path;

    /**
     * Stored as free text; nothing here limits which values are accepted.
     */
    private String mini_program_type;

    private String user_name;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getShare_image_url() {
        return share_image_url;
    }

    public String getPath() {
        return path;
    }

    public String getMini_program_type() {
        return mini_program_type;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setShare_image_url(String share_image_url) {
        this.share_image_url = share_image_url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setMini_program_type(String mini_program_type) {
        this.mini_program_type = mini_program_type;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
