/*
 * Maps the landlord goods detail JSON onto four fields through Gson: a description, a title, a
 * price and a list of photo addresses, with no logic beyond getters and setters.
 */
package com.bradevik.promotion.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LandlordGoodsDetailResp {

    @SerializedName("desc")
    private String desc;
    @SerializedName("goods_title")
    private String goodsTitle;
    @SerializedName("photo_list")
    private List<String> photoList;
    /**
     * The price is text, not a number, so any arithmetic or formatting needs the caller to parse
     * it first; it is null if the key is missing.
     */
    @SerializedName("price")
    private String price;

    public String getDesc() {
        return desc;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    public String getPrice() {
        return price;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
