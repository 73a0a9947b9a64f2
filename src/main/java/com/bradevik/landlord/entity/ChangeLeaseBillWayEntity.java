/*
 * Holds a way_rent value and a list of options, each pairing a numeric wid with a display name.
 * Gson fills both from the keys shown.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 描述：修改通用
 */
public class ChangeLeaseBillWayEntity {


    /**
     * way_rent : 091
     * way_rents : [{"wid":8,"name":"3"},{"wid":9,"name":"4"},{"wid":10,"name":"6"},{"wid":11,"name":"9"},{"wid":12,"name":"12"},{"wid":13,"name":"0"},{"wid":92,"name":"3"},{"wid":93,"name":"4"},{"wid":94,"name":"6"},{"wid":95,"name":"9"},{"wid":96,"name":"12"},{"wid":97,"name":"0"}]
     */

    @SerializedName("way_rent")
    private String mWayRent;
    /**
     * Names repeat in the sample: wid 8 and wid 92 are both "3". Match options by wid, not by
     * name.
     */
    @SerializedName("way_rents")
    private List<WayRentsBean> mWayRents;

    public String getWayRent() {
        return mWayRent;
    }

    public void setWayRent(String wayRent) {
        mWayRent = wayRent;
    }

    public List<WayRentsBean> getWayRents() {
        return mWayRents;
    }

    public void setWayRents(List<WayRentsBean> wayRents) {
        mWayRents = wayRents;
    }

    public static class WayRentsBean {
        /**
         * wid : 8
         * name : 3
         */

        @SerializedName("wid")
        private int mWid;
        /**
         * Kept as a string, so values such as "12" and "0" in the sample are text, not numbers.
         */
        @SerializedName("name")
        private String mName;

        public int getWid() {
            return mWid;
        }

        public void setWid(int wid) {
            mWid = wid;
        }

        public String getName() {
            return mName;
        }

        public void setName(String name) {
            mName = name;
        }
    }
}
