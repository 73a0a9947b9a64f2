/*
 * Holds a video URL, a cover URL and a list of HousePreEntity items; it only stores values and
 * does no checking.
 */
package com.bradevik.house.entity;

import java.util.List;

public class HousePreResp {
    private String video_url;

    private String cover_url;

    /**
     * Stays null, not empty, until setList or a deserializer assigns it.
     */
    private List<HousePreEntity> list;

    public String getCover_url() {
        return cover_url;
    }

    public List<HousePreEntity> getList() {
        return list;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setList(List<HousePreEntity> list) {
        this.list = list;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
