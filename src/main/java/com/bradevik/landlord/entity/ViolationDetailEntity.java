/*
 * Holds one violation message for display: its title and content, protocol names and URLs, and an
 * appeal id. Each value is a string read from the JSON key with the same name as its field.
 */
package com.bradevik.landlord.entity;

public class ViolationDetailEntity {

    /**
     * message_content : 您发布的编号为YY201807172422473的智能看房房源，有未处理看房申请，请立即处理。如您已处理，请忽略此消息。
     * message_title : 待看房处理提醒
     * prorocol_url : class_2086.htm,heading_342.htm
     * protocol_name : 中华人民共和国司法部,诚信
     * appealId : 111
     */

    private String message_content;
    private String message_title;
    /**
     * The key read here is literally prorocol_url, as the field is spelled. The sample shows it
     * and protocol_name as comma-separated lists, and nothing here splits them or checks that both
     * lists have the same length.
     */
    private String prorocol_url;
    private String protocol_name;
    /**
     * A string, so an id such as 111 is kept as text and never parsed.
     */
    private String appealId;

    public String getMessage_content() {
        return message_content;
    }

    public void setMessage_content(String message_content) {
        this.message_content = message_content;
    }

    public String getMessage_title() {
        return message_title;
    }

    public void setMessage_title(String message_title) {
        this.message_title = message_title;
    }

    public String getProrocol_url() {
        return prorocol_url;
    }

    public void setProrocol_url(String prorocol_url) {
        this.prorocol_url = prorocol_url;
    }

    public String getProtocol_name() {
        return protocol_name;
    }

    public void setProtocol_name(String protocol_name) {
        this.protocol_name = protocol_name;
    }

    public String getAppealId() {
        return appealId;
    }

    public void setAppealId(String appealId) {
        this.appealId = appealId;
    }
}
