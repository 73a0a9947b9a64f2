package com.bradevik.landlord.entity;

import java.util.List;

public class ImportantBannerNoticeListEntity {
    /**
     * Null until set, so check it before iterating the banners.
     */
    private List<BannerEntity> banner_list;

    public List<BannerEntity> getBanner_list() {
        return banner_list;
    }

    public void setBanner_list(List<BannerEntity> banner_list) {
        this.banner_list = banner_list;
    }
}
