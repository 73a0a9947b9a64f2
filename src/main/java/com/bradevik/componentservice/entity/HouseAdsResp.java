/*
 * Wraps the popup_list array of a response as a list of MeterBannerResp entries through Gson; the
 * list stays null when the key is absent.
 */
package com.bradevik.componentservice.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HouseAdsResp {
    @SerializedName("popup_list")
    private List<MeterBannerResp> popupList;

    public List<MeterBannerResp> getPopupList() {
        return popupList;
    }

    public void setPopupList(List<MeterBannerResp> popupList) {
        this.popupList = popupList;
    }
}
