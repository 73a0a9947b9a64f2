/*
 * Holds a receiving QR code's title, description, image address and upload flag as plain strings
 * with getters and setters. The flag is text, not a boolean, so callers compare its string value.
 */
package com.bradevik.bill.entity;

/**
 * 说明：收款码实体类
 */
public class ReceivingQrcodeBean {
    private String title;
    private String describe;
    private String image_url;
    private String has_upload;//是否有上传过

    public String getDescribe() {
        return describe;
    }

    public String getHas_upload() {
        return has_upload;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getTitle() {
        return title;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setHas_upload(String has_upload) {
        this.has_upload = has_upload;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
