/*
 * Bundles a title, a sender id and content for one message. All three are set together through the
 * constructor and can be changed later through setters.
 */
package com.bradevik.landlord.entity;

public class DingMsgEntity {


    private String title;
    private String send_im_uid;
    private String content;


    /**
     * The only constructor takes all three values, so there is no no-argument constructor. Any of
     * the values may still be null, since nothing is checked.
     */
    public DingMsgEntity(String title, String send_im_uid, String content) {
        this.title = title;
        this.send_im_uid = send_im_uid;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getSend_im_uid() {
        return send_im_uid;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSend_im_uid(String send_im_uid) {
        this.send_im_uid = send_im_uid;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
