package com.bradevik.promotion.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one page of the mall's brands for a menu (Landshop/typeList). The list is null when
 * "brand_list" is missing.
 */
public class LandlordMallBrandListResp {

    @SerializedName("brand_list")
    private List<BrandListResp> brandList;

    public List<BrandListResp> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<BrandListResp> brandList) {
        this.brandList = brandList;
    }

    /**
     * One brand; its id and name are handed to the goods list.
     */
    public static class BrandListResp {

        @SerializedName("brand_id")
        private String brandId;
        @SerializedName("brand_name")
        private String brandName;

        public String getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }
    }
}
