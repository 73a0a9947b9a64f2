/*
 * Wraps a list of BannerBean items from another package, exposed as-is through one getter and
 * setter and null until set.
 */
package com.bradevik.landlord.entity;

import com.bradevik.basic.entity.BannerBean;

import java.util.List;

public class ImportantBannerNoticeListEntity {
    private List<BannerBean> banner_list;

    public List<BannerBean> getBanner_list() {
        return banner_list;
    }

    public void setBanner_list(List<BannerBean> banner_list) {
        this.banner_list = banner_list;
    }
}
