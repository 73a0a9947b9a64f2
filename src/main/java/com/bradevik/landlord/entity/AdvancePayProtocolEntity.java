/*
 * Serializable holder of four protocol strings: co_id, protocol_id, a preview URL and a sign URL.
 */
package com.bradevik.landlord.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * renaming a member makes previously serialized forms unreadable.
 */
public class AdvancePayProtocolEntity implements Serializable{

    private String co_id;
    private String preview_protocol_url;
    private String protocol_id;
    private String sign_protocol_url;

    public String getCo_id() {
        return co_id;
    }

    public String getPreview_protocol_url() {
        return preview_protocol_url;
    }

    public String getProtocol_id() {
        return protocol_id;
    }

    public String getSign_protocol_url() {
        return sign_protocol_url;
    }

    public void setCo_id(String co_id) {
        this.co_id = co_id;
    }

    public void setPreview_protocol_url(String preview_protocol_url) {
        this.preview_protocol_url = preview_protocol_url;
    }

    public void setProtocol_id(String protocol_id) {
        this.protocol_id = protocol_id;
    }

    public void setSign_protocol_url(String sign_protocol_url) {
        this.sign_protocol_url = sign_protocol_url;
    }
}
