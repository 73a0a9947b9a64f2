package com.bradevik.bill.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The cities that have utility companies (Lifepayment/getCityList).
 */
public class CityResp {

    @SerializedName("city_list")
    private List<Item> cityList;

    public List<Item> getCityList() {
        return cityList;
    }

    public static class Item {
        @SerializedName("city_id")
        private String cityId;
        @SerializedName("city_name")
        private String cityName;

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        /**
         * The city picker labels each row with its toString().
         */
        @Override
        public String toString() {
            return cityName;
        }
    }
}
