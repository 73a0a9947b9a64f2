/*
 * Wraps the list of ElasticFrame pop-ups found under alert_list; the list stays null until it is
 * set.
 */
package com.bradevik.landlord.entity;

import java.util.List;

public class ElasticFrameBean {


    private List<ElasticFrame> alert_list;

    public List<ElasticFrame> getAlert_list() {
        return alert_list;
    }

    public void setAlert_list(List<ElasticFrame> alert_list) {
        this.alert_list = alert_list;
    }
}
