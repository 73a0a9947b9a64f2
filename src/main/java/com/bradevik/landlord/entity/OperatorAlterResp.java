/*
 * Holds a server reply that describes a prompt with a title, body text, an image URL, a close flag
 * and a list of buttons. Each button has a label and a URL scheme. Gson fills the fields through
 * their @SerializedName keys, and the getters and setters pass values through unchanged.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OperatorAlterResp {

    @SerializedName("buttons")
    private List<ButtonResp> buttons;
    /**
     * Kept as a String rather than a boolean, so callers compare its text themselves. It stays
     * null when the key is absent.
     */
    @SerializedName("can_close")
    private String canClose;
    @SerializedName("content")
    private String content;
    @SerializedName("pic_url")
    private String picUrl;
    @SerializedName("title")
    private String title;

    public List<ButtonResp> getButtons() {
        return buttons;
    }

    public String getCanClose() {
        return canClose;
    }

    public String getContent() {
        return content;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setButtons(List<ButtonResp> buttons) {
        this.buttons = buttons;
    }

    public void setCanClose(String canClose) {
        this.canClose = canClose;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * One entry of the buttons array, with Gson mapping the text and urlscheme keys onto its two
     * fields.
     */
    public static class ButtonResp {
        @SerializedName("text")
        private String text;
        @SerializedName("urlscheme")
        private String urlscheme;

        public String getText() {
            return text;
        }

        public String getUrlscheme() {
            return urlscheme;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrlscheme(String urlscheme) {
            this.urlscheme = urlscheme;
        }
    }
}
