/*
 * Groups ads under one bid: its id, an imp_id and the list of AdInfo entries. It sits between
 * InsightInfo's bid list and the individual ads.
 */
package com.talnobex.insightvision.openadsdk.entity.insight;

import com.talnobex.b0_2;
import com.talnobex.insightvision.openadsdk.entity.BaseInfo;

import java.util.List;

public class BidInfo implements BaseInfo {
    @b0_2(b = "id")
    public String id;
    @b0_2(b = "imp_id")
    public String impId;
    /**
     * Null until set, as opposed to empty. Iterating it needs a null check first.
     */
    @b0_2(b = "ad")
    public List<AdInfo> adInfoList;

    @b0_2(b = "id")
    public void setId(String id) {
        this.id = id;
    }

    @b0_2(b = "imp_id")
    public void setImpId(String impId) {
        this.impId = impId;
    }

    /**
     * Keeps the caller's list object, so later edits to that list show through getAdInfoList().
     */
    @b0_2(b = "ad")
    public void setAdInfoList(List<AdInfo> adInfoList) {
        this.adInfoList = adInfoList;
    }

    @b0_2(b = "id")
    public String getId() {
        return id;
    }

    @b0_2(b = "imp_id")
    public String getImpId() {
        return impId;
    }

    @b0_2(b = "ad")
    public List<AdInfo> getAdInfoList() {
        return adInfoList;
    }

}
