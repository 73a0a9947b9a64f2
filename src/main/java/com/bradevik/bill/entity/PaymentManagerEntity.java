/*
 * Holds two string settings read from the JSON keys is_show_settle_style and page_style. It is not
 * Parcelable and converts nothing, so callers compare the raw strings themselves.
 */
package com.bradevik.bill.entity;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PaymentManagerEntity {
    /**
     * 是否显示结算方式
     */
    @SerializedName("is_show_settle_style")
    private String isShowSettleStyle;

    @SerializedName("page_style")
    private String pageStyle;

    public String getIsShowSettleStyle() {
        return isShowSettleStyle;
    }

    public String getPageStyle() {
        return pageStyle;
    }

    public void setIsShowSettleStyle(String isShowSettleStyle) {
        this.isShowSettleStyle = isShowSettleStyle;
    }

    public void setPageStyle(String pageStyle) {
        this.pageStyle = pageStyle;
    }
}
