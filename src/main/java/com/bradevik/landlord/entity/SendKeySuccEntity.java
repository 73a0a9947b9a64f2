/*
 * Holds the four share-related String values described in the class comment, with getters and
 * setters and no logic. No @SerializedName is used, so the snake_case field names serve as keys
 * under a name-based mapper.
 */
package com.bradevik.landlord.entity;

public class SendKeySuccEntity {

    /**
     * mini_user_name	小程序配置	由平台提供
     * mini_path	跳转配置	由平台提供一条可跳转到 "签署成功页" 指定页面的配置
     * title	分享文案
     * share_img_url	分享图片	最终展示尺寸：长 640 * 宽 536
     */

    private String mini_user_name;
    private String mini_path;
    private String title;
    /**
     * The image URL is stored exactly as received; nothing here checks the size given in the class
     * comment.
     */
    private String share_img_url;

    public String getMini_user_name() {
        return mini_user_name;
    }

    public String getMini_path() {
        return mini_path;
    }

    public String getTitle() {
        return title;
    }

    public String getShare_img_url() {
        return share_img_url;
    }

    public void setMini_user_name(String mini_user_name) {
        this.mini_user_name = mini_user_name;
    }

    public void setMini_path(String mini_path) {
        this.mini_path = mini_path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShare_img_url(String share_img_url) {
        this.share_img_url = share_img_url;
    }
}
