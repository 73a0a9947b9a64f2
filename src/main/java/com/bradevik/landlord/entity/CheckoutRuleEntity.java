/*
 * Holds the identifiers of a checkout rule and a link to preview it, each as a String read by
 * field name; it is Serializable, so it can travel by Java serialization.
 */
package com.bradevik.landlord.entity;

import java.io.Serializable;

/**
 * 退房规则相关 实体
 */
public class CheckoutRuleEntity implements Serializable {

    private String co_id;
    private String rule_id;
    private String preview_rule_url;

    public String getCo_id() {
        return co_id;
    }

    public String getPreview_rule_url() {
        return preview_rule_url;
    }

    public String getRule_id() {
        return rule_id;
    }

    public void setCo_id(String co_id) {
        this.co_id = co_id;
    }

    public void setPreview_rule_url(String preview_rule_url) {
        this.preview_rule_url = preview_rule_url;
    }

    public void setRule_id(String rule_id) {
        this.rule_id = rule_id;
    }
}
