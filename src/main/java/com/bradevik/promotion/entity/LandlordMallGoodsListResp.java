package com.bradevik.promotion.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one page of a brand's goods (Landshop/productList). The list is null when
 * "goods_list" is missing; the price stays the text the server sent.
 */
public class LandlordMallGoodsListResp {

    @SerializedName("goods_list")
    private List<Data> goodsList;

    public List<Data> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<Data> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * One goods card of the list.
     */
    public static class Data {

        @SerializedName("goods_id")
        private String goodsId;
        @SerializedName("goods_name")
        private String goodsName;
        @SerializedName("goods_pic")
        private String goodsPic;
        @SerializedName("goods_price")
        private String goodsPrice;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsPic(String goodsPic) {
            this.goodsPic = goodsPic;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }
    }
}
